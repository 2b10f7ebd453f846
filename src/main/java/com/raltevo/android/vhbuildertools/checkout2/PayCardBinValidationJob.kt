/*
 * Starts a BIN check for a card and routes its result to a BinValidationCallback for the payment
 * view model. A mock environment runs MockBinValidationJob on the main dispatcher; otherwise the
 * JSON request helper sends the BIN as a decimal string.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.errormapping.JsonRequestHelper
import com.raltevo.android.vhbuildertools.errormapping.MockBinValidationJob
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PayCardBinValidationJob(
    private val bin: Long,
    private val viewModel: PaymentViewModel2
) {
    fun invokeSuspend() {
        val bin = bin
        val svc = JsonRequestHelper.get()
        val cb = BinValidationCallback(viewModel, bin)
        if (CartResponseHelper.isMockEnvironment()) {
            CoroutineScope(Dispatchers.Main).launch {
                MockBinValidationJob(cb).invokeSuspend()
            }
        } else {
            svc.callServiceWithEvent({
                svc.checkPaymentBinValidation(bin.toString())
            }, cb, "pay_call", "payment_card_service_error")
        }
    }
}
