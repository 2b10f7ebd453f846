package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import kotlinx.coroutines.delay

/** After a short delay, sends the carousel impression event for the home screen item and marks it as tracked. */
class DelayedClearHomeItemLambda(
    private val viewModel: HomeFeedViewModel,
    private val itemPos: Int,
    private val homeScreenItem: HomeScreenItem
) {
    suspend operator fun invoke() {
        // Same 2000 ms wait as the banner case; a missing entry at that point means nothing is
        // sent.
        delay(2000L)
        viewModel.carouselJobs[itemPos]?.run {
            // A null title is sent as an empty id.
            viewModel.analyticsService.d(AnalyticsEvent.CarouselImpression(homeScreenItem.title ?: ""))
            tracked = true
            pendingJob = null
        }
    }
}
