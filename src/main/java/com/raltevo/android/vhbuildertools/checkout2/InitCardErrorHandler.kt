/*
 * Error handler for the INIT_CARD payment step, called as a function with a message and an error
 * code. It wraps them in an ApiFailObject whose last argument says whether PaymentHelpers sees the
 * code as unauthorized. With emitFailEvent set, that object is emitted as a failed INIT_CARD
 * result. Otherwise the loading event is set to false and a card service error is flagged on the
 * owner.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.apierror.ApiResult
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers

class InitCardErrorHandler(
    private val owner: PaymentViewModel2,
    private val emitFailEvent: Boolean
) : (String, Int) -> Unit {

    override fun invoke(msg: String, errorCode: Int) {
        val paymentFailObject =
            ApiFailObject(
                ordinal = PaymentStep.INIT_CARD.ordinal,
                errorMessage = msg,
                errorCode = errorCode,
                isHideLoading = true, PaymentHelpers.isUnauthorizedError(
                    errorCode
                )
            )

        if (emitFailEvent) {
            owner.emitResult(
                PaymentStep.INIT_CARD.ordinal, ApiResult(
                    ApiStatus.FAIL, paymentFailObject
                )
            )
        } else {
            owner.loadingLive.value = Event(false)
            owner.emitCardServiceError(true)
        }
    }
}
