package com.raltevo.android.vhbuildertools.payment

import com.raltevo.android.vhbuildertools.apierror.BffErrorHandler
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.basket.SessionDetailsRequest
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.cardapi.CardApi
import com.raltevo.android.vhbuildertools.cardapi.CreditApi
import com.raltevo.android.vhbuildertools.cardapi.PaymentApi
import com.raltevo.android.vhbuildertools.cardtype.PaymentChannel
import com.raltevo.android.vhbuildertools.cart.CartRepository
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.checkout3.CheckoutResponse
import com.raltevo.android.vhbuildertools.credit3.PayViaCreditRequest
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthRequest
import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthResponse
import com.raltevo.android.vhbuildertools.digitalauth.MidDetailsResponse
import com.raltevo.android.vhbuildertools.errormapping.CardTypeRegistry
import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse
import com.raltevo.android.vhbuildertools.payerauth.FlexKeyRequest
import com.raltevo.android.vhbuildertools.payerauth.FlexKeyResponse
import com.raltevo.android.vhbuildertools.payerauth.JWTRequest
import com.raltevo.android.vhbuildertools.payerauth.JWTResponse
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthEnrollmentRequest
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthEnrollmentResponse
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationRequest
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationResponse
import com.raltevo.android.vhbuildertools.payerauth.PaymentCardValidationRequest
import com.raltevo.android.vhbuildertools.payment3.PlaceOrderPayment
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.Serializable
import kotlin.coroutines.resume

/** A service's base URL on the mobile gateway that remote configuration names. */
internal fun gatewayUrl(service: String): String =
    BffErrorHandler.appendSlash(
        RemoteConfigManager.instance.getMobileGatewayConfig(false)
            .let { url -> "${url?.scheme}://${url?.host}:${url?.port}${url?.path}" }
    ) + service

/**
 * The payment in progress (checkout or My Account), shared by the payment screens: the request
 * prepared from the form, the saved cards by token, and the order payment built up as the payment
 * services answer. Each call goes to the payment services under the mobile gateway; an answer that
 * fails or cannot be read leaves the payment as it was (nothing is ever authorised here by itself).
 */
class PaymentSession private constructor() {

    /** The request prepared from the payment form: a card payment or a digital (Google Pay) one. */
    data class PaymentRequest(
        val cardValidationRequest: PaymentCardValidationRequest? = null,
        val digitalAuthRequest: DigitalAuthRequest? = null
    ) : Serializable

    var paymentRequest: PaymentRequest? = null
    var placeOrderPayment: PlaceOrderPayment? = null
    /** The saved cards by token, as the card list calls last stored them. */
    val savedCards: MutableMap<String, PaymentCardResponse> get() = CardTypeRegistry.instance.cards

    private val responseHelper = CartResponseHelper()

    private val paymentApi: PaymentApi by lazy {
        ServiceFactory.createService(PaymentApi::class.java, gatewayUrl("payment-transaction-service/"), true)
    }

    private val cardApi: CardApi by lazy {
        ServiceFactory.createService(CardApi::class.java, gatewayUrl("payment-card-service/"), true)
    }

    /** Why the last call failed (the service's message and its ErrorCode), for the page to show. */
    var lastFailure: Pair<String, Int>? = null
        private set

    private val creditApi: CreditApi by lazy {
        ServiceFactory.createService(CreditApi::class.java, gatewayUrl("credit-wrapper-service/"), true)
    }

    fun updateCardValidationRequest(request: PaymentCardValidationRequest) {
        paymentRequest = PaymentRequest(cardValidationRequest = request)
    }

    fun updateDigitalAuthRequest(request: DigitalAuthRequest) {
        paymentRequest = PaymentRequest(digitalAuthRequest = request)
    }

    /** Runs the call and reads its body as [type]; null when the call fails or the body is an error. */
    private suspend fun <T> call(type: Class<T>, serviceCall: () -> Call<ResponseBody>): T? =
        suspendCancellableCoroutine { continuation ->
            responseHelper.callServiceWithType(serviceCall, object : ResultCallback {
                override fun onSuccess(result: Any?) {
                    if (continuation.isActive) continuation.resume(if (type.isInstance(result)) type.cast(result) else null)
                }

                override fun onError(code: Int, message: String?) {
                    lastFailure = (message ?: ErrorCode.GENERAL_ERROR.message) to code
                    if (continuation.isActive) continuation.resume(null)
                }
            }, type)
        }

    suspend fun generateFlexKey(websiteIdentifier: String, cardMode: String, isNewCard: Boolean): FlexKeyResponse? =
        call(FlexKeyResponse::class.java) {
            paymentApi.submitFlexKey(
                cardMode,
                FlexKeyRequest(websiteIdentifier = websiteIdentifier),
                true,
                "application/json;version=2",
                "application/json"
            )
        }

    suspend fun enrollPayerAuth(request: PayerAuthEnrollmentRequest, sessionId: String): PayerAuthEnrollmentResponse? =
        call(PayerAuthEnrollmentResponse::class.java) {
            paymentApi.authenticateCard(request, true, "application/json;version=2", "application/json")
        }

    /** Authorises the card request of the order payment; its answer is kept as the card auth response. */
    suspend fun authorizePaymentCard(): PayerAuthValidationResponse? {
        val request = placeOrderPayment?.cardAuthRequest ?: return null
        val response = call(PayerAuthValidationResponse::class.java) {
            paymentApi.authorizeCard(request, true, "application/json;version=2", "application/json")
        }
        if (response != null) {
            placeOrderPayment?.cardAuthResponse = response
        }
        return response
    }

