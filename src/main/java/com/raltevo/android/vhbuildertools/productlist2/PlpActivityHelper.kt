package com.raltevo.android.vhbuildertools.productlist2

import android.app.Activity
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

/**
 * AppsFlyer events of the product list, sent in the hosting activity's context.
 */
class PlpActivityHelper(private val activity: Activity) {

    /** A search shown in the list, as AppsFlyer's search event with the searched term. */
    fun trackSearch(searchQuery: CatalogueSearchQuery?) {
        val term = searchQuery?.searchTerm
        if (FeatureFlags.isAppsFlyerEnabled() && !term.isNullOrEmpty()) {
            AppsFlyerLib.getInstance().logEvent(
                activity,
                AFInAppEventType.SEARCH,
                mapOf(AFInAppEventParameterName.SEARCH_STRING to term)
            )
        }
    }

    companion object
}
