package com.raltevo.android.vhbuildertools.clicks

import android.view.View
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.banner.BannerClickData

/** The call-to-action button of a banner row (BannerViewHolder); ClickDispatcher kind 0. */
class BannerCallToActionClickListener(
    val target: HomeScreenItem,
    val payload: BannerViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Unlike kind 14, this sends an empty analytics object and passes the item's
        // action as an extra argument. A missing promotion id, promotion name or title
        // becomes an empty string rather than null.
        payload.onCallToAction.invoke(
            target,
            BannerClickData(
                target.campaignData?.promotionId.orEmpty(),
                target.campaignData?.promotionName.orEmpty(),
                target.title.orEmpty(),
                payload.bindingAdapterPosition,
                target.title.orEmpty(),
                0,
            ),
            FirebaseAnalyticsEventData(),
            target.action
        )
    }
}
