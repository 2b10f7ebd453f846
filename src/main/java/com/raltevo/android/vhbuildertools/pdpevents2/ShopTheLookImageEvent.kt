/*
 * Analytics event for a tap on a shop-the-look image, sending only the campaign title.
 */
package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import androidx.core.os.bundleOf

class ShopTheLookImageEvent(
    campaignTitle: String,
) : AnalyticsEvent(
    name = "shop_the_look_image",
    params = bundleOf(
        "campaign_title" to campaignTitle,
    )

)
