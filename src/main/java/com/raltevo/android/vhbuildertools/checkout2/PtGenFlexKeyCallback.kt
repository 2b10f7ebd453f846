/*
 * Handles the flex-key reply in the card payment flow. On error it logs non-network failures
 * together with the request and the card flag, then hands the failure to handleStepError for
 * PAY_VIA_CARD. On success it stores the key on the view model. If a key id, a card auth request
 * and non-empty card input are all present, it turns loading on and passes a TokenizeCardCoroutine
 * with viewModelScope to mz.f.y. Otherwise it logs a non-fatal and emits a general error.
 */
package com.raltevo.android.vhbuildertools.checkout2

import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.payerauth.FlexKeyRequest
import com.raltevo.android.vhbuildertools.payerauth.FlexKeyResponse
import com.raltevo.android.vhbuildertools.utils.ExpressionHelpers

internal class PtGenFlexKeyCallback(
    private val viewModel: PaymentViewModel2,
    private val isNewCard: Boolean,
    private val request: FlexKeyRequest
) : ResultCallback<FlexKeyResponse> {
    override fun onError(errorCode: Int, message: String) {
        // The tag comes from the journey type of the pending card auth request, which may be null.
        // The log text includes the request and isNewCard, so a failure can be matched to its
        // input.
        if (errorCode != ErrorCode.NETWORK_ERROR.getCode()) {
            ErrorReporter.logNonFatal(
                PaymentViewModel2.errorTag(viewModel.paymentSession.placeOrderPayment?.cardAuthRequest?.journeyType),
                "Error",
                Exception(
                    ExpressionHelpers.buildWithIntSegments(
                        "ptGenFlexKey - error: (",
                        message,
                        " , ",
                        ") , ",
                        errorCode
                    ).append(ErrorReporter.describeDevice()).append(" , request: ").append(request)
                        .append(" , isNewCard: ").append(isNewCard).toString()
                )
            )
        }
        // This runs for every error, network errors included, so the payment step always receives
        // the failure.
        viewModel.handleStepError(PaymentViewModel2.PaymentStep.PAY_VIA_CARD, message, errorCode)
    }

    override fun onSuccess(response: FlexKeyResponse) {
        // Without a payment session the reply is dropped: no key is stored and no error is
        // emitted.
        if (!viewModel.hasPaymentSession()) {
            return
        }
        viewModel.flexKeyResponse = response
        if (!viewModel.hasPaymentSession()) {
            return
        }
        // The key id is read back from the view model field just set, not from the response
        // parameter.
        val keyId = viewModel.flexKeyResponse?.keyId
        val cardAuthRequest = viewModel.paymentSession.placeOrderPayment?.cardAuthRequest
        val cardInputValue = viewModel.cardViewState.cardInput.cardField.d() as String?
        val maskedCard = viewModel.maskedCardNumber

        // Tokenize only when the key, the auth request and a non-empty card input are all present
        val shouldTokenize = keyId != null &&
            cardAuthRequest != null &&
            cardInputValue != null &&
            cardInputValue.length > 0

        // For example, with a key id and an auth request present but an empty card input string,
        // the check is false and control falls through to the error log below.
        if (shouldTokenize) {
            viewModel.loadingLive.setValue(Event(true))
            com.raltevo.android.vhbuildertools.mz.f.y(
                viewModel.viewModelScope,
                com.raltevo.android.vhbuildertools.tz.c.J,
                null,
                TokenizeCardCoroutine(
                    keyId,
                    isNewCard,
                    maskedCard,
                    cardAuthRequest,
                    cardInputValue,
                    viewModel,
                    null
                ),
                2
            )
            // Returning here skips the failure log and the general error.
            return
        }

        // Reached when any of the three checks fails, whichever one it was, and the same message
        // text is logged in each case.
        ErrorReporter.logNonFatal(
            PaymentViewModel2.errorTag(viewModel.paymentSession.placeOrderPayment?.cardAuthRequest?.journeyType),
            "Error",
            Exception(
                "before cyberSourceTokenizeCard request - empty cardAuthRequest , " +
                    ErrorReporter.describeDevice() +
                    " , isNewCard: " +
                    isNewCard
            )
        )
        viewModel.emitGeneralError()
    }
}
