package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import kotlinx.coroutines.delay

/** After a short delay, sends the banner event for the item at the given position and marks it as tracked. */
class DelayedClearItemLambda(
    private val viewModel: HomeFeedViewModel,
    private val itemPos: Int
) {
    suspend operator fun invoke() {
        // The event fires only if the item is still registered after 2000 ms; cancelling the
        // coroutine in that window skips it.
        delay(2000L)
        viewModel.productJobs[itemPos]?.run {
            viewModel.analyticsService.d(
                AnalyticsEvent.BannerAnalyticsEvent(
                    "Home Page",
                    bannerId = bannerId,
                    bannerTitle = bannerTitle,
                    bannerPosition = bannerPosition,
                    bannerLink = bannerLink
                )
            )
            // Set after sending so the item is reported once and its job slot freed.
            tracked = true
            pendingJob = null
        }
    }
}
