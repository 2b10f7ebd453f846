/*
 * Feeds two outcomes back into the payment view model: device profiling and Cardinal validation.
 * complete maps the profiling status to a result stored under the TX_PROFILE step. TMX_OK becomes
 * a success, TMX_ERROR becomes a network-error failure, and any other status is logged and then
 * becomes a general-error failure. handleCardinalValidation attaches the server JWT and starts
 * card authorization only when the action code is SUCCESS, the JWT is present, and its aud claim
 * equals the jti claim of the view model's cardinalInitJwt. Every other outcome is logged and ends
 * in emitGeneralError.
 */
package com.raltevo.android.vhbuildertools.cardinal

import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalActionCode
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.raltevo.android.vhbuildertools.apierror.ApiResult
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.payment.JwtHelper
import com.tortazo.threatmetrix.rl.TMXEndNotifier
import com.tortazo.threatmetrix.rl.TMXProfilingHandle
import com.tortazo.threatmetrix.rl.TMXStatusCode

internal class TmxCardinalCallback(private val viewModel: PaymentViewModel2) : TMXEndNotifier {

    override fun complete(result: TMXProfilingHandle.Result) {
        when (result.status) {
            TMXStatusCode.TMX_OK -> {
                // Results are keyed by the step's ordinal, so reordering PaymentStep changes which
                // slot receives them.
                viewModel.putResult(
                    PaymentViewModel2.PaymentStep.TX_PROFILE.ordinal,
                    ApiResult(ApiStatus.SUCCESS)
                )
            }
            TMXStatusCode.TMX_ERROR -> {
                viewModel.putResult(
                    PaymentViewModel2.PaymentStep.TX_PROFILE.ordinal,
                    ApiResult(
                        ApiStatus.FAIL,
                        ApiFailObject(
                            PaymentViewModel2.PaymentStep.TX_PROFILE.ordinal,
                            ErrorCode.NETWORK_ERROR.message,
                            ErrorCode.NETWORK_ERROR.code,
                            false
                        )
                    )
                )
            }
            else -> {
                // Only unexpected statuses are logged, together with the session id and a device
                // description; TMX_ERROR fails without logging.
                ErrorReporter.logNonFatal(
                    "native_checkout_payment_error",
                    "Error",
                    Exception("doTmxProfile - status: ${result.status} , sessionId: ${result.sessionID}} , ${ErrorReporter.describeDevice()}")
                )
                viewModel.putResult(
                    PaymentViewModel2.PaymentStep.TX_PROFILE.ordinal,
                    ApiResult(
                        ApiStatus.FAIL,
                        ApiFailObject(
                            PaymentViewModel2.PaymentStep.TX_PROFILE.ordinal,
                            ErrorCode.GENERAL_ERROR.message,
                            ErrorCode.GENERAL_ERROR.code,
                            false
                        )
                    )
                )
            }
        }
    }

    fun handleCardinalValidation(validateResponse: ValidateResponse, serverJwt: String?) {
        when (validateResponse.actionCode) {
            CardinalActionCode.SUCCESS -> {
                if (serverJwt != null) {
                    val aud = JwtHelper.decryptJwtField(serverJwt, "aud")
                    val jti = JwtHelper.decryptJwtField(viewModel.cardinalInitJwt ?: "", "jti")
                    // The server JWT is accepted only if its aud claim equals the jti claim of the
                    // init JWT held by the view model.
                    if (aud == jti) {
                        // If placeOrderPayment or cardAuthRequest is null, the safe calls skip
                        // this assignment and authorizePaymentCard still runs.
                        viewModel.paymentSession.placeOrderPayment?.cardAuthRequest?.jwtToken = serverJwt
                        viewModel.authorizePaymentCard()
                    } else {
                        val errorMsg = "onCardinalContinueValidated aud != jti: ($aud , $jti) , serverJWT: $serverJwt , " +
                                "${ErrorReporter.describeDevice()}"
                        ErrorReporter.logNonFatal(
                            PaymentViewModel2.errorTag(viewModel.paymentSession.placeOrderPayment?.cardAuthRequest?.journeyType),
                            "Error",
                            Exception(errorMsg)
                        )
                        viewModel.emitGeneralError()
                    }
                } else {
                    // With no JWT to record, the message carries the action code, error number and
                    // description instead.
                    val errorMsg = "onCardinalContinueValidated - success but serverJwt null: (${validateResponse.actionCode.string} , " +
                            "${validateResponse.errorNumber} , ${validateResponse.errorDescription}) ,  ${ErrorReporter.describeDevice()}"
                    ErrorReporter.logNonFatal(
                        PaymentViewModel2.errorTag(viewModel.paymentSession.placeOrderPayment?.cardAuthRequest?.journeyType),
                        "Error",
                        Exception(errorMsg)
                    )
                    viewModel.emitGeneralError()
                }
            }
            else -> {
                // Every non-SUCCESS action code lands here and is logged at Warning level, while
                // failures on the SUCCESS path use Error.
                val errorMsg = "onCardinalContinueValidated - fail: (${validateResponse.actionCode.string} , " +
                        "${validateResponse.errorNumber} , ${validateResponse.errorDescription}) , serverJWT: $serverJwt , " +
                        "${ErrorReporter.describeDevice()}"
                ErrorReporter.logNonFatal(
                    PaymentViewModel2.errorTag(viewModel.paymentSession.placeOrderPayment?.cardAuthRequest?.journeyType),
                    "Warning",
                    Exception(errorMsg)
                )
                viewModel.emitGeneralError()
            }
        }
    }
}
