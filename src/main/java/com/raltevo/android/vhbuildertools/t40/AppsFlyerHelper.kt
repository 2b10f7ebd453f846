package com.raltevo.android.vhbuildertools.t40

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject

/**
 * AppsFlyer list events, sent in the same way as tracking/AnalyticsHelper's wishlist event.
 */
object AppsFlyerHelper {

    /** A product list opened, as AppsFlyer's list-view event with the list's title. */
    @JvmStatic
    fun logListView(context: Context, listTitle: String) {
        if (FeatureFlags.isAppsFlyerEnabled()) {
            AppsFlyerLib.getInstance().logEvent(
                context,
                AFInAppEventType.LIST_VIEW,
                mapOf(AFInAppEventParameterName.CONTENT_TYPE to listTitle)
            )
        }
    }

    /** The helper itself (the product page asks for it as an instance). */
    @JvmStatic
    fun getInstance(): AppsFlyerHelper = this

    /** A product page opened, as AppsFlyer's content-view event with the product code. */
    fun logContentView(context: Context, sku: String?) {
        if (FeatureFlags.isAppsFlyerEnabled()) {
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.CONTENT_VIEW, mapOf(AFInAppEventParameterName.CONTENT_ID to sku))
        }
    }

    /** A product saved to the wishlist, as AppsFlyer's add-to-wishlist event. */
    fun logAddToWishlist(context: Context, product: ProductDetailsObject) {
        if (FeatureFlags.isAppsFlyerEnabled()) {
            AppsFlyerLib.getInstance().logEvent(
                context,
                AFInAppEventType.ADD_TO_WISH_LIST,
                mapOf(AFInAppEventParameterName.CONTENT_ID to product.productNumber, AFInAppEventParameterName.PRICE to product.variants.firstOrNull()?.price)
            )
        }
    }
}
