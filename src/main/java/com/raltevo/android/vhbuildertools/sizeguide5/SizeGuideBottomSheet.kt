/*
 * Composable content lambda that starts the size guide bottom sheet graph at a loading route built
 * from the captured sku, sizes and showBack flag. On each pass that is not skipped it remembers a
 * NavigatorResultCallback for the result navigator. It then passes the graph, route, engine, nav
 * controller and that callback to sk.q.f together with the composer.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import com.raltevo.android.vhbuildertools.legacysizeguide.LoadingDestination
import com.raltevo.android.vhbuildertools.navigation.NavGraphs
import com.raltevo.android.vhbuildertools.navresults.NavigatorResultCallback
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

class SizeGuideBottomSheet(
    @JvmField val sku: Sku,
    @JvmField val sizes: Array<String>,
    @JvmField val showBack: Boolean,
    @JvmField val engine: com.raltevo.android.vhbuildertools.ps.j,
    @JvmField val navController: com.raltevo.android.vhbuildertools.v7.b0,
    @JvmField val resultBackNavigator: com.raltevo.android.vhbuildertools.ns.e<Unit>,
) : Function3<com.raltevo.android.vhbuildertools.q0.c0, androidx.compose.runtime.Composer?, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: com.raltevo.android.vhbuildertools.q0.c0,
        composer: androidx.compose.runtime.Composer?,
        changed: Int,
    ) {
        // When the changed flags pass this mask test and the composer is skipping, nothing is
        // rebuilt and the previous output stays.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).skipping) {
            composer.skipToGroupEnd()
        } else {
            val graph = NavGraphs.sizeGuidesBottomSheet
            val startRoute = LoadingDestination.buildRoute(sku, sizes, showBack)
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.startReplaceGroup(1837247475)
            val navigator = resultBackNavigator
            // changed must run on every pass before rememberedValue, since both walk the
            // composer's slots in order inside this group.
            val navigatorChanged = composerImpl.changed(navigator)
            var onResult = composerImpl.rememberedValue()
            // Recreates the result callback only when the navigator changed or nothing is remembered yet
            if (navigatorChanged || onResult === androidx.compose.runtime.Composer.Empty) {
                onResult = NavigatorResultCallback(navigator, 3)
                composerImpl.updateRememberedValue(onResult)
            }
            // The remembered slot holds the callback, which is then used as a one-argument result
            // handler.
            val onResultCallback = onResult as Function1<Any?, Unit>
            composerImpl.endReplaceGroup()
            com.raltevo.android.vhbuildertools.sk.q.f(
                graph, null, startRoute, null, engine, navController, null, onResultCallback, composerImpl, 0, 74,
            )
        }
    }
}
