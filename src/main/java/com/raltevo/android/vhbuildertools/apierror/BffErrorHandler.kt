/*
 * Turns the outcome of a Retrofit call into one ResultCallback call: onSuccess with the body, or
 * onError with an ErrorCode code and message. handleResponse sorts responses into success, the
 * unauthorized code and everything else, while handleFailure handles thrown errors. A given timing
 * key is stopped on success and cancelled on each error path. A given event name makes failed
 * responses get logged as non-fatal with device details.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.logging.AppLogger
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.core.network.bff.AttestationException
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

open class BffErrorHandler {

    companion object {
        // Receives every AttestationException that ends a request
        val exceptionReporter = MutableLiveData<Exception?>(null)

        /**
         * An empty or "{}" body on a BFF call means the attestation payload was rejected. Any
         * other body, including null, or any non-BFF call gives the plain unauthorized error; a
         * null body with isBff true takes the else branch.
         */
        fun handleUnauthorized(responseBody: String?, callback: ResultCallback, isBff: Boolean, nonFatalEvent: String?) {
            if ((responseBody?.isEmpty() == true || responseBody == "{}") && isBff) {
                nonFatalEvent?.let {
                    ErrorReporter.logNonFatal(it, "Error",
                        Exception("bff attestation unauthorized error: $responseBody , ${ErrorReporter.describeDevice()}"))
                }
                callback.onError(
                    ErrorCode.BFF_ATTESTATION_PAYLOAD_ERROR.code,
                    ErrorCode.BFF_ATTESTATION_PAYLOAD_ERROR.message
                )
            } else {
                nonFatalEvent?.let {
                    ErrorReporter.logNonFatal(it, "Error",
                        Exception("unauthorized error: $responseBody , isBff: $isBff , ${ErrorReporter.describeDevice()}"))
                }
                callback.onError(
                    ErrorCode.UNAUTHORIZED_ERROR.code,
                    ErrorCode.UNAUTHORIZED_ERROR.message
                )
            }
        }

        /**
         * Attestation failures become GENERAL_ERROR and are posted to exceptionReporter, and every
         * other throwable is reported as NETWORK_ERROR. postValue may be called from any thread,
         * but observers may see only the latest of several quick posts.
         */
        fun handleFailure(t: Throwable, callback: ResultCallback, timingKey: String?) {
            AppLogger.e(t)
            timingKey?.let {
                MPulseAnalyticsHelper.cancelTimer(it)
            }
            if (t is AttestationException) {
                exceptionReporter.postValue(t)
                callback.onError(
                    ErrorCode.GENERAL_ERROR.code,
                    ErrorCode.GENERAL_ERROR.message
                )
            } else {
                callback.onError(
                    ErrorCode.NETWORK_ERROR.code,
                    ErrorCode.NETWORK_ERROR.message
                )
            }
        }

        /**
         * Adds a trailing slash only when one is missing: "base" becomes "base/", "base/" stays as
         * it is, and an empty string becomes "/".
         */
        fun appendSlash(url: String): String {
            return if (!url.endsWith("/")) {
                "$url/"
            } else {
                url
            }
        }
    }

    fun handleResponse(
        response: Response<Any?>,
        callback: ResultCallback,
        timingKey: String? = null,
        nonFatalEvent: String? = null,
        isBff: Boolean = true
    ) {
        // Success needs both a successful code and a non-null body, so a successful response with
        // no body falls through to the checks below.
        if (response.body() != null && response.isSuccessful) {
            timingKey?.let {
                MPulseAnalyticsHelper.stopTimer(it)
            }
            callback.onSuccess(response.body()!!)
        } else if (response.code() == ErrorCode.UNAUTHORIZED_ERROR.code) {
            timingKey?.let {
                MPulseAnalyticsHelper.cancelTimer(it)
            }
            // string() reads and closes the error body stream, so it is read once here and passed
            // on.
            handleUnauthorized(response.errorBody()?.string(), callback, isBff, nonFatalEvent)
        } else {
            timingKey?.let {
                MPulseAnalyticsHelper.cancelTimer(it)
            }
            nonFatalEvent?.let {
                ErrorReporter.logNonFatal(it, "Error",
                    Exception( "onRequestResponse error: " +
                            "(${response.code()} , " +
                            "${response.code()}) , " +
                            "isBff: $isBff , " +
                            ErrorReporter.describeDevice()))
            }
            callback.onError(
                ErrorCode.GENERAL_ERROR.code,
                ErrorCode.GENERAL_ERROR.message
            )
        }
    }
}
