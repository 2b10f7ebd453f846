/*
 * Extension on AgreementViewModel that sends acceptance of the credit agreement using values taken
 * from navArgs. It raises the processing flag around the repository call, then routes the Result2.
 * Success hands the original credit check response to the caller's callback. Failures are sorted
 * by exception type.
 */
package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.creditapplication2.R
import com.raltevo.android.vhbuildertools.creditapplication2.SimpleEvent
import com.raltevo.android.vhbuildertools.creditapplication2.StepState
import com.raltevo.android.vhbuildertools.network.Result2
import uk.co.ralvavio.nbrownapp.core.network.SessionExpiredException
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import java.io.IOException

internal suspend fun AgreementViewModel.acceptCreditAgreement(onAgreementAccepted: (CreditCheckResponse) -> Unit) {
    AgreementViewModel.setProcessing(this, true)
    val creditCheckResponse = navArgs.creditCheckResponse
    val result = creditRepository.acceptAgreement(
        creditCheckResponse.periodInterestRate,
        creditCheckResponse.status,
        navArgs.assumedPass,
    )
    // The flag is cleared before branching, so it is reset on both success and failure.
    AgreementViewModel.setProcessing(this, false)
    when (result) {
        is Result2.Success -> {
            onAgreementAccepted(navArgs.creditCheckResponse)
        }

        is Result2.Failure -> {
            when (result.exception) {
                is SessionExpiredException -> {
                    // An expired session goes through setSubmitting(true) rather than emitting an
                    // event.
                    setSubmitting(true)
                }

                is IOException -> {
                    // Network I/O failures emit SimpleEvent; every other exception falls through
                    // to the generic error message below.
                    events.emit(SimpleEvent)
                }

                else -> {
                    events.emit(StepState(R.string.generic_error_message))
                }
            }
        }
    }
}
