/*
 * Turns one callback argument into a navigation call, with the branch fixed by the variant given
 * at construction. Variants 0, 2 and 3 read id, name and code from a FilterConfig and navigate to
 * a route built from them, variant 1 hands the argument to CreditCompleteNavigation, and any other
 * variant reads a filter group's name to build its route.
 */
package com.raltevo.android.vhbuildertools.sizeguide2

import com.raltevo.android.vhbuildertools.analytics.SizeGuideAnalytics
import com.raltevo.android.vhbuildertools.filter.FilterMapper
import com.raltevo.android.vhbuildertools.legacysizeguide.LegacySizeGuideDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuideDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as ConsentNavigator
import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

class EventMapper(
    val navigator: ConsentNavigator,
    val variant: Int
) : Function1<Any?, Unit> {

    override fun invoke(obj: Any?) {
        // The argument's type must match the branch: a FilterConfig for 0, 2 and 3, a FilterGroup
        // for any other variant, or the cast throws ClassCastException.
        when (variant) {
            0 -> {
                val sizeGuide = obj as FilterConfig
                val f1 = SizeGuideAnalytics.createRequest(sizeGuide.id, sizeGuide.name)
                navigator.navigate(f1, null, null)
            }
            1 -> CreditCompleteNavigation(navigator).invoke(obj)
            2 -> {
                val sizeGuide = obj as FilterConfig
                val e = SizeGuideDestination.buildRoute(sizeGuide.id, sizeGuide.name, sizeGuide.code)
                navigator.navigate(e, null, null)
            }
            3 -> {
                val sizeGuide = obj as FilterConfig
                val e = LegacySizeGuideDestination.buildRoute(sizeGuide.id, sizeGuide.name, sizeGuide.code)
                navigator.navigate(e, null, null)
            }
            else -> {
                val group = obj as SearchProductsResponse.FilterGroup
                val e = FilterMapper.mapToRoute(group.name)
                navigator.navigate(e, null, null)
            }
        }
    }
}
