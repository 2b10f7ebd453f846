package com.raltevo.android.vhbuildertools.tracking

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags

/**
 * AppsFlyer events sent from the home screen, in the same form as PurchaseTracker's purchase
 * event (product ids as content id, names as content type, GBP).
 */
object AnalyticsHelper {
    @JvmStatic
    fun getInstance(): AnalyticsHelper = this

    /** A product saved to the wishlist from a home carousel. */
    @JvmStatic
    fun trackWishListAdd(context: Context, price: Float, sku: String, name: String) {
        if (FeatureFlags.isAppsFlyerEnabled()) {
            val eventValue = HashMap<String, Any>()
            eventValue[AFInAppEventParameterName.PRICE] = price
            eventValue[AFInAppEventParameterName.CONTENT_ID] = sku
            eventValue[AFInAppEventParameterName.CONTENT_TYPE] = name
            eventValue[AFInAppEventParameterName.CURRENCY] = "GBP"
            AppsFlyerLib.getInstance().logEvent(context, AFInAppEventType.ADD_TO_WISH_LIST, eventValue)
        }
    }
}
