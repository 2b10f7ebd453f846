/*
 * Requests delivery subscription promotion details and feeds the answer to a DeliveryInfoCallback
 * built from the request, the view model and the loading/bottom-sheet flag. In a mock environment,
 * DeliverFirstResult delivers a fixed response on the main dispatcher. Otherwise the promotion
 * client's callServiceWithEvent runs getData with the same callback. Both branches end in that one
 * callback, so its handling is the same whichever environment supplies the data.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.m70.DeliverFirstResult
import com.raltevo.android.vhbuildertools.m70.PromotionDetailsClient
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoRequest
import com.raltevo.android.vhbuildertools.promotion.DeliverySubscriptionInfoResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal

class DeliverySubscriptionPromoJob(
    private val request: DeliverySubscriptionInfoRequest,
    private val showLoadingAndBottomSheet: Boolean,
    private val viewModel: DeliveryViewModel,
) {
    fun invokeSuspend() {
        val svc = PromotionDetailsClient.get()
        // Built once and shared by both branches; showLoadingAndBottomSheet is used only by this
        // callback.
        val deliveryInfoCallback = DeliveryInfoCallback(showLoadingAndBottomSheet, viewModel, request)
        // The mock branch launches in a new main-dispatcher scope that is not tied to the view
        // model's lifecycle.
        if (CartResponseHelper.isMockEnvironment()) {
            // Mock environment: deliver a canned subscription response
            CoroutineScope(Dispatchers.Main).launch {
                DeliverFirstResult(
                    deliveryInfoCallback, DeliverySubscriptionInfoResponse(
                        message = "DELIVERY SUBSCRIPTION INFORMATION - Success",
                        eligible = false,
                        eligibleNotSignedIn = true,
                        eligibleForNSI = true,
                        amount = BigDecimal(10.99),
                        code = "GBP",
                        currency = "RV139",
                        countryISO = "01",
                        promoCode = 3014,
                        longDescription = "Sign up for 12 months of unlimited next day delivery. To take advantage of this offer\t simply `Add Delivery Subscription? to your bag and the delivery offer will be automatically applied to your order at checkout."
                    )
                ).invokeSuspend()
            }

        } else {
            svc.callServiceWithEvent({
                svc.getData(request)
            }, deliveryInfoCallback, "promo_call", "promo_details_service_error")
        }
    }
}
