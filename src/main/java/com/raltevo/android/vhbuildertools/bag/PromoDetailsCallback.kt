/*
 * Handles the promotion-description result for one claim code and reports it to BagViewModel
 * through posted LiveData events. applyPromoCoroutine creates one per request and passes it either
 * a fixed mock response or the live service call. An error posts to promoMessage or stockStatus,
 * depending on whether the promo was already added to the cart. A success, including a data error
 * inside a 200 response, is stored as CartService's promoInfo and posted to errorMessageForPromo.
 */
package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.PromoErrorChecker
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.promotion.PromotionDescriptionResponse
import com.raltevo.android.vhbuildertools.promotion.PromotionDescriptionResponseEvent

class PromoDetailsCallback(
    val claimCode: String,
    val viewModel: BagViewModel,
    val showPromoDescription: Boolean,
    val promoCodeRequest: PromoCodeRequest,
    val isPromoAddedToCart: Boolean

) : ResultCallback {
    override fun onError(code: Int, message: String) {
        // Network errors and forced test failures are not logged; every other code is logged,
        // under the same key that applyPromoCoroutine passes to the service call.
        if (
            code != ErrorCode.NETWORK_ERROR.code &&
            code != ErrorCode.TEST_UTIL_FORCE_FAIL.code
        ) {
            ErrorReporter.logNonFatal(
                "promo_details_service_error",
                "Error",
                Exception(
                    "getPromoDescription - error: ($message , $code) , ${ErrorReporter.describeDevice()}" +
                        ", promoCode: ${promoCodeRequest.claimCodeName}"
                )
            )
        }
        // A promo already added to the cart gets its request back on promoMessage; otherwise the
        // code and message travel as a PromoCodeErrorEvent on stockStatus.
        if (isPromoAddedToCart) {
            viewModel.promoMessage.postValue(Event(promoCodeRequest))
        } else {
            viewModel.stockStatus.postValue(Event(PromoCodeErrorEvent(promoCodeRequest, message, code)))
        }
    }

    override fun onSuccess(result: Any?) {
        val response = result as PromotionDescriptionResponse

        // A null code counts as success; any code other than SUCCESS, in any letter case, is
        // logged.
        if (response.code != null && !response.code.equals("SUCCESS", ignoreCase = true)) {
            ErrorReporter.logNonFatal(
                "promo_details_service_error",
                "Error",
                Exception(
                    "getPromoDescription - response 200 but data error: (${response.code} , ${response.message}) , " +
                        "${ErrorReporter.describeDevice()}, promoCode: $claimCode , cartAppliedCode: " +
                        viewModel.cartRepository.cartLiveData.value?.claimCodeName
                )
            )

            // For a not-found promotion, applyPromoSuccessMessage is called and promotionCode is
            // set to the claim code before the response is stored.
            if (PromoErrorChecker.isPromoNotFound(response)) {
                response.applyPromoSuccessMessage()
                response.promotionCode = claimCode
            }
        }

        // The response is stored and posted in every case, whether or not it carried a data error.
        CartService.getInstance().promoInfo = response
        viewModel.errorMessageForPromo.postValue(
            Event(
                PromotionDescriptionResponseEvent(
                    response,
                    showPromoDescription,
                    claimCode,
                    promoCodeRequest.promoCodeAction
                )
            )
        )
    }
}
