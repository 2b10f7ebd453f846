/*
 * Handles a four-argument callback from product-list items and returns Any?, so one type can serve
 * both the tracking branches and the wishlist branch. Types 0 and 1 return Unit after tracking,
 * and type 1 also opens the product page. Any other type toggles the product in f.wishList,
 * records an add or remove analytics event, and returns the Boolean result of
 * WishListManager.toggle.
 */
package com.raltevo.android.vhbuildertools.clicks

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.credit.UiEventDispatcher
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productlist.ProductViewHolder
import com.raltevo.android.vhbuildertools.wishlist.WishListManager
import com.raltevo.android.vhbuildertools.wishlistevents.WishlistAddEvent
import com.raltevo.android.vhbuildertools.wishlistevents.WishlistRemoveEvent
import uk.co.ralvavio.nbrownapp.utils.Sku

// type 0: call-to-action tracking, 1: product click, any other value: wishlist toggle (returns the new state)
class PlpEventHandler4(private val f: BrandNameTextState, private val type: Int) : (Any?, Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
    	return when (type) {
    		0 -> {
    			val item = p1 as HomeScreenItem
    			val eventData = p3 as FirebaseAnalyticsEventData
    			val ctaTitle = p4 as String?
    			f.eventHandler().bannerTracker.trackBannerClick(item, eventData, "FREE FORMAT", ctaTitle)
    			// Unit is returned explicitly so every branch of the when yields a value for the
    			// Any? result.
    			Unit
    		}
    		1 -> {
    			val product = p1 as ProductItem
    			val position = p2 as Int
    			val banner = p3 as HomeScreenItem
    			// The adapter position is zero-based, and tracking gets it one-based: position 0
    			// is reported as 1.
    			f.eventHandler().trackProductClick(product = product, position = position + 1, banner = banner, blockName = "FREE FORMAT")
    			f.activity()?.nbNavigator?.openPdp(product.sku)
    			Unit
    		}
    		else -> {
    			val product = p1 as ProductItem
    			val item = p3 as HomeScreenItem
    			val viewHolder = p4 as ProductViewHolder
    			// Only the first five characters of the SKU are used, for example "AB12345XY"
    			// becomes "AB123". A SKU shorter than five characters throws
    			// StringIndexOutOfBoundsException here.
    			val skuCode = product.sku.substring(0, 5)
    			val colour = product.colour
    			val dispatcher = UiEventDispatcher(f, skuCode, viewHolder, 4)
    			val added = WishListManager.toggle(f.wishList, skuCode, colour, dispatcher)
    			val title = item.title ?: ""
    			val parsedSku = Sku.parse(skuCode)
    			// Analytics are skipped when the shortened SKU does not parse, but the wishlist
    			// toggle has already happened.
    			if (parsedSku != null) {
    				f.analyticsService.track(if (added) WishlistAddEvent(parsedSku, title) else WishlistRemoveEvent(parsedSku, title))
    			}
    			added
    		}
    	}
    }
}
