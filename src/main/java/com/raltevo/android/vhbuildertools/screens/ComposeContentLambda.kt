/*
 * Turns one function object into many different Compose calls, chosen by an integer code. Each
 * instance holds two captured values, a changed-flags integer and that code. The constructor fixes
 * the code, and invoke casts the two values to whatever types the chosen branch needs. For
 * composable branches, the first argument of invoke is the Composer. Branch 2 is instead a product
 * click handler that takes a product and its index. Every path returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package com.raltevo.android.vhbuildertools.screens

import android.content.Context
import androidx.compose.foundation.layout.c
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.collectionpoint.CollectionDatesSheet
import com.raltevo.android.vhbuildertools.collectionpoint.ObserveMessages
import com.raltevo.android.vhbuildertools.compose2.CategoriesViewModel
import com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesViewModel
import com.raltevo.android.vhbuildertools.categories.CategoriesScreens
import com.raltevo.android.vhbuildertools.categories.ShopSubcategoriesScreen
import com.raltevo.android.vhbuildertools.creditcheckui.CreditApplicationCompleteUiState
import com.raltevo.android.vhbuildertools.creditcheckui.CreditCompleteComponents
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.dateofbirthsupport.ActionHandler
import com.raltevo.android.vhbuildertools.filedownload.showDownloadSnackbar
import com.raltevo.android.vhbuildertools.filter.FilterGroupItem
import com.raltevo.android.vhbuildertools.filter.FilterGroupSection
import com.raltevo.android.vhbuildertools.filter.FilterScreen
import com.raltevo.android.vhbuildertools.filter.SortOptionItem
import com.raltevo.android.vhbuildertools.buttons.ActionButtonRow
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.homepage.BaseCarouselViewHolder
import com.raltevo.android.vhbuildertools.sku2.SkuAction
import com.raltevo.android.vhbuildertools.bottomsheet2.BottomSheetComposables
import com.raltevo.android.vhbuildertools.internal.ComposableLambda
import com.raltevo.android.vhbuildertools.productui.BannerComposables
import com.raltevo.android.vhbuildertools.common.ComposeUtils
import com.ramcosta.composedestinations.navigation.DestinationsNavigator as ConsentNavigator
import com.raltevo.android.vhbuildertools.navigation3.ClickActions
import com.raltevo.android.vhbuildertools.navigation3.Consumer
import com.raltevo.android.vhbuildertools.onboarding.OnboardingScreen
import com.raltevo.android.vhbuildertools.onboarding.OnboardingViewModel
import com.raltevo.android.vhbuildertools.onboarding.permissionScreen
import com.raltevo.android.vhbuildertools.addresssearch.CreditResult
import com.raltevo.android.vhbuildertools.addresssearch.UiState
import com.raltevo.android.vhbuildertools.plp.EmptyResultsMessage
import com.raltevo.android.vhbuildertools.plp.SearchViewModel
import com.raltevo.android.vhbuildertools.productlist.ProductItem
import com.raltevo.android.vhbuildertools.productui.OptionComponents
import com.raltevo.android.vhbuildertools.productui.ProductOption
import com.raltevo.android.vhbuildertools.events.DownloadFlow
import com.raltevo.android.vhbuildertools.events.EventFlow
import com.raltevo.android.vhbuildertools.reviews2.ReviewComposables
import com.raltevo.android.vhbuildertools.reviews2.ReviewSummary
import com.raltevo.android.vhbuildertools.reviews.showQualityAndValue
import com.raltevo.android.vhbuildertools.scaffold.ThemeHolder
import androidx.compose.runtime.Composer
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideRoute
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideState
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig
import uk.co.ralvavio.nbrownapp.core.act.PdpBanner
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse
import kotlin.jvm.internal.MutablePropertyReference0Impl

/**
 * Each call to invoke runs exactly one branch of the when. If the captured values have the wrong
 * types for that branch, the first cast throws ClassCastException.
 */
class ComposeContentLambda : (Any?, Any?) -> Any? {
    /**
     * Branch selector: 0 to 26 name specific branches, and every other value, negatives included,
     * falls through to the download snackbar.
     */
    val classId: Int
    /**
     * The field names don't describe what these fields hold; the branch decides the cast, so
     * navigator may hold a view model (branch 18) and viewModel a navigator (branches 0, 18, 21,
     * 23, 26).
     */
    val navigator: Any?
    val viewModel: Any?
    val changed: Int

    /**
     * Builds only branch 18; the two values are stored crosswise into the fields so they match the
     * casts in that branch.
     */
    constructor(searchViewModel: SearchViewModel, consentNavigator: ConsentNavigator, changed: Int) {
        this.classId = 18
        // Swapping these two assignments would make both casts in branch 18 fail at invoke time.
        this.navigator = searchViewModel
        this.viewModel = consentNavigator
        this.changed = changed
    }

    /**
     * General constructor; the caller must pair classId with values whose runtime types match that
     * branch's casts, since nothing is checked until invoke.
     */
    constructor(viewModel: Any?, changed: Int, classId: Int, navigator: Any?) {
        this.classId = classId
        this.viewModel = viewModel
        this.navigator = navigator
        this.changed = changed
    }

