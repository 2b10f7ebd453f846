/*
 * Tracks horizontal scrolls of the influencer carousel and restarts its carousel job with the last
 * visible item; other carousel types are ignored.
 */
package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent

internal class InfluencerScrollCallback(private val owner: HomeFragment) :
    Function5<String?, String?, Int?, Int?, Int?, Unit> {

    override fun invoke(
        carouselType: String?,
        influencerTileId: String?,
        x: Int?,
        previousX: Int?,
        endVisibleItem: Int?
    ) {
        with(owner) {
            if (carouselType == "influencerCarousel") {
                // Null offsets count as 0; previousX 100 and x 40 give 60, so RIGHT, while x 150
                // gives -50, so LEFT.
                val direction = ((previousX ?: 0) - (x ?: 0)).let { direction ->
                    when {
                        direction > 0 -> AnalyticsEvent.InfluencerScrollAnalyticsEvent.ScrollDirection.RIGHT
                        direction < 0 -> AnalyticsEvent.InfluencerScrollAnalyticsEvent.ScrollDirection.LEFT
                        else -> null
                    }
                }

                // An unchanged offset sends no event, but the carousel job below still launches,
                // with endVisibleItem defaulting to 0.
                direction?.let {
                    viewModel.analyticsService.track(
                        AnalyticsEvent.InfluencerScrollAnalyticsEvent(
                            it,
                            influencerTileId ?: ""
                        )
                    )
                }
                HomeFeedViewModel.launchCarouselJob(
                    viewModel,
                    influencerTileId,
                    endVisibleItem ?: 0
                )
            }
        }
    }
}
