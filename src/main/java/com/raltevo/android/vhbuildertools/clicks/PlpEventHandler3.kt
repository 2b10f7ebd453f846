/*
 * Handles a three-argument callback whose behaviour is fixed by type. Type 0 records a banner
 * click for the HomeScreenItem in p1 using the analytics data in p3, with block name "FREE FORMAT"
 * and no CTA title. Any other type opens a product list titled by p1 and filtered by the facets in
 * p2.
 */
package com.raltevo.android.vhbuildertools.clicks

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchFacet
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

// type 0: banner click tracking, any other value: opens a product list for the given facets
class PlpEventHandler3(private val f: BrandNameTextState, private val type: Int) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    	when (type) {
    		0 -> {
    			val item = p1 as HomeScreenItem
    			val eventData = p3 as FirebaseAnalyticsEventData
    			f.eventHandler().bannerTracker.trackBannerClick(item, eventData, "FREE FORMAT", null)
    		}
    		else -> {
    			val title = p1 as String
    			// The cast checks only that p2 is an ArrayList, not the type of its elements.
    			@Suppress("UNCHECKED_CAST")
    			val items = p2 as ArrayList<CatalogueSearchFacet>
    			f.activity()?.nbNavigator?.openPlp(PlpNavArgs(facets = items, pageTitle = title))
    		}
    	}
    }
}
