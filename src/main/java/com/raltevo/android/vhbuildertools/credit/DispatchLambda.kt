/*
 * Acts as one two-argument callback whose behaviour is picked by caseIndex, with secondArg and
 * changedFlags cast to whatever that case needs. Cases 0 to 4 handle terms navigation, deep-link
 * URLs, product-detail carousel taps, bag carousel taps and recommendation taps, and any other
 * index forwards a home programme-cards show-all click. invoke always returns Unit, and an
 * argument of the wrong type throws ClassCastException at its cast.
 */
package com.raltevo.android.vhbuildertools.credit

import android.content.Context
import android.net.Uri
import com.raltevo.android.vhbuildertools.productsource.ProductDataRepository
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel
import com.raltevo.android.vhbuildertools.productdetail.PDPCarouselModel
import com.raltevo.android.vhbuildertools.productdetail.ProductDetailsFragment
import com.raltevo.android.vhbuildertools.state.DeepLinkRouter
import com.raltevo.android.vhbuildertools.state.WebDestination
import com.raltevo.android.vhbuildertools.pdpevents2.RecommendationCarouselClickEvent
import com.raltevo.android.vhbuildertools.bag.BagFragment
import com.raltevo.android.vhbuildertools.homepage.HomeItemCallbacks
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as ScreenNavigator
import com.raltevo.android.vhbuildertools.mz.ComposeUtils
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.credit4.TermsAndConditionsBottomSheetDestination
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.InfluencerTileAnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.t20.ActionsHost
import com.raltevo.android.vhbuildertools.creditapplication3.ReadMoreCta
import uk.co.ralvavio.nbrownapp.core.compat.Product
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.utils.Sku

class DispatchLambda(
    @JvmField val caseIndex: Int,
    @JvmField val secondArg: Any?,
    @JvmField val changedFlags: Any?
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // caseIndex is fixed at construction, so an instance always runs the same branch, and any
        // index outside 0 to 4, negatives included, falls into else.
        when (caseIndex) {
            0 -> {
                val position = p1 as Int
                val item = p2 as SearchResultCard
                (secondArg as AnalyticsService).track(ReadMoreCta(item.title))
                // The card title is tracked before navigating, and the tapped position goes into
                // the bottom-sheet request.
                val request = TermsAndConditionsBottomSheetDestination.createRequest(position)
                (changedFlags as ScreenNavigator).navigate(request, null, null)
            }
            1 -> {
                val ctx = p1 as Context
                val url = p2 as String
                // Every URL is parsed first, and only a WebDestination result is opened through
                // ComposeUtils.openWebUrl with the raw url, while every other destination goes to
                // the activity's deep-link handler.
                val destination = DeepLinkRouter.parseDeepLink(Uri.parse(url))
                if (destination is WebDestination) {
                    ComposeUtils.openWebUrl(secondArg as ActionsHost, ctx, url)
                } else {
                    (changedFlags as BaseActivity).handleDeepLink(destination)
                }
            }
            2 -> {
                val product = p1 as ProductItem
                val carouselModel = secondArg as PDPCarouselModel
                val productDetailsFragment = changedFlags as ProductDetailsFragment
                // Only carousel type 2 sends the influencer event, and the SKU is cut to its first
                // five characters, so "ABC12XYZ" is tracked as "ABC12" and a SKU shorter than five
                // characters throws.
                if (carouselModel.type == 2) {
                    productDetailsFragment.viewModel.analyticsService.track(
                        InfluencerTileAnalyticsEvent(product.sku.substring(0, 5))
                    )
                }
                // Because of the safe calls, nothing opens and no error is raised when the
                // fragment has no activity or navigator.
                productDetailsFragment.baseActivity?.appNavigator?.openProductPage(product.sku)
            }
            3 -> {
                val product = p1 as ProductItem
                val position = p2 as Int
                val bagFragment = secondArg as BagFragment
                bagFragment.baseActivity?.appNavigator?.openProductPage(product.sku)
                bagFragment.bagViewModel
                val carouselType = changedFlags as String
                // This event is logged even when the navigation above was skipped, and
                // itemPosition is one-based, so the first item, position 0, is sent as 1.
                val event = FirebaseAnalyticsEventData(
                    "product_details",
                    "BAG_VIEW",
                    product.name,
                    product.sku.substring(0, 5),
                    product.price,
                    itemPosition = position + 1,
                    carouselType = carouselType
                )
                FirebaseEventTracker.instance.logEvent(event)
            }
            4 -> {
                val product = p1 as Product
                val pdpViewModel = secondArg as PdpViewModel
                val skuPrefix = product.item.productCode.substring(0, 5)
                // The repository must be a ProductDataRepository or this cast throws, and its
                // sourcePage is sent with the five-character product code.
                val sourcePage = (pdpViewModel.repository as ProductDataRepository).sourcePage
                pdpViewModel.analyticsService.track(RecommendationCarouselClickEvent(skuPrefix, sourcePage))
                val sku = Sku.fromItem(product.item)
                (changedFlags as BaseActivity).openSku(sku)
            }
            else -> {
                val top = p1 as Int
                val itemPosition = p2 as Int
                val homeItemCallbacks = secondArg as HomeItemCallbacks
                val onProgrammeCardsShowAllClick = homeItemCallbacks.onProgrammeCardsShowAllClick
                // A null callback means nothing happens and changedFlags is never cast; otherwise
                // the item's id and title go out with the raw top and position values and the
                // callbacks' source.
                if (onProgrammeCardsShowAllClick != null) {
                    val homeScreenItem = changedFlags as HomeScreenItem
                    onProgrammeCardsShowAllClick.invoke(
                        homeScreenItem.id,
                        homeScreenItem.title,
                        top,
                        itemPosition,
                        homeItemCallbacks.source
                    )
                }
            }
        }
        return Unit
    }
}
