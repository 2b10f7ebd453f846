/*
 * Routes clicks from home-screen carousels to tracking, navigation and wish-list changes, with one
 * handler instance per kind of click. The instance acts as a four-argument function: kind picks
 * how the four untyped arguments are cast and used, so callers must pass them in the order that
 * branch casts them, or a ClassCastException follows. Every branch works through the host
 * fragment's view model and tracking services. Only the wish-list branch returns a meaningful
 * value; the other two return Unit.
 */
package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import com.raltevo.android.vhbuildertools.tracking.AnalyticsHelper
import com.raltevo.android.vhbuildertools.wishlistevents.WishListAddAction
import com.raltevo.android.vhbuildertools.wishlistevents.WishListRemoveAction
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.utils.Sku
import uk.co.ralvavio.nbrownapp.wishlist.data.WishlistStatus

class CarouselItemHandler(
    val host: HomeFragment,
    val kind: Int  // 0=banner click, 1=product open, otherwise wishlist toggle
) : (Any, Any, Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any = when (kind) {
        0 -> {
            val homeScreenItem = p1 as HomeScreenItem
            val bannerClickData = p2 as BannerClickData
            val firebaseAnalyticsEventData = p3 as FirebaseAnalyticsEventData
            val subscreenName = p4 as String
            // The click is handed to the product list state with the fixed screen name HOME and
            // the caller's subscreen name.
            host.viewModel.productListState.onItemClick(homeScreenItem, firebaseAnalyticsEventData, "HOME", subscreenName)
            Unit
        }
        1 -> {
            val product = p1 as ProductItem
            val index = p2 as Int
            val homeScreenItem = p3 as HomeScreenItem
            val bannerClickData = p4 as BannerClickData
            host.crashlyticsInterface.trackButtonClick("CAROUSEL-PRODUCT-OPEN", mapOf("sku" to product.sku))
            // Position is one-based: index 0 is tracked as position 1.
            host.viewModel.trackProductClick(product, index + 1, homeScreenItem, "HOME")
            // If the base activity or its navigator is null, the product page is not opened, but
            // the click has already been tracked above.
            host.getBaseActivity()?.nbNavigator?.openPdp(product.sku)
            Unit
        }
        else -> {
            val product = p1 as ProductItem
            val index = p2 as Int
            val homeScreenItem = p3 as HomeScreenItem
            val viewHolder = p4 as ProductViewHolder
            // The whole sku is logged, as for the product open click, before the wishlist is
            // touched.
            host.crashlyticsInterface.trackButtonClick("CAROUSEL-PRODUCT-WISH", mapOf("sku" to product.sku))
            // true when the product ended up saved, false when it was removed
            val isAdded = WishListManager.toggleProduct(WishListManager.getInstance(), product.sku, product.offerNumber) { status: WishlistStatus ->
                // As the list tiles do (productlist3.WishListStatusHandler): the main screen shows the
                // status, and the heart follows what the wish list now holds.
                (host.activity as? MainActivity)?.postWishlistStatus(status)
                viewHolder.updateWishlistState(WishListManager.getInstance().isInWishList(product.sku))
            }
            // Saves and removals are logged under different event names, and only a save also goes
            // to AnalyticsHelper with price and name.
            if (isAdded) {
                host.crashlyticsInterface.logEvent("ADD-TO-SAVED", product.sku)
                AnalyticsHelper.getInstance()
                AnalyticsHelper.trackWishListAdd(MainApplication.Companion.getApplication(), product.price, product.sku, product.name)
            } else {
                host.crashlyticsInterface.logEvent("REMOVE-FROM-SAVED", product.sku)
            }
            // A carousel without a title is tracked with an empty title.
            val title = homeScreenItem.title ?: ""
            // Wish-list action events are sent only when the sku parses; otherwise only the log
            // events above record the toggle.
            Sku.parse(product.sku)?.let { sku ->
                if (isAdded) {
                    host.analyticsService.trackEvent(WishListAddAction(sku, title))
                } else {
                    host.analyticsService.trackEvent(WishListRemoveAction(sku, title))
                }
            }
            // The toggle result is this branch's return value.
            isAdded
        }
    }
}
