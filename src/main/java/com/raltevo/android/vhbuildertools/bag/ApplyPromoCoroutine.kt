package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.m70.PromotionDetailsClient
import com.raltevo.android.vhbuildertools.promotion.PromotionDescriptionResponse
import com.raltevo.android.vhbuildertools.sizeguide5.PromotionDescriptionCall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal
import okhttp3.ResponseBody
import retrofit2.Call

fun applyPromoCoroutine(
    claimCode: String,
    viewModel: BagViewModel,
    showPromoDescription: Boolean,
    promoCodeRequest: PromoCodeRequest,
    isPromoAddedToCart: Boolean
) {
    // One callback serves both the mock and the real path, so both go through the same success and
    // error handling.
    val callback = PromoDetailsCallback(
        claimCode, viewModel,
        showPromoDescription,
        promoCodeRequest,
        isPromoAddedToCart
    )
    val promotionDetailsClient = PromotionDetailsClient.create()
    // In the mock environment no request is made. A fixed SUCCESS response for the claim code,
    // with an amount of 10, is handed to the callback.
    if (CartResponseHelper.isMockEnvironment()) {
        // Mock environment: answer with a fixed discount, delivered on the main dispatcher
        val promotionDeductAmt = "\u00a310 discount for $claimCode"

        val amountDeducted = BigDecimal.valueOf(10)
        val promotionDescriptionResponse = PromotionDescriptionResponse(
            "SUCCESS",
            "Success",
            claimCode,
            promotionDeductAmt,
            amountDeducted,
            "MOFF"
        )

        // The mock response reaches the callback from a coroutine on the main dispatcher rather
        // than a direct onSuccess call.
        CoroutineScope(Dispatchers.Main).launch { callback.onSuccess(promotionDescriptionResponse) }
    } else {
        // The error key passed here matches the one the callback uses for its own logging.
        // PromotionDescriptionCall makes the promotion-description call for the claim code.
        @Suppress("UNCHECKED_CAST")
        promotionDetailsClient.callServiceWithEvent(
            PromotionDescriptionCall(promotionDetailsClient, claimCode) as () -> Call<ResponseBody>,
            callback,
            "promo_call",
            "promo_details_service_error"
        )
    }
}
