/*
 * Turns a finished address lookup response into a ResultCallback call. It reads the body as text
 * and first checks whether it parses as a LoqateErrorResponse whose items all carry an error. Only
 * if that check fails is the text parsed into classType. Each failure path logs a non-fatal report
 * and calls onError with GENERAL_ERROR.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import okhttp3.ResponseBody
import com.raltevo.android.vhbuildertools.loqate.LoqateErrorResponse
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import retrofit2.Response
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

class AddressLookupResponseLambda(private val service: CartResponseHelper,
                                  private val response: Response<ResponseBody?>,
                                  private val callback: ResultCallback,
                                  private val classType: Class<Any>) {
    fun run() {
        val body = response.body()
        val httpResponse = response.raw()

        if (body != null && httpResponse.isSuccessful) {
            // body.string() reads the one-shot OkHttp body stream, so the text is kept in
            // bodyString and reused for both parses and the log message.
            val bodyString = body.string()

            var isLoqateErrorResponse = false

            // Check if its a valid success response or error response
            try {
                val errorResponse = Gson().fromJson(bodyString, LoqateErrorResponse::class.java)
                // True only when items is non-empty and no item has a null error. For example, two
                // items that both have errors give true. One error item plus one normal item gives
                // false, so that body is handled as a normal result.
                isLoqateErrorResponse = errorResponse.items.isNotEmpty() && errorResponse.items.find { it.error == null } == null
            } catch (ex: JsonSyntaxException) {
                // Ignore exception, so isLoqateErrorResponse remains false
            }

            if (isLoqateErrorResponse) {
                // A successful response may still contain error items,
                // so report it as a general error
                ErrorReporter.logNonFatal("address_lookup_service_error", "Error", Exception("onAddressLookupResponse isLoqateErrorResponse: $bodyString , (${httpResponse.message} , ${httpResponse.code}) , " + ErrorReporter.describeDevice()))
                callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
            } else {
                try {
                    val gson = Gson()

                    // The body is parsed into the class the caller supplied. Any exception here,
                    // not only a syntax error, is caught below and reported as a general error.
                    val res = gson.fromJson(
                        bodyString, classType
                    )

                    callback.onSuccess(res)
                } catch (e: Exception) {
                    ErrorReporter.logNonFatal("address_lookup_service_error", "Error", Exception("onAddressLookupResponse exception: ${e.message} , ${ErrorReporter.describeDevice()}"))

                    callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
                }
            }
        } else {
            // Reached when the body is null or the HTTP status is not successful; only the status
            // message and code are logged.
            ErrorReporter.logNonFatal("address_lookup_service_error", "Error", Exception("onAddressLookupResponse error: (${httpResponse.message} , ${httpResponse.code}) , " + ErrorReporter.describeDevice()))

            callback.onError(ErrorCode.GENERAL_ERROR.code, ErrorCode.GENERAL_ERROR.message)
        }
    }
}
