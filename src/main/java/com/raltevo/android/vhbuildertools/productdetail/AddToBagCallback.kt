/*
 * Handles the result of an add-to-bag request from the product details screen. On success it
 * builds an analytics item from the view model's selected size and product, tracks it, and sends
 * two AppsFlyer events. It then either shows a compose recommendations view or a snackbar whose
 * action refetches the product. On error it shows an error snackbar, with a retry action only for
 * seven-character product codes. Both callbacks set addToBagLoading to Event(false) before
 * returning normally.
 */
package com.raltevo.android.vhbuildertools.productdetail

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.AddToBagEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent.AnalyticsItem
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.deeplink.ActionMessage
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject
import com.raltevo.android.vhbuildertools.model3.ProductDetailsObject.ProductVariant
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.tracking.AppsFlyerService
import kotlinx.coroutines.runBlocking
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForFragment.Companion.showSnackMessageEnum

internal class AddToBagCallback(
    private val fragment: ProductDetailsFragment,
    private val variant: ProductVariant,
    private val product: ProductDetailsObject,
    private val productCode: String,
    private val position: Int?,
    private val selectedSize: String
) : ResultCallback {
    override fun onSuccess(response: Any?) {
        // The response must be a String; any other value makes this cast throw before anything is
        // tracked.
        val basketId = response as String
        fragment.viewModel.apply {
            // With no selected size, price falls back to 0.0, colour and image to empty strings,
            // and the flags to "false".
            val price = selectedSizeLiveData.value?.price?.toDouble() ?: 0.0
            val code = BrandHelper.getCurrencyCode()
            val color = selectedSizeLiveData.value?.colour ?: ""
            val onSale = (selectedSizeLiveData.value?.onSale ?: false).toString()
            // Booleans are sent as the strings "true" or "false"; null becomes "false".
            val orn =
                (selectedSizeLiveData.value?.outOfStockNotReturning ?: false).toString()
            val variantImage = selectedSizeLiveData.value?.variantImage?.heroImage ?: ""
            val size = selectedSizeLiveData.value?.size
            val brand = productLiveData.value?.brands?.firstOrNull()
            // Unlike price above, unitPrice stays null when no size is selected.
            val unitPrice = selectedSizeLiveData.value?.price?.toFloat()
            val itemName = productLiveData.value?.description ?: ""
            // This local shadows the constructor's productCode only inside the apply block; the
            // feature check below uses the constructor value.
            val productCode = productLiveData.value?.productNumber ?: ""
            val analyticsItem = AnalyticsItem(
                itemName = itemName,
                productSku = productCode,
                unitPrice = unitPrice,
                brand = brand,
                size = size,
                quantity = 1L,
                categoryName = "",
                color = color,
                onSale = onSale,
                orn = orn,
                imageUrl = variantImage
            )
            analyticsService.track(AddToBagEvent(price, code, analyticsItem))
        }
        AppsFlyerService.sendAddToCartEvent()
        AppsFlyerService.sendAddedToCart(fragment.requireContext(), variant, product)

        // Recommendations are considered only when make-a-payment is off for this product code and
        // the feature_atc_recs remote config flag is on.
        if (!FeatureFlags.isMakeAPaymentEnabled(productCode) && RemoteConfigManager.isFeatureEnabled("feature_atc_recs")) {
            // runBlocking blocks the calling thread until the suspend fetch returns; a null result
            // counts as false.
            val featureFlag = runBlocking { return@runBlocking fetchAtcFeatureFlagSuspend() == true }
            if (featureFlag) {
                fragment.viewModel.fetchRecommendations()
                // The list is read right after fetchRecommendations returns; if it is null or
                // empty, the plain added-to-bag snackbar is shown instead.
                if (!fragment.viewModel.atcRecommendations.value.isNullOrEmpty()) {
                    // The view opens at the item after the current one, e.g. position 3 gives 4
                    // and a null position gives 1.
                    val nextUpIndex = (position ?: 0) + 1
                    val context = fragment.context
                    // A detached fragment has no context, so nothing is shown, but the loading
                    // flag is still cleared below.
                    if (context != null) {
                        val lifecycleOwner = fragment.viewLifecycleOwner
                        val action: Composer.(Int) -> Unit = ScrollToRecommendations(fragment,nextUpIndex)
                        val content = composableLambdaInstance(1876028749, true, action)
                        fragment.composeContentPresenter.show(context,
                            lifecycleOwner,
                            fragment,
                            null,
                            content)
                    }

                } else {

                    val activity = fragment.getMainActivity()
                    if (activity != null) {
                        activity.showSnackMessageEnum(ActionMessage.ADDED_TO_BAG) {
                            fragment.viewModel.fetchProduct(fragment.productCode)
                        }
                    }
                }
                // The early return keeps the fallback snackbar below from also showing.
                fragment.viewModel.addToBagLoading.value = Event(false)
                return
            }
        }

        // Fallback when recommendations are not enabled: clear the loading state and confirm with
        // a snackbar.
        fragment.viewModel.addToBagLoading.value = Event(false)
        val activity = fragment.getMainActivity()
        if (activity != null) {
            // The snackbar action reloads the product using the fragment's own productCode.
            activity.showSnackMessageEnum(ActionMessage.ADDED_TO_BAG) {
                fragment.viewModel.fetchProduct(fragment.productCode)
            }
        }
    }

    override fun onError(errorCode: Int, message: String) {
        fragment.viewModel.addToBagLoading.value = Event(false)
        val code = productCode
        // Only seven-character codes get a retry action, e.g. "1234567" does, but "12345" gets the
        // plain error message.
        if (code.length == 7) {
            // A null flag counts as disabled. When enabled, the server message is shown with a
            // wishlist action label.
            if (FeatureFlags.isNativeCheckoutEnabled() == true) {
                val activity = fragment.getMainActivity()
                if (activity != null) {
                    val actionText =
                        fragment.getString(StringResources.add_item_to_wishlist_instead)
                    activity.showSnackbarWithAction(
                        message,
                        actionText,
                        AddToBagAction(fragment, code, selectedSize, product, 0)
                    )
                }
            } else {
                val activity = fragment.getMainActivity()
                if (activity != null) {
                    activity.showSnackMessageEnum(
                        ActionMessage.PDP_MSG_ERROR_ADDING_TO_BAG,
                        AddToBagAction(fragment, code, selectedSize, product, 1)
                    )
                }
            }
        } else {
            val activity = fragment.getMainActivity()
            if (activity != null) {
                activity.showSnackMessageEnum(ActionMessage.PDP_MSG_ERROR_ADDING_TO_BAG)
            }
        }
    }
}
