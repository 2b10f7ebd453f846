/*
 * Reports a failed Cardinal initialization. It logs a non-fatal error built from the validate
 * response, the given state string and a device description, tagged by the current journey type,
 * then has the view model show a general error.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.cardinal.ValidateResponse
import com.raltevo.android.vhbuildertools.model3.ErrorReporter

class CardinalInitFailureHandler(private val viewModel: PaymentViewModel2) {
    fun reportInitFailure(validateResponse: ValidateResponse, stateString: String?) {
        val err = "cardinalInit - fail: (${validateResponse.error.code} , ${validateResponse.status} , ${validateResponse.message}) , $stateString , ${ErrorReporter.describeDevice()}"
        val journeyType = viewModel.paymentSession.payment?.cardAuthRequest?.journeyType
        ErrorReporter.logNonFatal(PaymentViewModel2.errorTag(journeyType), "Error", Exception(err))
        viewModel.emitGeneralError()
    }
}
