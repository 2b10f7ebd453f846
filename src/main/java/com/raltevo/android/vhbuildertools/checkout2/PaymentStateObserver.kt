/*
 * Recomputes one derived payment flag whenever an observed Boolean changes. The value it receives
 * is ignored, and mode picks which flag is rebuilt from the current LiveData values.
 */
package com.raltevo.android.vhbuildertools.checkout2

import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.apifeedback.Event

class PaymentStateObserver(private val viewModel: PaymentViewModel2, private val mode: Int) :
    Observer<Boolean> {

    override fun onChanged(value: Boolean) {
        when (mode) {
            // Mode 0: payment options are enabled only when both credit and card are enabled, and
            // a null counts as false; assigning value directly works because observers are called
            // on the main thread.
            0 -> {
                viewModel.paymentOptionsEnabledLive.value =
                    Event(
                        viewModel.creditEnabledLive.value == true &&
                                viewModel.cardEnabledLive.value == true
                    )
            }
            else -> {
                // Any other mode: the result is false only when pay-later, existing credit
                // customer and credit arrears are all true; for example, true, true and null gives
                // true.
                viewModel.payModeMediator.value =
                    viewModel.isPayLaterLive.value != true ||
                            viewModel.creditViewState.isExistCreditCustomer.value != true ||
                            viewModel.creditViewState.isCreditArrears.value != true
            }
        }
    }

}
