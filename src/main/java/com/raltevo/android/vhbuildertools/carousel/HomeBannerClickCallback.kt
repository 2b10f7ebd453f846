package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.banner.BannerState
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

/**
 * kind selects the behaviour: 0 handles a banner click with arguments (item, click data, event
 * data), any other value opens a product list with (title, products).
 */
internal class HomeBannerClickCallback(private val owner: HomeFragment, private val kind: Int) :
    Function3<Any, Any?, Any, Unit> {

    override fun invoke(p0: Any, p1: Any?, p2: Any) {
        when (kind) {
            0 -> {
                val item = p0 as HomeScreenItem
                val clickData = p1 as BannerClickData?
                val eventData = p2 as FirebaseAnalyticsEventData
                with(owner.viewModel) {
                    clickData?.run {
                        // A negative bannerIndex skips impression tracking but the click itself is
                        // still tracked below.
                        if (bannerIndex >= 0) {
                            val state = bannerJobs[bannerIndex]
                            // A banner is reported as viewed only once until its state is reset
                            if (state == null || !state.isTracked) {
                                // Any running job for this slot is cancelled before its state is
                                // replaced, so no stale job keeps acting on the old state.
                                bannerJobs[bannerIndex]?.job?.cancel(null)
                                // The state is stored with isTracked true, so later clicks on the
                                // same index send no further impression until the state is reset.
                                val newState = BannerState(id, source, fatrange, bannerIndex, true, null)
                                bannerJobs[bannerIndex] = newState
                                analyticsService.track(
                                    AnalyticsEvent.BannerImpressionAnalyticsEvent(
                                        "Home Page",
                                        newState.id,
                                        newState.source,
                                        newState.fatrange,
                                        newState.bannerIndex
                                    )
                                )
                            }
                        }
                        analyticsService.track(
                            AnalyticsEvent.BannerClickAnalyticsEvent(
                                id,
                                source,
                                fatrange,
                                bannerIndex
                            )
                        )
                    }
                    // Influencer carousels also need the carousel job restarted at the clicked
                    // position.
                    if (eventData.type == "influencerCarousel" && clickData != null) {
                        owner.viewModel.track(item.title ?: "", clickData.fatrange)
                        HomeFeedViewModel.launchCarouselJob(
                            owner.viewModel,
                            clickData.fatrange,
                            clickData.bannerIndex
                        )
                    }
                    // Navigation runs for every click, including when clickData is null.
                    productListState.onItemClick(
                        item,
                        eventData,
                        "HOME",
                        null
                    )
                    owner.crashlyticsInterface.trackButtonClick(
                        "Banner click",
                        emptyMap()
                    )
                }
            }

            else -> {
                val title = p0 as String
                val items = p1 as ArrayList<*>
                owner.getBaseActivity()?.nbNavigator?.openPlp(
                    PlpNavArgs(
                        title = title,
                        products = items
                    )
                )
            }
        }
    }
}
