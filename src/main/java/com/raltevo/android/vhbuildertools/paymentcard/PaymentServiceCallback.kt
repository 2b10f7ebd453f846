/*
 * Retrofit callback that turns a card-retrieval response into a card list or an error code for a
 * ResultCallback. Both callbacks start a fresh coroutine on the main dispatcher, so the
 * ResultCallback and the timer are reached from the main thread. A 200 with a body succeeds and
 * stops the timer; every other response cancels the timer, with unauthorized replies handed to
 * BffErrorHandler and the rest logged as non-fatal and reported as GENERAL_ERROR. Transport
 * failures go straight to BffErrorHandler with the timer id.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

/**
 * timerId is nullable; each stop or cancel below is skipped when it is null.
 */
class PaymentServiceCallback(
    private val service: CartResponseHelper,
    private val callback: ResultCallback,
    private val timerId: String?
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        CoroutineScope(Dispatchers.Main).launch {
            BffErrorHandler.handleFailure(t, callback, timerId)
        }
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        CoroutineScope(Dispatchers.Main).launch {

            try {
                val responseBody = response.body()
                val httpResponse = response.raw()
                // isSuccessful covers codes 200 to 299; a 2xx reply with a null body falls to the
                // else branch and is handled like an HTTP error.
                if (responseBody != null && httpResponse.isSuccessful) {
                    val payload = responseBody.string()
                    val message = httpResponse.message
                    val statusCode = httpResponse.code
                    // Only exactly 200 counts; another 2xx with a body, such as 201, goes to the
                    // error branch below.
                    if (statusCode == 200) {
                        // Unparseable JSON makes isSuccess false, which still ends as a success
                        // with an empty list; a null parse result, as Gson gives for an empty
                        // payload, throws here and lands in the outer catch.
                        var isSuccess = try {
                            !Gson().fromJson(payload, CardRetrievalResponse::class.java).isEmpty()
                        } catch (jse: JsonSyntaxException) {
                            false
                        }
                        if (isSuccess) {
                            val responseCards = Gson().fromJson(
                                payload,
                                CardRetrievalResponse::class.java
                            )
                            if (timerId != null) {
                                MPulseAnalyticsHelper.stopTimer(timerId)
                            }
                            // Null or empty cards both become emptyList, so onSuccess never
                            // receives null here.
                            val cards = if (responseCards.cards.isNullOrEmpty()) {
                                emptyList()
                            } else {
                                responseCards.cards
                            }
                            callback.onSuccess(cards)
                        } else {
                            if (timerId != null) {
                                MPulseAnalyticsHelper.stopTimer(timerId)
                            }
                            callback.onSuccess(emptyList<Any>())
                        }
                    } else {
                        if (timerId != null) {
                            MPulseAnalyticsHelper.cancelTimer(timerId)
                        }
                        val errorMessage = "onGetPaymentCardResponse success but not 200: $payload , ($message , $statusCode) , ${ErrorReporter.describeDevice()}"
                        val ex = Exception(errorMessage)
                        ErrorReporter.logNonFatal("payment_card_service_error", "Error", ex)
                        val generalError = ErrorCode.GENERAL_ERROR
                        callback.onError(generalError.code, generalError.message)
                    }
                } else {
                    // A failed or body-less reply whose code matches UNAUTHORIZED_ERROR is
                    // delegated with its error body text, which is null when there is no error
                    // body.
                    if (httpResponse.code == ErrorCode.UNAUTHORIZED_ERROR.code) {
                        if (timerId != null) {
                            MPulseAnalyticsHelper.cancelTimer(timerId)
                        }
                        val errorBody: ResponseBody? = response.errorBody()
                        BffErrorHandler.handleUnauthorized(errorBody?.string(), callback, true, "payment_card_service_error")
                        // Returning here keeps the generic branch from also cancelling the timer
                        // and sending a second onError.
                        return@launch
                    }
                    if (timerId != null) {
                        MPulseAnalyticsHelper.cancelTimer(timerId)
                    }
                    val errorMessage = "onGetPaymentCardResponse error: (" +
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
                val errorMessage = "onGetPaymentCardResponse exception: " + ex.message +
                        " , " + ErrorReporter.describeDevice()
                val finalException = Exception(errorMessage)
                ErrorReporter.logNonFatal("payment_card_service_error", "Error", finalException)
                val generalError = ErrorCode.GENERAL_ERROR
                callback.onError(generalError.code, generalError.message)
            }
        }
    }
}
