/*
 * Builds a PromotionDetailsRequest for PaymentViewModel2 from the selected payment option and cart
 * state, then fetches promotion details through a PromoDetailsCallback. Loyalty and P&P flags come
 * from selectedPaymentOptionLive, and the bag total and SKUs from checkoutState. In a mock
 * environment a bundled JSON asset is parsed and passed to the callback's onSuccess from a
 * coroutine, with product promotions cleared for cash. Otherwise the real service is called.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.coroutines.CoroutineBuilders
import com.raltevo.android.vhbuildertools.coroutines.CoroutineScopes
import com.raltevo.android.vhbuildertools.dispatchers.CoroutineContextProvider
import com.raltevo.android.vhbuildertools.payment2.PaymentMethod
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.promotion.PromotionDetailsRequest
import com.raltevo.android.vhbuildertools.promotion.PromotionDetailsResponse
import com.raltevo.android.vhbuildertools.m70.PromotionDetailsClient
import com.google.gson.Gson
import java.math.BigDecimal
import java.util.ArrayList

internal fun PaymentViewModel2.fetchPromotionDetails(cashCreditIndicator: PaymentMethod){
    // False only when all three hold: NOT_OPTED_IN, send-email false and score 4. Score 3 with the
    // other two still gives true. A null option also gives true, since the equality checks fail.
    val hasLoyaltyOptIn =
        !(selectedPaymentOptionLive.value?.loyaltyOptIn == "NOT_OPTED_IN" && selectedPaymentOptionLive.value?.loyaltySendEmail == false &&
                selectedPaymentOptionLive.value?.loyaltyScore == 4)

    // True only for an exact "ACTIVE" status; a null option gives false.
    val hasPPOptIn = selectedPaymentOptionLive.value?.pandpStatusCode == "ACTIVE"
    // A missing subtotal is sent as zero.
    val subTotal = checkoutState.cartSubtotal ?: BigDecimal(0)
    val productSkus = checkoutState.cartItemList()

    // The cart's applied voucher (claim code); none is sent as null
    val appliedVoucherCodes =
        checkoutState.cartLiveData.value?.claimCodeName?.let { arrayListOf<String?>(it) }

    // isPromotionApplied is always false here. isGuestOfFinanceFlow falls back to false when no
    // option is selected.
    val promotionDetailsRequest = PromotionDetailsRequest(
        productSkuList = productSkus,
        appliedVoucherCodes = appliedVoucherCodes,
        bagTotalPrice = subTotal,
        isGuestOfFinanceFlow = selectedPaymentOptionLive.value?.hasNoPreviousOrders() ?: false,
        cashCreditIndicator = cashCreditIndicator.indicator,
        isLoyaltyOptin = hasLoyaltyOptIn,
        isPpActive = hasPPOptIn,
        isPromotionApplied = false
    )

    val client = PromotionDetailsClient.FACTORY.create()
    val callBack = PromoDetailsCallback(this, promotionDetailsRequest)

    if(CartResponseHelper.isMockEnvironment()) {
        val gson = Gson()
        val json = CartResponseHelper.readAssetFile("mock/promotion_details_service_api.json")
        val clientResponse = gson.fromJson(json, PromotionDetailsResponse::class.java)
        // An indicator matching none of the listed methods runs no branch, so in mock mode the
        // callback is not invoked for it.
        when (promotionDetailsRequest.cashCreditIndicator) {
            PaymentMethod.CASH.indicator -> {
                // Only cash strips product-level promotion details from the mock response before
                // it is delivered.
                clientResponse.clearProductPromotionDetails()
                CoroutineBuilders.launch(CoroutineScopes.scopeOf(CoroutineContextProvider.instance)) {
                    callBack.onSuccess(clientResponse)
                }
            }

            PaymentMethod.CONVERT_TO_CREDIT.indicator, PaymentMethod.CREDIT.indicator, PaymentMethod.CASH_AND_CREDIT.indicator -> {
                CoroutineBuilders.launch(CoroutineScopes.scopeOf(CoroutineContextProvider.instance)) {
                    callBack.onSuccess(clientResponse)
                }
            }
        }
    } else {
            // The service call is passed as a lambda, together with two fixed tags for this
            // request.
            client.callServiceWithEvent(
            { client.fetchPromotionDetails(promotionDetailsRequest) }, callBack,
            "promo_call", "promo_details_service_error"
        )
    }
}