    /**
     * p1 is the Composer for every composable branch, and p2 is read only by branch 2, where p1 is
     * a ProductItem and p2 its Int index.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (this.classId) {
            // In branches 0, 21, 23 and 26, viewModel is passed where the callee takes the
            // navigator and navigator where it takes the view model.
            0 -> DebugAnalyticsRoute(this.viewModel as ConsentNavigator, this.navigator as DebugAnalyticsViewModel, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            1 -> SizeGuideRoute(this.viewModel as SizeGuideState, this.navigator as Consumer, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            // Unlike the other branches, this one does not compose anything; changed is not a
            // Compose mask here but the fourth argument of BannerClickData.
            2 -> {
                val it = p1 as ProductItem
                val index = p2 as Int
                // A missing campaignData or promotionId yields an empty string, so the tracking
                // fields are never null.
                val trackingId = (this.navigator as HomeScreenItem).campaignData?.promotionId ?: ""
                val trackingLabel = (this.navigator as HomeScreenItem).campaignData?.promotionName ?: ""
                // For example, with title null, changed 2 and index 3, the result is
                // BannerClickData(promotionId, promotionName, "", 2, product name, 3).
                val bannerClickData = BannerClickData(trackingId, trackingLabel, (this.navigator as HomeScreenItem).title ?: "", changed, it.name, index)

                (this.viewModel as BaseCarouselViewHolder).onProductClick.invoke(it, index, this.navigator as HomeScreenItem, bannerClickData)

                // The analytics event is logged only after onProductClick returns; if that
                // callback throws, no promotion event is sent. creativeName comes from a string
                // template, so a null itemType becomes the text "null".
                FirebaseEventTracker.instance.logPromotionSelect(
                    promoId = (this.navigator as HomeScreenItem).campaignData?.promotionId ?: "",
                    promoName = (this.navigator as HomeScreenItem).campaignData?.promotionName ?: "",
                    creativeName = "${(this.navigator as HomeScreenItem).itemType}",
                    creativeSlot = (this.navigator as HomeScreenItem).title ?: "",
                    index = index,
                    item = it
                )
            }
            // Each composable branch re-invokes its target with updateChangedFlags(changed or 1),
            // which sets the lowest bit of the stored mask before the call.
            3 -> ActionButtonRow.SkuActionButtons(this.viewModel as SizeGuideState, this.navigator as SkuAction, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            4 -> BottomSheetComposables.HeaderContentSection(this.viewModel as ComposableLambda, this.navigator as ComposableLambda, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            5 -> ObserveMessages(this.viewModel as Context, this.navigator as EventFlow, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            // The cast checks only that the value is an ArrayList; the element type is not
            // verified.
            6 -> CollectionDatesSheet(this.viewModel as ArrayList<*>, this.navigator as Function0<Unit>, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            7 -> BannerComposables.PdpBanner(this.viewModel as PdpBanner, this.navigator as Modifier, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            8 -> OptionComponents.OptionRow(this.viewModel as ProductOption, this.navigator as Function0<Unit>, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            9 -> (this.viewModel as ClickActions).Content(this.navigator as Function1<Any?, Unit>, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            // Both casts are to nullable Float, so null values pass through to showQualityAndValue
            // unchanged.
            10 -> showQualityAndValue(this.viewModel as Float?, this.navigator as Float?, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            11 -> ReviewComposables.showReviewItem(this.viewModel as ProductReview, this.navigator as Function2<Any?, Any?, Unit>, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            12 -> ReviewSummary.showReviewSummary(this.viewModel as DisplayReviewResponse, this.navigator as Modifier, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            13 -> ComposeUtils.UiStateContent(this.viewModel as UiState, this.navigator as Function0<Unit>, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            14 -> ComposeUtils.CreditResultContent(this.viewModel as CreditResult, this.navigator as Function0<Unit>, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            15 -> ComposeUtils.ActionHandlerContent(this.viewModel as MutablePropertyReference0Impl, this.navigator as ActionHandler, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            16 -> EmptyResultsMessage(this.viewModel as c, this.navigator as String, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            17 -> FilterGroupSection(this.viewModel as SearchViewModel, this.navigator as String, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            // The only branch that reads navigator as SearchViewModel; it is the one the
            // three-argument constructor prepares.
            18 -> FilterScreen(this.navigator as SearchViewModel, this.viewModel as ConsentNavigator, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            19 -> FilterGroupItem(this.viewModel as SearchProductsResponse.FilterGroup, this.navigator as Function1<Any?, Unit>, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            20 -> SortOptionItem(this.viewModel as SearchProductsResponse.SortOption, this.navigator as Function1<Any?, Unit>, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            21 -> CategoriesScreens.CategoriesScreen(this.viewModel as ConsentNavigator, this.navigator as CategoriesViewModel, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            22 -> CategoriesScreens.CategoryRow(this.viewModel as ActCategoriesConfig.ShopCategory, this.navigator as Function0<Unit>, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            23 -> ShopSubcategoriesScreen(this.viewModel as ConsentNavigator, this.navigator as ShopSubcategoriesViewModel, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            24 -> CreditCompleteComponents.CreditCompleteContent(this.viewModel as CreditApplicationCompleteUiState, this.navigator as Function1<Any?, Unit>, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            25 -> permissionScreen(this.viewModel as OnboardingViewModel, this.navigator as String, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            // Also reached for any classId the constructor was given by mistake, which then
            // usually fails on the DownloadFlow cast.
            26 -> OnboardingScreen(this.viewModel as ConsentNavigator, this.navigator as OnboardingViewModel, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            else -> showDownloadSnackbar(this.viewModel as DownloadFlow, this.navigator as ThemeHolder, p1 as Composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
        }
        // The result of the chosen call is discarded; the caller always gets Unit.
        return Unit
    }
}
