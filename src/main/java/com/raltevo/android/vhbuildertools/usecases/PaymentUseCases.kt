package com.raltevo.android.vhbuildertools.usecases

import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.cardapi.CardApi
import com.raltevo.android.vhbuildertools.cardapi.CreditApi
import com.raltevo.android.vhbuildertools.checkout.callbacks.CreditWrapperCallback
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2.PaymentStep
import com.raltevo.android.vhbuildertools.credit3.CreditDetailsResponse
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.customerdetails.CustomerDetailsService
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.errormapping.CardTypeRegistry
import com.raltevo.android.vhbuildertools.i60.PaymentCardResponse
import com.raltevo.android.vhbuildertools.payment.gatewayUrl
import com.raltevo.android.vhbuildertools.paymentcard.AddEditCardRequest
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.web.ServiceFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * The payment screen's loads (customer details, credit wrapper, saved cards) and the saved-card
 * edit, each a call to its service under the mobile gateway. Failures reach the caller as an
 * [ApiFailObject] tagged with the payment step they belong to.
 */
class PaymentUseCases(private val scope: CoroutineScope) {

    /** The card to pay with once cards have loaded (true, card or null), or a card error (false, null). */
    val cardSelectionLive = MutableLiveData<Event<Pair<Boolean, PaymentCardResponse?>>>()
    val selectedCardLive: MutableLiveData<Event<Pair<Boolean, PaymentCardResponse?>>> get() = cardSelectionLive

    /** The credit details last loaded (the account's balances), for the screens that show them. */
    val creditDetailsLive = MutableLiveData<CreditDetailsResponse>()

    private val responseHelper = CartResponseHelper()

    private val cardApi: CardApi by lazy {
        ServiceFactory.createService(CardApi::class.java, gatewayUrl("payment-card-service/"), true)
    }

    private val creditApi: CreditApi by lazy {
        ServiceFactory.createService(CreditApi::class.java, gatewayUrl("credit-wrapper-service/"), true)
    }

    private fun failure(step: PaymentStep, onFailure: (ApiFailObject) -> Unit): (String, Int) -> Unit =
        { message, code -> onFailure(ApiFailObject(step.ordinal, message, code, false)) }

    /** [amount] only shapes the bundled answer of the mock environment; the live call sends none. */
    fun getCreditWrapper(
        amount: BigDecimal?,
        onCreditWrapperSuccess: (CreditDetailsResponse) -> Unit,
        onFailure: (ApiFailObject) -> Unit
    ) {
        val callback = CreditWrapperCallback({ creditDetailsLive.postValue(it); onCreditWrapperSuccess(it) }, failure(PaymentStep.INIT_CREDIT_WRAPPER, onFailure))
        scope.launch(Dispatchers.IO) {
            responseHelper.callServiceWithType(
                { creditApi.getCreditDetails(true, "application/json;version=2", "application/json") },
                callback,
                CreditDetailsResponse::class.java
            )
        }
    }

    /** [refresh] asks for the details again even when some are held: the service is always asked. */
    fun getCustomerDetails(
        refresh: Boolean,
        onCustomerDetailsSuccess: (CustomerDetailsResponse) -> Unit,
        onFailure: (ApiFailObject) -> Unit
    ) {
        val onError = failure(PaymentStep.INIT_CUSTOMER_DETAILS, onFailure)
        val callback = object : ResultCallback {
            override fun onSuccess(result: Any?) {
                if (result is CustomerDetailsResponse) onCustomerDetailsSuccess(result)
                else onError(ErrorCode.GENERAL_ERROR.message, ErrorCode.GENERAL_ERROR.code)
            }

            override fun onError(code: Int, message: String?) {
                onError(message ?: "", code)
            }
        }
        scope.launch(Dispatchers.IO) {
            CustomerDetailsService.create(true).loadCustomerDetails(callback, false)
        }
    }

    /** Refills the saved-card registry by token from the card service. */
    fun getPaymentCards(
        onPaymentCardSuccess: (List<PaymentCardResponse>) -> Unit,
        onFailure: (ApiFailObject) -> Unit
    ) {
        val onError = failure(PaymentStep.INIT_CARD, onFailure)
        val callback = object : ResultCallback {
            override fun onSuccess(result: Any?) {
                val cards = (result as? Array<*>)?.filterIsInstance<PaymentCardResponse>() ?: emptyList()
                CardTypeRegistry.instance.cards.run {
                    clear()
                    cards.forEach { card -> card.token?.let { put(it, card) } }
                }
                // The card to pay with: the default saved card, else the first, else none (a new card).
                cardSelectionLive.postValue(Event(Pair(true, cards.firstOrNull { it.defaultCardIndicator == true } ?: cards.firstOrNull())))
                onPaymentCardSuccess(cards)
            }

            override fun onError(code: Int, message: String?) {
                onError(message ?: "", code)
            }
        }
        scope.launch(Dispatchers.IO) {
            responseHelper.callServiceWithType(
                { cardApi.getCard(true, "application/json;version=2", "application/json") },
                callback,
                Array<PaymentCardResponse>::class.java
            )
        }
    }

    fun editPaymentCard(
        token: String,
        request: AddEditCardRequest,
        onEditSuccess: () -> Unit,
        onFailure: (ApiFailObject) -> Unit
    ) {
        val onError = failure(PaymentStep.INIT_CARD, onFailure)
        val callback = object : ResultCallback {
            override fun onSuccess(result: Any?) {
                if (result is PaymentCardResponse && result.token != null) {
                    CardTypeRegistry.instance.addCard(result.token, result)
                }
                onEditSuccess()
            }

            override fun onError(code: Int, message: String?) {
                onError(message ?: "", code)
            }
        }
        scope.launch(Dispatchers.IO) {
            responseHelper.callServiceWithType(
                { cardApi.updateCard(token, request, true, "application/json;version=2", "application/json") },
                callback,
                PaymentCardResponse::class.java
            )
        }
    }
}
