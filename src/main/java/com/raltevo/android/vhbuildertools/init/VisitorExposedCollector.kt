package com.raltevo.android.vhbuildertools.init

import com.abtasty.flagship.model.ExposedFlag
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports each flag the visitor was exposed to as an A/B testing campaign event.
 */
class VisitorExposedCollector(val analyticsService: AnalyticsService) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val metadata = (value as? ExposedFlag<*>)?.metadata ?: return
        analyticsService.track(
            AbTastyCampaignEvent(metadata.campaignId, metadata.campaignName, metadata.variationId, metadata.variationName)
        )
    }
}
