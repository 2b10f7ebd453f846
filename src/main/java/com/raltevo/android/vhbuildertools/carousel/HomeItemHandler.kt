/*
 * Applied to one home screen item, this acts only when it was built with index 0: it marks the
 * item's products as fetched, then starts a catalogue search on the item's relative URL and lets a
 * HomeItemsCallback take the results. Any other index removes the item from the adapter.
 */
package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import uk.co.ralvavio.nbrownapp.network.objects.catalogue.CatalogueSearchQuery

/** Loads the products of a home screen item, or removes the item when there is nothing to search for. */
class HomeItemHandler(
    private val adapter: HomeFeedAdapter,
    private val index: Int
) : (HomeScreenItem) -> Unit {

    override fun invoke(homeScreenItem: HomeScreenItem) {
        when (index) {
            0 -> {
                homeScreenItem.markProductsFetched()
                // A null or empty relativeUrl, for example "", falls through to the elvis branch
                // and removes the item, which has already been marked as fetched.
                homeScreenItem.relativeUrl?.takeIf { it.isNotEmpty() }?.let { url ->
                    adapter.searchServiceRepository.performSearch(
                        CatalogueSearchQuery(searchUrl = url),
                        HomeItemsCallback(adapter, homeScreenItem),
                        20,
                        adapter.searchServiceRepository.deviceId
                    )
                } ?: adapter.removeItem(homeScreenItem)
            }
            else -> adapter.removeItem(homeScreenItem)
        }
    }
}
