/*
 * Interprets a payment transaction response and reports to the ResultCallback, ending the
 * analytics timer when timerId is set. Success needs a non-null body, a successful status that is
 * exactly 200, and a body accepted by CartResponseHelper.hasPaymentData. On success the timer is
 * stopped and the parsed object delivered. The other paths cancel the timer and report through
 * onError or BffErrorHandler.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import okhttp3.ResponseBody
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import retrofit2.Response
import com.google.gson.Gson
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

class TransactionResponseLambda(
    private val service: CartResponseHelper,
    private val response: Response<ResponseBody?>,
    private val callback: ResultCallback,
    private val classType: Class<Any>,
    private val timerId: String?
) {
    fun run() {
        try {
            val body = response.body()
            val httpResponse = response.raw()
            if (body == null || !httpResponse.isSuccessful) {

                // An unauthorized response is not logged as a non-fatal here. Instead the error
                // body text, a true flag and the error key go to
                // BffErrorHandler.handleUnauthorized.
                if (response.raw().code == ErrorCode.UNAUTHORIZED_ERROR.code) {

                    timerId?.let { MPulseAnalyticsHelper.cancelTimer(it) }
                    BffErrorHandler.handleUnauthorized(response.errorBody()?.string(), callback,
                        true, "payment_transaction_service_error")

                } else {

                    timerId?.let { MPulseAnalyticsHelper.cancelTimer(it) }
                    // Log the error and report it to the callback
                    ErrorReporter.logNonFatal(
                        "payment_transaction_service_error", "Error",
                        Exception(
                            "onTransactionRequestResponse error: (${httpResponse.message} , ${httpResponse.code})" +
                                    " , " + ErrorReporter.describeDevice()
                        )
                    )
                    callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)

                }

            } else {
                val bodyString = body.string()
                // isSuccessful also accepts other 2xx codes, but only 200 with payment data counts
                // as valid. A 201 with the same body falls to the error branch below.
                if (httpResponse.code == 200 && CartResponseHelper.hasPaymentData(bodyString)) {
                    // Valid response
                    val gson = Gson()
                    val res = gson.fromJson(
                        bodyString, classType
                    )


                    timerId?.let { MPulseAnalyticsHelper.stopTimer(it) }
                    callback.onSuccess(res)

                } else {

                    timerId?.let { MPulseAnalyticsHelper.cancelTimer(it) }
                    ErrorReporter.logNonFatal(
                        "payment_transaction_service_error", "Error",
                        Exception(
                            "onTransactionRequestResponse success but not valid body: " +
                                    "$bodyString , (${httpResponse.message} , ${httpResponse.code})" +
                                    " , " + ErrorReporter.describeDevice()
                        )
                    )
                    // The pair's second element is passed as the error code and its first as the
                    // message, matching the code-then-message order of the other onError calls.
                    val (first, second) = CartResponseHelper.parseErrorCode(bodyString)
                    callback.onError(second, first)

                }
            }
        } catch (e: Exception) {

            // Any exception from the block above lands here, such as a failed body read or Gson
            // parse. The timer is then cancelled and GENERAL_ERROR is reported.
            timerId?.let { MPulseAnalyticsHelper.cancelTimer(it) }
            ErrorReporter.logNonFatal(
                "payment_transaction_service_error",
                "Error",
                Exception("onTransactionRequestResponse exception: ${e.message} , ${ErrorReporter.describeDevice()}")
            )
            callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)

        }

    }
}
