/*
 * Handles the catalogue search result for one home screen carousel. On success it first removes
 * any type-8 placeholder tiles. It then either adds the returned products and redraws the row, or
 * removes the whole row when too few products came back. On error it also removes the row, so a
 * failed carousel is never left showing placeholders.
 */
package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.deeplink.ErrorResultCallback
import com.raltevo.android.vhbuildertools.model3.CatalogueSearchResponseObject

class HomeItemsCallback(
    val screen: HomeFeedAdapter,
    val homeScreenItem: HomeScreenItem
) : ErrorResultCallback {
    override fun onSuccess(data: Any?) {
        // The cast fails at runtime if data is null or is not a CatalogueSearchResponseObject.
        val retrievedData = data as CatalogueSearchResponseObject
        // Drop the placeholder tiles before the loaded ones are added
        homeScreenItem.productTiles.removeIf { it?.type == 8 }
        val productListSize = retrievedData.productTileModels.size
        // For example, two products remove the row, while three or more are appended and the row
        // is refreshed.
        if (productListSize < 3) {
            // Handle fewer than three products
            screen.removeItem(homeScreenItem)
        } else {
            // Display information for products
            homeScreenItem.productTiles.addAll(retrievedData.productTileModels)
            screen.notifyItemChanged(screen.listDiffer.currentList.indexOf(homeScreenItem))
        }
    }

    override fun onError(code: Int, message: String) {
        screen.removeItem(homeScreenItem)
    }
}