    /**
     * The card chain after device profiling and the flex key, for the card request prepared from
     * the form: the BIN check, the 3-D Secure JWT, the enrolment and the authorisation. The
     * enrolment's challenge (an ACS URL) is not taken here: without one the payment goes straight
     * to authorisation, as a frictionless one does. Returns null once the card is authorised (kept
     * as the order payment), else the message and ErrorCode code the page shows.
     */
    suspend fun payByCard(flexKey: FlexKeyResponse?): Pair<String, Int>? {
        val general = ErrorCode.GENERAL_ERROR.message to ErrorCode.GENERAL_ERROR.code
        val request = paymentRequest?.cardValidationRequest ?: return general
        if (flexKey == null) return lastFailure ?: general
        lastFailure = null
        // A BIN the card service does not take is declined: another card is needed.
        val binCheck = runCatching {
            cardApi.getBinDetails(request.bin.toLong(), true, "application/json;version=2", "application/json").execute().body()
        }.getOrNull()
        if (binCheck?.code != "SUCCESS") return ErrorCode.PAYMENT_DECLINE_USE_ANOTHER_CARD.run { message to code }
        val jwt = call(JWTResponse::class.java) {
            paymentApi.requestJwt(JWTRequest(request.cartId, request.amount, request.tradingTitleId), true, "application/json;version=2", "application/json")
        } ?: return lastFailure ?: general
        val panSuffix = request.lastFourDigits
        val enrolment = enrollPayerAuth(
            PayerAuthEnrollmentRequest(
                request.cartId, request.amount, request.expiryMonth, request.expiryYear, flexKey.keyId,
                request.cardToken.ifEmpty { null }, request.cardType, request.billingAddress, request.email, jwt.token,
                request.tradingTitleId, journeyType = request.journeyType, bin = request.bin, panSuffix = panSuffix,
                instrumentToken = savedCards[request.cardToken]?.instrumentToken
            ), jwt.token
        ) ?: return lastFailure ?: general
        if (!enrolment.invokeRingfencing) {
            return (enrolment.message ?: ErrorCode.PAYMENT_DECLINE_USE_ANOTHER_CARD.message) to ErrorCode.PAYMENT_DECLINE_USE_ANOTHER_CARD.code
        }
        placeOrderPayment = PlaceOrderPayment(
            cardAuthRequest = PayerAuthValidationRequest(
                request.cartId, request.amount, request.expiryMonth, request.expiryYear, flexKey.keyId,
                request.cardToken.ifEmpty { null }, request.cardType, request.billingAddress, request.email,
                enrolment.processorTransactionId, request.tradingTitleId, jwtToken = jwt.token,
                defaultCardIndicator = request.setAsDefault, saveCardIndicator = request.saveCard,
                journeyType = request.journeyType, bin = request.bin, panSuffix = panSuffix
            )
        )
        val authorised = authorizePaymentCard() ?: return lastFailure ?: general
        return if (authorised.status == "AUTHORIZED") null else (authorised.message ?: general.first) to general.second
    }

    /** A digital payment is only kept on the order payment once the service has answered it. */
    suspend fun authorizeDigitalPayment(request: DigitalAuthRequest): DigitalAuthResponse? {
        val response = call(DigitalAuthResponse::class.java) { paymentApi.authorizeDigital(request) }
        if (response != null) {
            placeOrderPayment = PlaceOrderPayment(digitalAuthRequest = request, digitalAuthResponse = response)
        }
        return response
    }

    /** A credit payment is kept on the order payment only when the service accepts it. */
    fun payViaCredit(request: PayViaCreditRequest, tradingTitleId: String): CheckoutResponse? {
        val response = runCatching { creditApi.payViaCredit(request).execute() }.getOrNull()
        val body = response?.takeIf { it.isSuccessful }?.body()
        if (body == null) {
            // The app's own message for the service's answer (a decline names its code).
            lastFailure = runCatching { CartResponseHelper.parseErrorCode(response?.errorBody()?.string()) }
                .getOrDefault(ErrorCode.GENERAL_ERROR.message to ErrorCode.GENERAL_ERROR.code)
            return null
        }
        placeOrderPayment = PlaceOrderPayment(
            placeOrderPayment?.cardAuthRequest,
            placeOrderPayment?.cardAuthResponse,
            request,
            BrandHelper.getCreditPrefix(tradingTitleId),
            placeOrderPayment?.digitalAuthRequest,
            placeOrderPayment?.digitalAuthResponse
        )
        return body
    }

    /** Sends the session details for the current cart; false without a cart or when refused. */
    fun updateSessionDetails(request: SessionDetailsRequest): Boolean {
        val cartId = CartService.getInstance().getCartId()
        if (cartId.isNullOrEmpty()) {
            return false
        }
        return runCatching {
            CartRepository.getCartService().updateSessionDetails(cartId, request).execute().isSuccessful
        }.getOrDefault(false)
    }

    fun getMidDetails(accountTradingTitleId: String, isMyAccountPayment: Boolean): MidDetailsResponse? {
        val headers = HashMap<String, String>()
        headers["X-NBA-Mid-Details-Service"] = "DPS"
        return runCatching {
            paymentApi.getMidDetails(accountTradingTitleId, PaymentChannel.MOBILE_APP.value, headers).execute()
                .takeIf { it.isSuccessful }?.body()
        }.getOrNull()
    }

    companion object {
        @Volatile
        private var instance: PaymentSession? = null

        @JvmStatic
        fun getInstance(): PaymentSession =
            instance ?: synchronized(this) { instance ?: PaymentSession().also { instance = it } }
    }
}
