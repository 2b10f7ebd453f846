package com.raltevo.android.vhbuildertools.paymentcard

import com.google.gson.Gson
import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import okhttp3.ResponseBody
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

/**
 * Finishes one service response: a successful body is read as responseClazz and passed on; an
 * unauthorised answer and every other failure go through the shared error handling. An empty
 * timer id times nothing.
 */
class ErrorResponseCoroutine(
    private val cartResponseHelper: CartResponseHelper,
    private val responseClazz: Class<*>,
    private val response: Response<ResponseBody?>,
    private val callback: ResultCallback,
    private val mPulseTimerId: String?
) {
    fun execute() {
        val timer = mPulseTimerId?.takeIf { it.isNotEmpty() }
        val body = response.body()
        if (response.isSuccessful && body != null) {
            val parsed = try {
                Gson().fromJson(body.string(), responseClazz)
            } catch (e: Exception) {
                null
            }
            if (parsed != null) {
                timer?.let { MPulseAnalyticsHelper.stopTimer(it) }
                callback.onSuccess(parsed)
                return
            }
        }
        timer?.let { MPulseAnalyticsHelper.cancelTimer(it) }
        if (response.code() == ErrorCode.UNAUTHORIZED_ERROR.code) {
            BffErrorHandler.handleUnauthorized(response.errorBody()?.string(), callback, true, null)
        } else {
            // A refusal's body names its reason (a card or account issue has the app's own message).
            val (message, code) = runCatching { CartResponseHelper.parseErrorCode(response.errorBody()?.string()) }
                .getOrDefault(ErrorCode.GENERAL_ERROR.message to ErrorCode.GENERAL_ERROR.code)
            callback.onError(code, message)
        }
    }
}
