package com.raltevo.android.vhbuildertools.t40

import android.content.Context
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags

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
}
