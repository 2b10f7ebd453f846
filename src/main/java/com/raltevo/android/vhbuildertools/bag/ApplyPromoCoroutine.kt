package com.raltevo.android.vhbuildertools.bag

import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.coroutines.util.d0
import com.raltevo.android.vhbuildertools.coroutines.util.f
import com.raltevo.android.vhbuildertools.promodetails.DeliverPromoResult
import com.raltevo.android.vhbuildertools.m70.PromotionDetailsClient
import com.raltevo.android.vhbuildertools.promotion.PromotionDescriptionResponse
import com.raltevo.android.vhbuildertools.sizeguide5.ActionRunner
import com.raltevo.android.vhbuildertools.rz.o
import java.math.BigDecimal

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

        // The mock response reaches the callback through DeliverPromoResult rather than a direct
        // onSuccess call.
        f.y(d0.a(o.a), null, null, DeliverPromoResult(callback, promotionDescriptionResponse, null), 3)
    } else {
        // The error key passed here matches the one the callback uses for its own logging.
        promotionDetailsClient.executeRequest(
            ActionRunner(6, promotionDetailsClient, claimCode),
            callback,
            "promo_call",
            "promo_details_service_error"
        )
    }
}
