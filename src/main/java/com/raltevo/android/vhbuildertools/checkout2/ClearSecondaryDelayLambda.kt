/*
 * Suspends for time milliseconds, then clears the view model's lastCreditPaymentRequest;
 * cancelling during the delay leaves it set.
 */
package com.raltevo.android.vhbuildertools.checkout2

import kotlinx.coroutines.delay

class ClearSecondaryDelayLambda(private val time: Long, private val viewModel: PaymentViewModel2) {
    suspend fun invoke() {
        delay(time)
        viewModel.lastCreditPaymentRequest = null
    }
}
