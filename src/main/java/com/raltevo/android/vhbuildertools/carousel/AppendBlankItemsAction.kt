/*
 * Adds four blank type-8 product tiles to the home screen item's carousel and then asks the
 * adapter to redraw that item's row.
 */
package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.productlist.ProductItem

class AppendBlankItemsAction(private val homeScreenItem: HomeScreenItem, private val screen: HomeFeedAdapter) {
   operator fun invoke() {
        // Four placeholder tiles (item type 8) shown until the products are loaded
        homeScreenItem.productTiles.addAll(List(4) { ProductItem("", "", "", 0.0f, "", "", null, null, false, 0.0f, 0, false, type = 8) })
        // The row position comes from the differ's current list, so the item must already be in
        // the submitted list.
        screen.notifyItemChanged(screen.listDiffer.currentList.indexOf(homeScreenItem))
    }
}
