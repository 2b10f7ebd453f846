package com.raltevo.android.vhbuildertools.init

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import androidx.core.os.bundleOf

// Special campaign event, with custom fields
class AbTastyCampaignEvent(
    campaignId: String,
    campaignName: String,
    variationId: String,
    variationName: String,
) : AnalyticsEvent(
    "abtasty",
    bundleOf(
        "abtasty_campaign" to "[$campaignId] $campaignName",
        "abtasty_variation" to "[$variationId] $variationName",
        "exp_variant_string" to "ABT-$campaignId-$variationId"
    )
)
