/*
 * Reports the direction of a horizontal swipe on a RecyclerView as an influencer scroll analytics
 * event. The scroll offset is stored when dragging starts and compared with the offset when the
 * list starts settling.
 */
package com.raltevo.android.vhbuildertools.productdetail

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent

class HorizontalScrollListener(val fragment: ProductDetailsFragment) :
    RecyclerView.OnScrollListener() {

    var lastScrollOffset = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                lastScrollOffset = recyclerView.computeHorizontalScrollOffset()
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                val viewModel = fragment.viewModel
                // For example, an offset of 120 at drag and 300 at settle gives 180, which is
                // tracked as RIGHT. Equal offsets return without tracking.
                val scrollDelta = recyclerView.computeHorizontalScrollOffset() - lastScrollOffset
                viewModel.analyticsTracker.trackEvent(
                    AnalyticsEvent.InfluencerScrollAnalyticsEvent(
                        when {
                            scrollDelta > 0 -> AnalyticsEvent.InfluencerScrollAnalyticsEvent.ScrollDirection.RIGHT
                            scrollDelta < 0 -> AnalyticsEvent.InfluencerScrollAnalyticsEvent.ScrollDirection.LEFT
                            else -> return
                        }
                    )
                )
            }
        }
    }
}
