/*
 * Turns home-screen banner callbacks into analytics and navigation, with kind choosing the
 * behaviour. Kind 0 handles a banner click: it stores a per-position BannerState on the view model
 * and sends view and select promotion events. For influencer carousels it also starts the carousel
 * job, and every click is then passed to productListState.onItemClick and logged as a button
 * click. Any other kind treats the arguments as a title and a product list and opens a product
 * list page. The untyped parameters are cast per kind, so wrong shapes throw ClassCastException.
 */
package com.raltevo.android.vhbuildertools.carousel

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.jobstate.BannerState
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

internal class HomeBannerClickCallback(private val owner: HomeFragment, private val kind: Int) :
    Function3<Any, Any?, Any, Unit> {

    override fun invoke(p0: Any, p1: Any?, p2: Any) {
        when (kind) {
            0 -> {
                val item = p0 as HomeScreenItem
                val clickData = p1 as BannerClickData?
                val eventData = p2 as FirebaseAnalyticsEventData
                with(owner.viewModel) {
                    // With no click data neither promotion event is sent and the influencer branch
                    // is skipped, but the click is still routed and logged.
                    clickData?.run {
                        // A negative position such as -1 skips the view event, while the select
                        // event below still fires.
                        if (bannerPosition >= 0) {
                            val state = productJobs[bannerPosition]
                            // A banner is reported as viewed only once until its state is reset
                            if (state == null || !state.loaded) {
                                // A job held by an older, unloaded state at this position is
                                // cancelled before the state is replaced; with no state nothing is
                                // cancelled.
                                productJobs[bannerPosition]?.job?.cancel(null)
                                val newState = BannerState(campaignId, campaignTitle, elementTitle, bannerPosition, true, null)
                                productJobs[bannerPosition] = newState
                                analyticsService.track(
                                    AnalyticsEvent.ViewPromotionEvent(
                                        "Home Page",
                                        newState.skus,
                                        newState.sectionType,
                                        newState.tabId,
                                        newState.itemId
                                    )
                                )
                            }
                        }
                        // Sent on every click that has click data, so a repeat click at position
                        // 2, once its state reports loaded, produces only this event.
                        analyticsService.track(
                            AnalyticsEvent.SelectPromotionEvent(
                                campaignId,
                                campaignTitle,
                                elementTitle,
                                bannerPosition
                            )
                        )
                    }
                    if (eventData.type == "influencerCarousel" && clickData != null) {
                        owner.viewModel.track(clickData.elementTitle, item.title ?: "")
                        HomeFeedViewModel.launchCarouselJob(
                            owner.viewModel,
                            clickData.elementTitle,
                            clickData.bannerPosition
                        )
                    }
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
                        pageTitle = title,
                        productsList = items as List<ProductItem>
                    )
                )
            }
        }
    }
}
