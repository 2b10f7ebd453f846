/*
 * Handles the result of a call that returns a raw response body and reports it to ResultCallback
 * on the main dispatcher. A successful response whose body parses as a CreditDetailsResponse that
 * is not empty and has a customer identifier goes to onSuccess, and the optional mPulse timer is
 * stopped. Every other outcome cancels the timer and reports an error: unauthorized codes through
 * BffErrorHandler.handleUnauthorized, transport failures through handleFailure, and anything else
 * as GENERAL_ERROR with a logged non-fatal.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import retrofit2.Response
import retrofit2.Call
import retrofit2.Callback
import com.raltevo.android.vhbuildertools.credit3.CreditDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import okhttp3.ResponseBody
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

internal class ResponseCallback(
    private val owner: CartResponseHelper,
    private val callback: ResultCallback,
    private val mPulseTimerId: String?
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Failures are delivered on the main dispatcher, and the timer id is passed on unchanged.
        CoroutineScope(Dispatchers.Main).launch {
            BffErrorHandler.handleFailure(t, callback, mPulseTimerId)
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val body = response.body()
                val metadata = response.raw()
                // Both conditions are needed, so a successful status with a null body falls
                // through to the status-code checks below.
                if (body != null && metadata.isSuccessful) {
                    // An OkHttp body can be read only once, so the string is kept for both parsing
                    // and the error log.
                    val responseString = body.string()
                    try {
                        val validateBody = Gson().fromJson(responseString, CreditDetailsResponse::class.java)
                        // A body that is empty or has no customer identifier is treated as invalid
                        // and falls through to the error path after this try.
                        if (!validateBody.isEmpty() && validateBody.getCustomerIdentifier() != null) {
                            val resp = Gson().fromJson(responseString, CreditDetailsResponse::class.java)
                            // The timer is stopped only on a valid success; every failure path
                            // cancels it instead.
                            mPulseTimerId?.let { MPulseAnalyticsHelper.stopTimer(it) }
                            callback.onSuccess(resp)
                            // This leaves the coroutine so the invalid-body reporting below does
                            // not run.
                            return@launch
                        }
                    } catch (ignored: JsonSyntaxException) {
                        // Malformed JSON is reported below as an invalid body
                    }
                    // Reached for a successful status whose body is malformed, empty or missing
                    // the identifier.
                    mPulseTimerId?.let { MPulseAnalyticsHelper.cancelTimer(it) }
                    ErrorReporter.logNonFatal("credit_wrapper_service_error", "Error", Exception("onGetCreditDetailsResponse success but not valid body: $responseString , (${metadata.message} , ${metadata.code}) , ${ErrorReporter.describeDevice()}"))
                    callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
                } else if (metadata.code == ErrorCode.UNAUTHORIZED_ERROR.code) {
                    mPulseTimerId?.let { MPulseAnalyticsHelper.cancelTimer(it) }
                    // The error body, if there is one, is passed on together with the event name
                    // for logging.
                    BffErrorHandler.handleUnauthorized(response.errorBody()?.string(), callback, true, "credit_wrapper_service_error")
                } else {
                    mPulseTimerId?.let { MPulseAnalyticsHelper.cancelTimer(it) }
                    ErrorReporter.logNonFatal("credit_wrapper_service_error", "Error", Exception("onGetCreditDetailsResponse error: (${metadata.message} , ${metadata.code}) , ${ErrorReporter.describeDevice()}"))
                    callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
                }
            } catch (e: Exception) {
                // Any exception in the handling above, including reading the body, ends here as a
                // general error.
                mPulseTimerId?.let { MPulseAnalyticsHelper.cancelTimer(it) }
                ErrorReporter.logNonFatal("credit_wrapper_service_error", "Error", Exception("onGetCreditDetailsResponse exception: ${e.message} , ${ErrorReporter.describeDevice()}"))
                callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            }
        }
    }
}
