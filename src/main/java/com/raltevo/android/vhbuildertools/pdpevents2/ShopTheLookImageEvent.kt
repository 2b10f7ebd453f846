package com.raltevo.android.vhbuildertools.pdpevents2

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.resources.StringResources

/**
 * Records a tap on a shop-the-look image, keyed only by the campaign title.
 */
class ShopTheLookImageEvent(
    campaignTitle: String,
) : AnalyticsEvent(
    name = "shop_the_look_image",
    attributes = StringResources.attributesOf(
        "campaign_title" to campaignTitle,
    )

)
