package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent

/** Sends the impression event for the carousel at the given layout position and marks it as tracked. */
class ClearCarouselItemLambda(
    private val viewModel: HomeFeedViewModel,
    private val layoutPos: Int
) {
    operator fun invoke() {
        // A position with no job entry is ignored, so calling this twice sends the event only once
        // the entry exists.
        viewModel.carouselJobs[layoutPos]?.let {
            viewModel.analyticsService.d(
                AnalyticsEvent.CarouselImpression(
                    it.id ?: ""
                )
            )
            // Clearing the pending job marks this position as done.
            it.tracked = true
            it.pendingJob = null
        }
    }
}
