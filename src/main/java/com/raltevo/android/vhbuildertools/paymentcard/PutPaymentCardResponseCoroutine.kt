/*
 * Interprets an already-received payment-card response and reports a PaymentCardResponse or an
 * error to the ResultCallback. It runs in the caller's coroutine context, with no dispatcher
 * switch as PaymentServiceCallback makes. Only a 200 whose body parses as non-empty stops the
 * timer and succeeds; every other path cancels the timer. Unauthorized replies go to
 * BffErrorHandler, and the rest send GENERAL_ERROR, logging a non-fatal report except when a 200
 * payload is neither non-empty nor an error response.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

internal suspend fun CartResponseHelper.putPaymentCardResponseCoroutine(
    service: CartResponseHelper,
    response: Response<ResponseBody>,
    callback: ResultCallback,
    timerId: String?
) {
    try {
        val responseBody = response.body()
        val httpResponse = response.raw()
        if (responseBody != null && httpResponse.isSuccessful) {
            val payload = responseBody.string()
            val message = httpResponse.message
            val statusCode = httpResponse.code
            if (statusCode == 200) {
                // Unlike the card list call, unparseable JSON here leads to an error rather than
                // an empty success; a null parse result throws and is caught below.
                var isSuccess = try {
                    !Gson().fromJson(payload, PaymentCardResponse::class.java).isEmpty
                } catch (jse: JsonSyntaxException) {
                    false
                }
                if (isSuccess) {
                    val result = Gson().fromJson(
                        payload,
                        PaymentCardResponse::class.java
                    )
                    if (timerId != null) {
                        MPulseAnalyticsHelper.stopTimer(timerId)
                    }
                    // result is the same payload parsed again, so it is non-null once the check
                    // above succeeded.
                    callback.onSuccess(result!!)
                } else if (CartResponseHelper.isErrorResponse(payload)) {
                    if (timerId != null) {
                        MPulseAnalyticsHelper.cancelTimer(timerId)
                    }
                    val errorMessage = "onPutPaymentCardResponse 200 but error response: $payload , ($message , $statusCode) , ${ErrorReporter.describeDevice()}"
                    val ex = Exception(errorMessage)
                    ErrorReporter.logNonFatal("payment_card_service_error", "Error", ex)
                    val generalError = ErrorCode.GENERAL_ERROR
                    callback.onError(generalError.code, generalError.message)
                } else {
                    if (timerId != null) {
                        MPulseAnalyticsHelper.cancelTimer(timerId)
                    }
                    val generalError = ErrorCode.GENERAL_ERROR
                    callback.onError(generalError.code, generalError.message)
                }
            } else {
                if (timerId != null) {
                    MPulseAnalyticsHelper.cancelTimer(timerId)
                }
                val errorMessage = "onPutPaymentCardResponse success but not 200: $payload , ($message , $statusCode) , ${ErrorReporter.describeDevice()}"
                val ex = Exception(errorMessage)
                ErrorReporter.logNonFatal("payment_card_service_error", "Error", ex)
                val generalError = ErrorCode.GENERAL_ERROR
                callback.onError(generalError.code, generalError.message)
            }
        } else {
            // Unauthorized replies pass the error body text, null when absent, to BffErrorHandler
            // and return, so the generic error below is not also sent.
            if (httpResponse.code == ErrorCode.UNAUTHORIZED_ERROR.code) {
                if (timerId != null) {
                    MPulseAnalyticsHelper.cancelTimer(timerId)
                }
                val errorBody: ResponseBody? = response.errorBody()
                BffErrorHandler.handleUnauthorized(errorBody?.string(), callback, true, "payment_card_service_error")
                return
            }
            if (timerId != null) {
                MPulseAnalyticsHelper.cancelTimer(timerId)
            }
            val errorMessage = "onPutPaymentCardResponse error: (" +
                    "${httpResponse.message} , ${httpResponse.code}) , ${ErrorReporter.describeDevice()}"
            val ex = Exception(errorMessage)
            ErrorReporter.logNonFatal("payment_card_service_error", "Error", ex)
                    val generalError = ErrorCode.GENERAL_ERROR
                    callback.onError(generalError.code, generalError.message)
        }
    } catch (ex: Exception) {
        if (timerId != null) {
            MPulseAnalyticsHelper.cancelTimer(timerId)
        }
        val errorMessage = "onPutPaymentCardResponse exception: " + ex.message +
                " , " + ErrorReporter.describeDevice()
        val finalException = Exception(errorMessage)
        ErrorReporter.logNonFatal("payment_card_service_error", "Error", finalException)
        val generalError = ErrorCode.GENERAL_ERROR
        callback.onError(generalError.code, generalError.message)
    }
}
