/*
 * Fetches MID details for a trading title id and routes the result through MidDetailsCallback,
 * with isMakeAPayment as its save flag. In a mock environment a mock dispatch feeds the callback
 * on the main thread; otherwise the real service call is made with its logging keys.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.credit.MidDetailsCall
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.transactions.MockMidDetailsDispatch
import com.raltevo.android.vhbuildertools.transactions.PaymentTransactionRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class PaymentTransactionAction(
    private val accountTradingTitleId: String,
    private val viewModel: PaymentViewModel2,
    private val isMakeAPayment: Boolean
) {
    suspend operator fun invoke() {
        val paymentService = PaymentTransactionRepository.getInstance()
        val paymentCallback = MidDetailsCallback(viewModel, accountTradingTitleId, isMakeAPayment)
        if (CartResponseHelper.isMockEnvironment()) {
            // This scope is not tied to a lifecycle, so the launch is not cancelled with the view
            // model.
            CoroutineScope(Dispatchers.Main).launch {
                MockMidDetailsDispatch(paymentCallback).invoke()
            }
        } else {
            val request = MidDetailsCall(paymentService, accountTradingTitleId)
            paymentService.callService(request, paymentCallback, "pay_call", "payment_transaction_service_error")
        }
    }
}
