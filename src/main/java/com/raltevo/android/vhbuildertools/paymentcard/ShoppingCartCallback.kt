/*
 * Turns a cart service HTTP response into an outcome on a ResultCallback, on the main dispatcher.
 * A 2xx response with a body is read once and classified: a checkout cart goes to onSuccess, an
 * error payload is mapped through CartResponseHelper.mapErrorCode, and any other body is logged.
 * Other responses take the unauthorized or HTTP-error path. The timer is stopped once a cart is
 * parsed and cancelled on the unauthorized, HTTP-error, error-payload and exception paths.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.checkout3.CheckoutResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import com.google.gson.Gson
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper
import java.math.BigDecimal

/**
 * The flags only steer outcomes. clearCartForDataError is forwarded to mapErrorCode,
 * isAddPromoRequest makes HTTP errors and unrecognised bodies report 600 (603 for a 603 status),
 * and checkIfCartIsEmpty rejects carts with a null or zero orderValue. isGetCart with cartId only
 * decides whether a mapped error is logged, and a null timerName skips every timer call.
 */
class ShoppingCartCallback(
    @JvmField val service: CartResponseHelper,
    @JvmField val callback: ResultCallback,
    @JvmField val clearCartForDataError: Boolean,
    @JvmField val isAddPromoRequest: Boolean,
    @JvmField val checkIfCartIsEmpty: Boolean,
    @JvmField val timerName: String?,
    @JvmField val isGetCart: Boolean,
    @JvmField val cartId: String?
) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        CoroutineScope(Dispatchers.Main).launch {
            // Parsing and dispatch share one try, so a malformed body, a failed read or a throwing
            // callback all end in the catch below.
            try {
                var isErrorResponse = false
                val bodyString: String
                val body = response.body()
                val raw = response.raw()

                // A 2xx status alone is not enough: a 2xx with no body, such as a 204, takes the
                // HTTP-error branch and reports a general error, or 600 for add-promo.
                if (body != null && raw.isSuccessful) {
                    // ResponseBody.string() consumes the stream, so the text is kept and reused
                    // for classification, parsing and the log messages below.
                    bodyString = body.string()
                    val isCheckoutCart = CartResponseHelper.isCheckoutCart(bodyString, true)
                    if (isCheckoutCart) {
                        val checkoutCart = Gson().fromJson(bodyString, CheckoutCart::class.java)
                        if (timerName != null) {
                            MPulseAnalyticsHelper.stopTimer(timerName)
                        }
                        if (checkIfCartIsEmpty) {
                            // Only with checkIfCartIsEmpty does a null or zero orderValue become
                            // an error; the timer has already been stopped by then.
                            if (checkoutCart!!.orderValue == null || checkoutCart.orderValue == BigDecimal.ZERO) {
                                val errorCode = ErrorCode.NO_CART_ITEMS_IN_RESPONSE
                                val dispatchErrorMessage = errorCode.message
                                callback.onError(errorCode.code, dispatchErrorMessage)
                                return@launch
                            }
                        }
                        callback.onSuccess(checkoutCart!!)
                        return@launch
                    } else {
                        isErrorResponse = CartResponseHelper.isErrorResponse(bodyString)
                    }
                } else {
                    // The error body is read at most once, either by the unauthorized handler or
                    // in the 603 branch.
                    val errorBody = response.errorBody()
                    if (raw.code == ErrorCode.UNAUTHORIZED_ERROR.code) {
                        if (timerName != null) {
                            MPulseAnalyticsHelper.cancelTimer(timerName)
                        }
                        BffErrorHandler.handleUnauthorized(
                            errorBody?.string(),
                            callback,
                            true,
                            "shopping_cart_service_error"
                        )
                        return@launch
                    }

                    if (timerName != null) {
                        MPulseAnalyticsHelper.cancelTimer(timerName)
                    }
                    val statusCode = raw.code
                    val httpMessage = raw.message
                    val describeDevice = ErrorReporter.describeDevice()
                    ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", Exception("onShoppingCartResponse error: (" + httpMessage + " , " + statusCode + ") , " + describeDevice))
                    var errorMessage = ErrorCode.GENERAL_ERROR.message
                    val errorCode: Int
                    // With add-promo and status 603, the result is 603 with the payload's message,
                    // or the general message if there is none. With add-promo and another status,
                    // such as 500, it is 600. Any other request gets GENERAL_ERROR's code.
                    if (isAddPromoRequest && statusCode == 603) {
                        errorCode = 603
                        val responseString = errorBody?.string()
                        if (responseString != null) {
                            val isError = CartResponseHelper.isErrorResponse(responseString)
                            if (isError) {
                                val respCart = Gson().fromJson(responseString, CheckoutResponse::class.java)
                                var msg = respCart.message
                                if (msg == null) {
                                    msg = ErrorCode.GENERAL_ERROR.message
                                }
                                errorMessage = msg
                            }
                        }
                    } else if (isAddPromoRequest) {
                        errorCode = 600
                    } else {
                        errorCode = ErrorCode.GENERAL_ERROR.code
                    }
                    callback.onError(errorCode, errorMessage)
                    return@launch
                }

                // This point is reached only from the successful-body branch, so bodyString is always
                // assigned here.
                val code = raw.code
                val httpMessage = raw.message
                // The body parsed as an error payload; the mapped pair holds the message first and
                // the reported code second.
                if (isErrorResponse) {
                    if (timerName != null) {
                        MPulseAnalyticsHelper.cancelTimer(timerName)
                    }
                    val checkoutResponse = Gson().fromJson(bodyString, CheckoutResponse::class.java)
                    val mappedError = CartResponseHelper.mapErrorCode(checkoutResponse.code, checkoutResponse.message, clearCartForDataError)
                    // An empty cart on a get-cart request is expected and is not reported
                    if (!isGetCart || mappedError.second != 600 || !cartId.isNullOrEmpty()) {
                        // A get-cart with no cartId that maps to 600 is skipped. A non-empty
                        // cartId, or any other code, is logged with the body and status.
                        val wrappedBody = bodyString + " , (" + httpMessage + " , " + code + ") , " + ErrorReporter.describeDevice()
                        ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", Exception("onShoppingCartResponse is error response (CheckoutResponse): " + wrappedBody))
                    }
                    val msg = mappedError.first
                    callback.onError(mappedError.second, msg)
                    return@launch
                }

                // Reached for a 2xx body that is neither a cart nor an error payload; the timer is
                // neither stopped nor cancelled on this path.
                val wrapped = "onShoppingCartResponse success but not valid body: " + bodyString + " , (" + httpMessage + " , " + code + ") , " + ErrorReporter.describeDevice()
                ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", Exception(wrapped))
                val errorCode = ErrorCode.GENERAL_ERROR
                val dispatchErrorMessage = errorCode.message
                val reportedCode: Int
                if (isAddPromoRequest) {
                    reportedCode = 600
                } else {
                    reportedCode = errorCode.code
                }
                callback.onError(reportedCode, dispatchErrorMessage)
            } catch (e: Exception) {
                // A Gson parse failure or a body-read IOException lands here and reports
                // GENERAL_ERROR's code, whatever the value of isAddPromoRequest.
                if (timerName != null) {
                    MPulseAnalyticsHelper.cancelTimer(timerName)
                }
                val message = e.message
                val wrapped = "onShoppingCartResponse exception: " + message + " , " + ErrorReporter.describeDevice()
                ErrorReporter.logNonFatal("shopping_cart_service_error", "Error", Exception(wrapped))
                val errorCode = ErrorCode.GENERAL_ERROR
                val dispatchErrorMessage = errorCode.message
                callback.onError(errorCode.code, dispatchErrorMessage)
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        // Transport failures, which have no HTTP response, are delegated on the main dispatcher
        // with the timer name.
        CoroutineScope(Dispatchers.Main).launch {
            BffErrorHandler.handleFailure(t, callback, timerName)
        }
    }
}
