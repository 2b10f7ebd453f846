/*
 * Runs Retrofit calls that return raw ResponseBody and classifies JSON bodies for cart and payment
 * flows. Each instance method launches a coroutine on the IO dispatcher, calls the supplied
 * factory there to build the Call, and hands the response to a helper that parses it and reports
 * to the ResultCallback. The companion holds stateless checks that decode one JSON string against
 * several Gson models to tell a cart, an error body or payment data apart. It also maps error
 * codes to (message, code) pairs, clearing the shared CartService cart for some codes.
 */
package com.raltevo.android.vhbuildertools.paymentcard

import com.raltevo.android.vhbuildertools.basket.CheckoutCart
import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.cart.CartService
import okhttp3.ResponseBody
import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthResponse
import com.raltevo.android.vhbuildertools.payerauth.FlexKeyResponse
import com.raltevo.android.vhbuildertools.payerauth.JWTResponse
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthEnrollmentResponse
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationResponse
import com.raltevo.android.vhbuildertools.config5.AppConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Call
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.checkout3.CheckoutResponse
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import kotlin.io.readBytes
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.helpers.analytics.MPulseAnalyticsHelper

@Suppress("TooManyFunctions")
open class CartResponseHelper : BffErrorHandler() {

    /**
     * enqueue returns at once, and Retrofit calls onResponse or onFailure later; each of them
     * launches a further IO coroutine, so no parsing or callback work happens on the Retrofit
     * callback thread.
     */
    fun callServiceAsync(
        serviceCall: () -> Call<ResponseBody>,
        callback: ResultCallback,
        classType: Class<*>
    ) {
            CoroutineScope(IO).launch {
                serviceCall().enqueue(object : Callback<ResponseBody?> {
                    override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                        // runCatching covers only the launch call, which returns right away; an
                        // exception thrown inside ErrorResponseCoroutine.execute is not caught
                        // here.
                        kotlin.runCatching {
                            CoroutineScope(IO).launch {
                                ErrorResponseCoroutine(
                                    cartResponseHelper = this@CartResponseHelper,
                                    responseClazz = classType,
                                    response = response,
                                    callback = callback,
                                    mPulseTimerId = ""
                                ).execute()
                            }
                        }
                    }

                    // Transport failures such as no network land here rather than in onResponse,
                    // and the throwable goes to handleFailure with an empty timer id because this
                    // path starts no timer.
                    override fun onFailure(
                        call: Call<ResponseBody?>,
                        t: Throwable,
                    ) {
                        CoroutineScope(IO).launch {
                            handleFailure(t, callback, "")
                        }

                    }
                })
        }
    }

    /**
     * Unlike the other callers, this passes no CartResponseHelper; PaymentServiceCallHelper gets
     * only the call factory, the callback and the class the body should decode to.
     */
    fun callServiceWithType(
        serviceCall: () -> Call<ResponseBody>,
        callback: ResultCallback,
        classType: Class<*>
    ) {
        CoroutineScope(IO).launch {
            PaymentServiceCallHelper(
                serviceCall = serviceCall,
                callback = callback,
                responseClazz = classType
            ).execute()
        }
    }


    /**
     * cartEventName becomes the helper's timer id, and nonFatalEvent its event name.
     */
    fun callServiceWithEvent(
        serviceCall: () -> Call<ResponseBody>,
        callback: ResultCallback,
        cartEventName: String?,
        nonFatalEvent: String,
    ) {
        CoroutineScope(IO).launch {
            ServiceCallHelper(
                mPulseTimerId = cartEventName,
                serviceCall = serviceCall,
                cartResponseHelper = this@CartResponseHelper,
                callback = callback,
                mPulseEventName = nonFatalEvent
            ).execute()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        /**
         * The timer starts inside the coroutine just before enqueue, so its id covers the network
         * round trip. ShoppingCartCallback takes its arguments by position, and mPulseTimerId sits
         * between checkIfCartIsEmpty and isGetCart, so adding a parameter means keeping that
         * order.
         */
        @Suppress("LongParameterList")
        fun runServiceCall(
            cartResponseHelper: CartResponseHelper,
            serviceCall: () -> Call<ResponseBody>,
            callback: ResultCallback,
            clearCartForDataError: Boolean = false,
            isAddPromoRequest: Boolean = false,
            checkIfCartIsEmpty: Boolean = false,
            isGetCart: Boolean = false,
            cartId: String? = null
        ) {
            CoroutineScope(IO).launch {
                val mPulseTimerId = MPulseAnalyticsHelper.startTimer("cart_call")
                serviceCall().enqueue(
                    ShoppingCartCallback(
                        cartResponseHelper,
                        callback,
                        clearCartForDataError,
                        isAddPromoRequest,
                        checkIfCartIsEmpty,
                        mPulseTimerId,
                        isGetCart,
                        cartId
                    )
                )
                return@launch
            }
        }

        /**
         * Reads the whole asset into memory and decodes it as UTF-8; AssetManager.open throws an
         * IOException when no asset has that name.
         */
        fun readAssetFile(fileName: String): String {
            return MainApplication.application
                .applicationContext.assets.open(fileName)
                .readBytes()
                .toString(charset = Charsets.UTF_8)
        }

        /**
         * Returns (message, code). For example, {"code":"CARD_OR_ACCOUNT_ISSUE"} gives
         * TRANSACTION_CARD_OR_ACCOUNT_ISSUE's pair, while any other code, or JSON that Gson
         * rejects with JsonSyntaxException, gives GENERAL_ERROR's pair.
         */
        @Throws
        fun parseErrorCode(jsonString: String?): Pair<String, Int> {
            return try {
                val decodedModel = Gson().fromJson(
                    jsonString,
                    CheckoutResponse::class.java
                )
                if (decodedModel.code == "CARD_OR_ACCOUNT_ISSUE") {
                    ErrorCode.TRANSACTION_CARD_OR_ACCOUNT_ISSUE.run {
                        message to code
                    }
                } else {
                    ErrorCode.GENERAL_ERROR.run {
                        message to code
                    }
                }
            } catch (e: JsonSyntaxException) {
                ErrorCode.GENERAL_ERROR.run {
                    message to code
                }
            }
        }

        /**
         * Returns true only when the body decodes to a CheckoutCart whose isEmpty() is false.
         * Malformed JSON returns false and, only when triggerNonFatalEvent is set, logs a
         * non-fatal error under "shopping_cart_service_error".
         */
        @Throws
        @Suppress("TooGenericExceptionCaught")
        fun isCheckoutCart(jsonString: String?, triggerNonFatalEvent: Boolean) =
            try {
                val decodedModel = Gson().fromJson(
                    jsonString,
                    CheckoutCart::class.java
                )
                !decodedModel.isEmpty()
            } catch (e: JsonSyntaxException) {
                if (triggerNonFatalEvent) {
                    val error = Exception("isCheckoutCartObject JsonSyntaxException: $e")
                    ErrorReporter.logError(error, "shopping_cart_service_error")
                }
                false
            }

        /**
         * Returns true when the body decodes to a CheckoutResponse that is not empty by its own
         * isEmpty(), and false when Gson throws JsonSyntaxException.
         */
        @Throws
        @Suppress("TooGenericExceptionCaught")
        fun isErrorResponse(jsonString: String?) =
            try {
                val decodedModel = Gson().fromJson(
                    jsonString,
                    CheckoutResponse::class.java
                )
                decodedModel.isEmpty().not()
            } catch (e: JsonSyntaxException) {
                false
            }

        /**
         * Gson ignores keys a model does not declare by default, so the same string decodes into
         * all five types. The body counts as payment data when any one marker is non-null: keyId,
         * token, processorTransactionId, currency or status. For example, {"keyId":"k"} gives
         * true, while {"foo":1} leaves every marker null and gives false.
         */
        @Throws
        @Suppress("TooGenericExceptionCaught")
        fun hasPaymentData(jsonString: String?): Boolean {
            return try {
                val flexKeyResponse = Gson().fromJson(jsonString, FlexKeyResponse::class.java)
                val jwtResponse = Gson().fromJson(jsonString, JWTResponse::class.java)
                val payerAuthEnrollmentResponse =
                    Gson().fromJson(jsonString, PayerAuthEnrollmentResponse::class.java)
                val payerAuthValidationResponse =
                    Gson().fromJson(jsonString, PayerAuthValidationResponse::class.java)
                val digitalAuthResponse = Gson().fromJson(jsonString, DigitalAuthResponse::class.java)
                !(flexKeyResponse.keyId == null && jwtResponse.token == null && payerAuthEnrollmentResponse.processorTransactionId == null && payerAuthValidationResponse.currency == null && digitalAuthResponse.status == null)
            } catch (e: JsonSyntaxException) {
                false
            }
        }

        fun isMockEnvironment() : Boolean{
            // Compares against AppConfig.serviceMode as it stands at call time.
            return AppConfig.serviceMode == AppConfig.ServiceMode.Mock
        }

        /**
         * A null code falls to the else branch. mapErrorCode("DATA_ERROR", null, true) clears the
         * cart and returns (GENERAL_ERROR.message, 600), and without the flag the cart is kept.
         * "CART_PMNT_DONE" always clears the cart and uses 700. "BASKET_LIMIT_EXCEEDED" ignores
         * the server message and returns BAG_LIMIT_REACHED's fixed pair. Any other code keeps the
         * server message but takes GENERAL_ERROR's code.
         */
        fun mapErrorCode(
            code: String?,
            message: String?,
            clearCartForDataError: Boolean = false
        ): Pair<String, Int> {
            return when (code) {
                "DATA_ERROR" -> {
                    if (clearCartForDataError) CartService.getInstance().clearCart()
                    (message ?: ErrorCode.GENERAL_ERROR.message) to 600
                }
                "BASKET_LIMIT_EXCEEDED" -> {
                    ErrorCode.BAG_LIMIT_REACHED.run { this.message to this.code }
                }

                "CART_PMNT_DONE" -> {
                    CartService.getInstance().clearCart()
                    (message ?: ErrorCode.GENERAL_ERROR.message) to 700
                }

                else -> (message ?: ErrorCode.GENERAL_ERROR.message) to ErrorCode.GENERAL_ERROR.code
            }
        }
    }
}
