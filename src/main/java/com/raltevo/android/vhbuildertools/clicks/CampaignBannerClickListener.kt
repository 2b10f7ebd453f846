package com.raltevo.android.vhbuildertools.clicks

import android.view.View
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.homepage.BannerViewHolder

/** A tap on a campaign banner (homepage.BannerViewHolder); ClickDispatcher kind 14. */
class CampaignBannerClickListener(
    val target: HomeScreenItem,
    val payload: BannerViewHolder
) : View.OnClickListener {
    override fun onClick(view: View?) {
        payload.onBannerClick.invoke(
            target,
            BannerClickData(
                target.campaignData?.promotionId.orEmpty(),
                target.campaignData?.promotionName.orEmpty(),
                target.title.orEmpty(),
                payload.bindingAdapterPosition,
                target.title.orEmpty(),
                0,
            ),
            FirebaseAnalyticsEventData(
                eventName = "home_screen_banner_click",
                startDate = target.startDate,
                positionInCarousel = payload.bindingAdapterPosition,
                endDate = target.endDate,
                pageTitle = target.deeplink,
                type = target.itemType
            )
        )
    }
}
