/*
 * Adapts a Retrofit callback over raw response bodies to a ResultCallback, and delivers every
 * outcome on the main dispatcher. A successful HTTP response with a body is passed through
 * untouched. Any other response has its error body parsed as an AntavoErrorResponse to pick the
 * code and message, with GENERAL_ERROR filling in for a missing body, a missing field or
 * unparseable JSON. Transport failures are handed to BffErrorHandler.handleFailure instead.
 */
package com.raltevo.android.vhbuildertools.loyalty

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.error.AntavoErrorResponse
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.logging.AppLogger
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoyaltyCallback(
    private val repository: LoyaltyRepository,
    private val callback: ResultCallback
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Switches to the main dispatcher so that ResultCallback implementations can set LiveData
        // values directly.
        CoroutineScope(Dispatchers.Main).launch {
            BffErrorHandler.handleFailure(t, callback,null)
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        CoroutineScope(Dispatchers.Main).launch {
            val body = response.body()
            // Both checks are needed: a 2xx response can still carry a null body, which then takes
            // the error path below and ends as GENERAL_ERROR.
            if (body!=null && response.raw().isSuccessful) {
                callback.onSuccess(body)
            } else {
                try {
                    // A null here means there is no error body to read, so the general error is
                    // reported without parsing.
                    val errorResponseString = response.errorBody()?.charStream()?.readText()
                    if(errorResponseString != null) {
                        val errorResponse = Gson().fromJson(
                            errorResponseString,
                            AntavoErrorResponse::class.java
                        )
                        val errorMessage =
                            errorResponse?.error?.message ?: ErrorCode.GENERAL_ERROR.message
                        val errorCode = errorResponse?.error?.code ?: ErrorCode.GENERAL_ERROR.code
                        callback.onError(errorCode, errorMessage)
                    } else callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
                } catch (e: JsonSyntaxException) {
                    AppLogger.debug("loyalty onLoyaltyRequestResponse $e")
                    callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
                }
            }
        }
    }

}
