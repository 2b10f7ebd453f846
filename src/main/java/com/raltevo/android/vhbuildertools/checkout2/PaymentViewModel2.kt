/*
 * Drives the checkout and make-a-payment screens. It loads customer details, the credit account,
 * saved cards and Google Pay merchant details, and records each load's status under a PaymentStep
 * ordinal. State and one-shot events go out as LiveData for the payment screen to observe. A
 * payment starts in startPayment, which updates the session details and runs device profiling;
 * continueAfterTmx then follows the stored NextStep into the card, credit or Google Pay chain, and
 * card and credit outcomes end in onCardPaymentDone on the main thread. saveState copies the
 * screen state into the SavedStateHandle under the same keys the constructor reads back. Credit
 * and digital-authorisation submissions repeated within a second are dropped and logged.
 */
package com.raltevo.android.vhbuildertools.checkout2

import com.raltevo.android.vhbuildertools.customerdetails.CustomerDetailsService
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.apierror.ApiResult
import android.text.Spanned
import androidx.core.text.HtmlCompat
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.account.AccountRepository
import com.raltevo.android.vhbuildertools.address.AddressFormatter
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.billing.BillingAddress
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.paymentcard.AddEditCardRequest
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.common.ExpiryDateUtils
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.credit3.PayViaCreditRequest
import com.raltevo.android.vhbuildertools.payment2.PaymentMethod
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthRequest
import com.raltevo.android.vhbuildertools.digitalauth.MidDetailsResponse
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.payment.GooglePayRequests
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.gpay.PaymentUtils
import com.raltevo.android.vhbuildertools.payerauth.FlexKeyResponse
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthEnrollmentRequest
import com.raltevo.android.vhbuildertools.payerauth.PaymentCardValidationRequest
import com.raltevo.android.vhbuildertools.payment.PaymentSession
import com.raltevo.android.vhbuildertools.cardscheme.CardScheme
import com.raltevo.android.vhbuildertools.cardtype.PaymentFlow
import com.raltevo.android.vhbuildertools.cardtype.WalletType
import com.raltevo.android.vhbuildertools.payment.PriceStatus
import com.raltevo.android.vhbuildertools.payment3.PaymentCardViewModel
import com.raltevo.android.vhbuildertools.payment3.PaymentCreditViewModel
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.basket.SessionDetailsRequest
import uk.co.ralvavio.nbrownapp.database.BagItem
import com.raltevo.android.vhbuildertools.model3.ErrorReporter
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.cardinal.TmxCardinalCallback
import com.raltevo.android.vhbuildertools.delivery2.PaymentType
import com.raltevo.android.vhbuildertools.usecases.PaymentUseCases
import com.raltevo.android.vhbuildertools.apiresults.MultipleApiViewModel
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.tortazo.threatmetrix.rl.TMXProfiling
import com.tortazo.threatmetrix.rl.TMXProfilingOptions
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext
import org.json.JSONArray
import org.json.JSONObject
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForGooglePay
import java.math.BigDecimal

/**
 * Holds the checkout payment state and routes each step through the shared cart, payment session
 * and account objects; the loading, error and navigation events are LiveData the screen observes.
 */
open class PaymentViewModel2(state: SavedStateHandle, analytics: AnalyticsService? = null) :
    MultipleApiViewModel(state) {

    /**
     * proceedCreditOnlyPayment sets this before starting a credit payment, and payViaCredit clears
     * it only when the credit payment is refused. While it is true, further credit-only
     * submissions are logged and ignored.
     */
    var creditPaymentLocked: Boolean = false
    /**
     * payViaCredit keeps the last credit request and its time to reject a repeat that comes within
     * 1000 ms.
     */
    var lastCreditPaymentRequest: PayViaCreditRequest? = null
    var lastCreditPaymentTimeMillis: Long? = null
    /**
     * authorizeDigitalPayment keeps the last digital-authorisation request and its time to reject
     * an equal request that comes within 1000 ms.
     */
    var lastDigitalAuthRequest: DigitalAuthRequest? = null
    var lastDigitalAuthTimeMillis: Long? = null
    /**
     * handleInitFailures reads this to choose between asking for a credit retry and reporting a
     * credit service error. initPaymentFlow resets it to false on every run that is not a retry.
     */
    var hasRetried: Boolean = false
    /** Whether a payment step is being processed; the payment page clears it when a step fails. */
    var isProcessing: Boolean = false
    /**
     * Exposed so that saveState writes to the same handle the getLiveData and get calls below read
     * from when the view model is rebuilt.
     */
    val savedStateHandle: SavedStateHandle = state
    /**
     * Cart-side state: cart id, bag items, delivery choice, totals and the checkout customer
     * (checkoutSession). All of them are read and updated through this reference.
     */
    val checkoutState: CartService = CartService.getInstance()
    /**
     * Holds the prepared card-validation and digital-auth requests, the saved cards keyed by
     * token, and the calls for each payment stage.
     */
    val paymentSession: PaymentSession = PaymentSession.getInstance()
    val accountRepository: AccountRepository = AccountRepository.getInstance()
    /**
     * The use cases receive viewModelScope, so the loads they run are tied to this view model's
     * scope.
     */
    val paymentUseCases = PaymentUseCases(viewModelScope)
    /**
     * Each getLiveData here is bound to a handle key. The value saveState wrote under that key is
     * what the LiveData holds after the view model is recreated.
     */
    val accountAddressLive: MutableLiveData<String> = state.getLiveData("accountAddress")
    val deliveryAddressLive: MutableLiveData<String> = state.getLiveData("deliveryAddress")
    /**
     * Defaults to false when the handle has no saved value, so the payment button starts disabled.
     */
    @JvmField val paymentBtnEnabledLive: MutableLiveData<Boolean> = state.getLiveData("paymentBtnEnabled", false)
    val paymentBtnTextLive: MutableLiveData<String> = state.getLiveData("paymentBtnText")
    val checkoutTotalPriceLive: MutableLiveData<String> = state.getLiveData("checkoutTotalPrice")

    init {
        // getLiveData with a default puts false under each of these keys when the handle has
        // nothing there yet. The returned LiveData objects are not kept.
        state.getLiveData("fullPayment", false)
        state.getLiveData("minimumPayment", false)
        state.getLiveData("otherPayment", false)
    }

    /**
     * Amount for a Google Pay payment made from the account area; startGooglePay and onGPaySuccess
     * use it only when isMyAccountPayment is true. It starts at zero.
     */
    val gpayAmountLive: MutableLiveData<BigDecimal> =
        state.getLiveData("gpayAmountMakeApaymentMyAccount", BigDecimal(0))
    /**
     * Pay-now and pay-later are flipped together by selectPayNow and selectPayLater, so at most
     * one of them is set by those calls.
     */
    val isPayNowLive: MutableLiveData<Boolean> = state.getLiveData("isPayNow", false)
    val isPayLaterLive: MutableLiveData<Boolean> = state.getLiveData("isPayLater", false)
    /**
     * Emits Unit whenever pay-later, existing-credit-customer or arrears state changes (wired in
     * the second init block), so a single observer can re-evaluate the payment mode.
     */
    val payModeMediator = MediatorLiveData<Unit>()
    val paymentStepLive = MutableLiveData<Any>()
    /**
     * Both child view states are built on this same handle. saveState writes their fields through
     * each one's own savedStateHandle.
     */
    @JvmField val creditViewState = PaymentCreditViewModel(state, analytics)
    @JvmField val cardViewState = PaymentCardViewModel(state)
    /**
     * Restored from the handle at construction and written back by saveState. startPayment sets it
     * to "cartId:millis".
     */
    var tmxSessionId: String? = state.get<String>("tmxSessionId")
    /**
     * The step continueAfterTmx takes after profiling. It falls back to Card when nothing was
     * saved.
     */
    var tmxNextStep: NextStep = state.get<NextStep>("tmxnextStep") ?: NextStep.Card
    /**
     * Set by generateFlexKey and then passed straight into payByCard; saveState keeps it across
     * recreation.
     */
    var flexKeyResponse: FlexKeyResponse? = state.get<FlexKeyResponse>("flexKeyResponse")
    var cardinalInitJwt: String? = state.get<String>("cardinalInitJwt")
    var cardinalSessionId: String? = state.get<String>("cardinalSessionId")
    /**
     * startGooglePay sets this to true before it opens the Google Pay sheet.
     */
    var skipResumeIfPaymentInProgress: Boolean = state.get<Boolean>("skipResumeIfPaymentInProgress") ?: false
    val midDetailsResponseLive: MutableLiveData<MidDetailsResponse> = state.getLiveData("midDetailsResponse")
    /**
     * Empty until initMidDetails records the trading title the merchant details were loaded for.
     */
    var gPayInitTradingTitleId: String = state.get<String>("gPayInitTradingTitleId") ?: ""
    /**
     * null means no readiness result has been posted yet; checkGooglePayAvailability then posts
     * true or false. handleInitFailures defers the credit retry while it is null.
     */
    val isGPayAvailableLive: MutableLiveData<Boolean?> = state.getLiveData<Boolean?>("isGPayAvailable", null)
    val authErrorLive = MutableLiveData<Event<Boolean>>()
    /**
     * The same LiveData instance the use cases own. emitCardServiceError posts Pair(false, null)
     * to it.
     */
    val cardErrorLive = paymentUseCases.cardSelectionLive
    /** A failed credit step; the payment screen passes it to PaymentCardFragment.handleFailObject. */
    val creditErrorLive = MutableLiveData<ApiFailObject>()
    val checkoutErrorLive = MutableLiveData<Event<Boolean>>()
    /**
     * Each load or payment step posts Event(true) when it starts. Event(false) comes from
     * onCardPaymentDone, emitPaymentError's payment-error paths, hasCardValidationRequest and
     * updateCashCreditIndicator.
     */
    val loadingLive = MutableLiveData<Event<Boolean>>()
    /** The loading flag carried by loadingLive, as a plain Boolean the continue button dims on. */
    @JvmField val continueLoadingLive: LiveData<Boolean> = loadingLive.map { it.peekContent() }
    /**
     * Used by enrollPayerAuth when no Cardinal session id is stored.
     */
    val cardinalErrorLive = MutableLiveData<Event<SnackbarMessage>>()
    val generalErrorLive = MutableLiveData<Event<SnackbarMessage>>()
    val emailErrorLive = MutableLiveData<Event<Boolean>>()
    /**
     * Carries the rejected billing address back to the screen when payer-auth enrolment finds
     * mandatory fields empty.
     */
    val billingAddressLive = MutableLiveData<Event<BillingAddress?>>()
    /**
     * Asks the screen to retry a step. handleInitFailures sends INIT_CREDIT_WRAPPER here.
     */
    val creditRetryLive = MutableLiveData<Event<PaymentStep>>()
    /**
     * Failures the screen handles as payment errors: payment-type error codes, part-payment credit
     * failures and cash/credit indicator failures.
     */
    val paymentErrorLive = MutableLiveData<Event<ApiFailObject>>()
    /** Whether the cart's nominated delivery date is still available (set when the cart is refreshed). */
    val promoValidLive = ObservableBoolean()
    val customerDetailsLive = MutableLiveData<CustomerDetailsResponse>()
    // Set by the init handler and the make-a-payment screens under this name; the same details.
    val selectedPaymentOptionLive: MutableLiveData<CustomerDetailsResponse>
        get() = customerDetailsLive
    val bagUpdateLive = MutableLiveData<Any>()
    val promoLive = MutableLiveData<Any>()
    val deliveryLive = MutableLiveData<Any>()
    val bagItemsLive = MutableLiveData<Boolean>()
    val bagCountLive = MutableLiveData<Any>()
    /**
     * Emits Unit whenever either bagItemsLive or bagCountLive changes.
     */
    val bagChangesMediator = MediatorLiveData<Unit>()
    val flagLive = MutableLiveData<Any>()
    val refreshLive = MutableLiveData<Any>()
    @JvmField
    var pendingRetry: Boolean = true
    /** Set by the payment screen once its initial loads succeeded. */
    val paymentReadyLive = MutableLiveData<Boolean>()
    /** Set when the part-payment info box was shown. */
    var isPartPaymentShown: Boolean = false
    // Screen events; the payment screen observes each one.
    val cardSelectedLive = MutableLiveData<Boolean>()
    val gpaySelectedLive = MutableLiveData<Boolean>()
    val hideInfoBoxLive = MutableLiveData<Unit>()
    val openCreditApplicationLive = MutableLiveData<Unit>()
    val dialPhoneLive = MutableLiveData<String>()
    val showSavedCardsLive = MutableLiveData<Unit>()
    val openCreditWebViewLive = MutableLiveData<Unit>()

    /** The credit terms button opens the credit web view. */
    fun onCreditTermsClicked() {
        openCreditWebViewLive.value = Unit
    }

    /** A card field taking focus hides the info boxes. */
    fun onExpiryFocusChanged(hasFocus: Boolean) {
        if (hasFocus) hideInfoBoxLive.value = Unit
    }

    fun onCvvFocusChanged(hasFocus: Boolean) {
        if (hasFocus) hideInfoBoxLive.value = Unit
    }

    /** Retry from a service-fail sheet reruns the failed init step. */
    fun retryApiEvent(step: PaymentStep) {
        // Only the two initial loads can be retried from here; any other step is ignored.
        when (step) {
            PaymentStep.INIT_CREDIT_WRAPPER -> initCreditWrapper(true, true)
            PaymentStep.INIT_CARD -> initPaymentCards(true)
            else -> {}
        }
    }

    /** Mock environment only: the customer details are loaded again as a credit account's. */
    fun createMockCreditAccount() {
        // The result is posted from the callback with postValue. The success value is cast to
        // CustomerDetailsResponse without a check.
        CustomerDetailsService.create(true).loadCustomerDetails(object : ResultCallback {
            override fun onSuccess(result: Any?) {
                customerDetailsLive.postValue(result as CustomerDetailsResponse)
            }

            override fun onError(code: Int, message: String) {
                generalErrorLive.postValue(Event(SnackbarMessage(StringResource(message), code)))
            }
        }, true)
    }

    /** After session update and device profiling, checkout takes the step startPayment stored. */
    fun continueAfterTmx(nextStep: NextStep) {
        // The when statement covers all three NextStep values, so each value leads to exactly one
        // chain.
        when (nextStep) {
            NextStep.Card -> generateFlexKey()
            NextStep.Credit -> payViaCredit()
            // Uses the DigitalAuthRequest that onGPaySuccess stored with updateDigitalAuthRequest.
            // If none is stored, authorizeDigitalPayment logs the problem and shows the general
            // error.
            NextStep.GPay -> authorizeDigitalPayment(paymentSession.paymentRequest?.digitalAuthRequest)
        }
    }

    init {
        // Every source sets the mediator to Unit. Observers learn only that something changed and
        // then read the sources themselves.
        payModeMediator.addSource(isPayLaterLive) { payModeMediator.value = Unit }
        payModeMediator.addSource(creditViewState.isExistCreditCustomer) { payModeMediator.value = Unit }
        payModeMediator.addSource(creditViewState.isCreditArrears) { payModeMediator.value = Unit }
        bagChangesMediator.addSource(bagItemsLive) { bagChangesMediator.value = Unit }
        bagChangesMediator.addSource(bagCountLive) { bagChangesMediator.value = Unit }
    }

    /**
     * Only a pay-later part payment goes to credit from here. Any other mix of flags raises
     * checkoutErrorLive.
     */
    fun proceedPayLater() {
        if (isPayLaterLive.value == true && creditViewState.isPartPayment.value == true) {
            loadingLive.postValue(Event(true))
            payViaCredit()
        } else {
            checkoutErrorLive.value = Event(true)
        }
    }

    /**
     * Loads the credit account. isInit picks which step ordinal records the result, and amount is
     * passed through unchanged and may be null.
     */
    fun initCreditWrapper(isInit: Boolean, showProgress: Boolean, amount: BigDecimal? = null) {
        loadingLive.postValue(Event(true))
        val step = (if (isInit) PaymentStep.INIT_CREDIT_WRAPPER else PaymentStep.REFRESH_CREDIT_WRAPPER).ordinal
        // Without showProgress, no IN_PROGRESS or SUCCESS is recorded, but a failure is still
        // recorded under the step.
        if (showProgress) {
            putResult(step, ApiResult(ApiStatus.IN_PROGRESS))
        }
        paymentUseCases.getCreditWrapper(
            amount,
            onCreditWrapperSuccess = {
                // The customer's credit account: what the credit option shows and pays with.
                creditViewState.creditDetails = it
                creditViewState.isExistCreditCustomer.postValue(true)
                if (showProgress) {
                    putResult(step, ApiResult(ApiStatus.SUCCESS))
                }
            },
            onFailure = { putResult(step, ApiResult(ApiStatus.FAIL, it)) }
        )
    }

    /**
     * Returns true when the failures are handled here and false when the caller must handle them.
     * Example: INIT_CREDIT_WRAPPER and INIT_CARD fail with ordinary codes outside a credit journey
     * and hasRetried is false. Both failures are eligible and fewer than three, so a credit retry
     * is requested, the card error shows with its message, and the result is true. If hasRetried
     * is true, the credit service error shows with its message and the card error is silent.
     */
    fun handleInitFailures(failResults: List<ApiFailObject>, isCreditJourney: Boolean): Boolean {
        // Read once so that every branch below acts on the same value.
        val retried = hasRetried
        // No failures means nothing to handle, which counts as handled.
        if (failResults.isEmpty()) {
            return true
        }
        // Network, unauthorised and payload-limit failures are never handled here.
        val eligible = failResults.filter {
            it.errorCode != ErrorCode.NETWORK_ERROR.code &&
                it.errorCode != ErrorCode.UNAUTHORIZED_ERROR.code &&
                it.errorCode != ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED.code
        }
        // If any failure has one of those codes the sizes differ, and the method returns false.
        if (failResults.size == eligible.size) {
            val customerFailure = eligible.firstOrNull { it.eventEnum == PaymentStep.INIT_CUSTOMER_DETAILS.ordinal }
            // A customer-details failure, or three or more failures, is left to the caller.
            if (customerFailure == null && eligible.size < 3) {
                val creditFailed = eligible.firstOrNull { it.eventEnum == PaymentStep.INIT_CREDIT_WRAPPER.ordinal } != null
                val cardFailed = eligible.firstOrNull { it.eventEnum == PaymentStep.INIT_CARD.ordinal } != null
                // A credit failure on a credit journey is left to the caller. Otherwise the credit
                // and card failures are handled below.
                if (!creditFailed || !isCreditJourney) {
                    if (creditFailed) {
                        if (retried) {
                            emitCreditServiceError(true)
                        } else {
                            // If Google Pay readiness is still unknown, an observer posts the
                            // credit retry whenever isGPayAvailableLive emits. Otherwise the retry
                            // is posted at once.
                            val gPayAvailable: LiveData<Boolean?> = isGPayAvailableLive
                            if (gPayAvailable.value == null) {
                                gPayAvailable.observeForever {
                                    creditRetryLive.postValue(Event(PaymentStep.INIT_CREDIT_WRAPPER))
                                }
                            } else {
                                creditRetryLive.postValue(Event(PaymentStep.INIT_CREDIT_WRAPPER))
                            }
                        }
                        // The card message shows only on the first attempt; after a retry only the
                        // credit service message shows.
                        if (cardFailed) {
                            emitCardServiceError(!retried)
                        }
                        return true
                    }
                    // Here only the card load failed, so its error shows with the message.
                    if (cardFailed) {
                        emitCardServiceError(true)
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Runs the cart update on the IO dispatcher. A null result counts as failure, and loading is
     * cleared in both cases.
     */
    fun updateCashCreditIndicator(cashCreditIndicator: PaymentMethod) {
        loadingLive.postValue(Event(true))
        viewModelScope.launch(Dispatchers.IO) {
            val promotions = checkoutState.updateCashCreditIndicator(cashCreditIndicator)
            loadingLive.postValue(Event(false))
            if (promotions == null) {
                // Failed like the promotion step; its retry asks again for the same choice (state).
                val errorCode = ErrorCode.GENERAL_ERROR
                // The ApiFailObject's state field carries the chosen indicator converted to Int.
                paymentErrorLive.postValue(
                    Event(ApiFailObject(PaymentStep.PROMOTION_DETAILS_SERVICE.ordinal, errorCode.message, errorCode.code,
                        false, state = cashCreditIndicator.indicator.toInt()))
                )
            }
        }
    }

    /**
     * Example: a request accepted at t=5000 blocks an equal request at t=5800, because 5000+1000 <
     * 5800 is false. At t=6200 the stored request is cleared, so the call goes ahead. Requests are
     * compared with ==.
     */
    fun authorizeDigitalPayment(request: DigitalAuthRequest?) {
        if (request != null) {
            val currentTimeMillis = System.currentTimeMillis()
            // A request repeated within a second counts as a duplicate
            if ((lastDigitalAuthTimeMillis ?: 0L) + 1000L < currentTimeMillis) {
                lastDigitalAuthRequest = null
            }
            if (lastDigitalAuthRequest == request) {
                val message = "ptDigitalAuthorization duplicate call - Skipped to avoid. " + ErrorReporter.describeDevice()
                ErrorReporter.logNonFatal(errorTag(request.journeyType), "LogOnly", Exception(message))
            } else {
                lastDigitalAuthRequest = request
                lastDigitalAuthTimeMillis = currentTimeMillis
                // setValue here requires the main thread. The authorisation itself then runs on
                // the IO dispatcher.
                loadingLive.value = Event(true)
                viewModelScope.launch(Dispatchers.IO) {
                    paymentSession.authorizeDigitalPayment(request)
                }
            }
        } else {
            val message = "ptDigitalAuthorization request null , " + ErrorReporter.describeDevice()
            ErrorReporter.logNonFatal("google_pay_error", "Error", Exception(message))
            emitGeneralError()
        }
    }

    /**
     * Starts the card chain. It needs the customer's trading title id; without one, the failure is
     * logged and reported as a PAY_VIA_CARD error.
     */
    fun generateFlexKey() {
        val webSiteIdentifier = customerDetailsLive.value?.accountTradingTitleId
        if (webSiteIdentifier != null) {
            loadingLive.postValue(Event(true))
            // "existing" when the customer is paying with a saved card, otherwise "new".
            val cardMode = if (cardViewState.isUseSavedCardDetails.value == true) "existing" else "new"
            val isNewCard = cardMode == "new"
            viewModelScope.launch(Dispatchers.IO) {
                // The response is kept in the field so that saveState stores it, and it is then
                // passed straight to payByCard.
                flexKeyResponse = paymentSession.generateFlexKey(webSiteIdentifier, cardMode, isNewCard)
                // The rest of the card chain (BIN, JWT, 3-D Secure, authorisation); its outcome reaches the page.
                val failure = paymentSession.payByCard(flexKeyResponse)
                // Switches to the main thread because onCardPaymentDone sets LiveData with
                // setValue.
                kotlinx.coroutines.withContext(Dispatchers.Main) { onCardPaymentDone(failure) }
            }
        } else {
            val exception = Exception("ptGenFlexKey - missing webSiteIdentifier , " + ErrorReporter.describeDevice())
            // The journey type of the stored validation request chooses the error tag through
            // errorTag.
            val journeyType = paymentSession.paymentRequest?.cardValidationRequest?.journeyType
            ErrorReporter.logNonFatal(errorTag(journeyType), "Error", exception)
            val errorCode = ErrorCode.GENERAL_ERROR
            emitPaymentError(PaymentStep.PAY_VIA_CARD, errorCode.message, errorCode.code)
        }
    }

    /** Set once the card payment is authorised: the page goes on to the order confirmation. */
    val orderPlacedLive = MutableLiveData<Event<Boolean>>()

    /**
     * The end of the card chain: a declined or failed payment shows its message (the app's own
     * for a decline) and the page can be used again; an authorised one goes on to the order.
     */
    fun onCardPaymentDone(failure: Pair<String, Int>?) {
        // Cleared on both outcomes, so the page accepts another attempt after a failure or a
        // success.
        isProcessing = false
        loadingLive.value = Event(false)
        if (failure != null) {
            generalErrorLive.value = Event(SnackbarMessage(StringResource(failure.first), failure.second))
        } else {
            orderPlacedLive.value = Event(true)
        }
    }

    /**
     * Needs the Cardinal session id and a prepared card-validation request. If the request is
     * missing, hasCardValidationRequest clears loading and shows the general error.
     */
    fun enrollPayerAuth() {
        val sessionId = cardinalSessionId
        if (sessionId == null) {
            val errorCode = ErrorCode.GENERAL_ERROR
            cardinalErrorLive.value = Event(SnackbarMessage(StringResource(errorCode.message), errorCode.code))
        } else if (hasCardValidationRequest()) {
            loadingLive.value = Event(true)
            val validationRequest = paymentSession.paymentRequest?.cardValidationRequest
            val billingAddress = validationRequest?.billingAddress
            if (!billingAddress?.addressLine1.isNullOrEmpty() &&
                !billingAddress?.postcode.isNullOrEmpty() &&
                !billingAddress?.countryCode.isNullOrEmpty()
            ) {
                val details = customerDetailsLive.value
                // Trading title order: the validation request's, then the customer's, then the
                // current brand key.
                val tradingTitleId = validationRequest?.tradingTitleId
                    ?: if (details != null) details.accountTradingTitleId else BrandHelper.getCurrentBrandKey()
                // Missing request fields fall back to fixed defaults: zero amount, empty strings,
                // an empty billing address and the shown expiry values.
                val enrollmentRequest = PayerAuthEnrollmentRequest(
                    validationRequest?.cartId,
                    validationRequest?.amount ?: BigDecimal.ZERO,
                    validationRequest?.expiryMonth ?: "01",
                    validationRequest?.expiryYear ?: "1990",
                    validationRequest?.cardNumber ?: "",
                    validationRequest?.cardToken,
                    validationRequest?.cardType ?: "",
                    validationRequest?.billingAddress ?: BillingAddress(),
                    validationRequest?.email ?: "",
                    sessionId,
                    tradingTitleId,
                    journeyType = validationRequest?.journeyType ?: "",
                    bin = validationRequest?.bin ?: "",
                    panSuffix = validationRequest?.lastFourDigits ?: "",
                    instrumentToken = paymentSession.savedCards[validationRequest?.cardToken]?.instrumentToken
                )
                viewModelScope.launch(Dispatchers.IO) {
                    paymentSession.enrollPayerAuth(enrollmentRequest, sessionId)
                }
                // Returns here so that the billing-address error below runs only when a mandatory
                // field is missing.
                return
            }
            val errorCode = ErrorCode.BILLING_ADDRESS_MANDATORY_FIELDS_NOT_ENTERED
            generalErrorLive.value = Event(SnackbarMessage(StringResource(errorCode.message), errorCode.code))
            if (validationRequest != null) {
                billingAddressLive.value = Event(validationRequest.billingAddress)
            }
        }
    }

    /**
     * Authorises the prepared card payment on the IO dispatcher. A missing validation request is
     * logged and reported twice: once inside hasCardValidationRequest and once by
     * emitGeneralError.
     */
    fun authorizePaymentCard() {
        if (hasCardValidationRequest()) {
            loadingLive.value = Event(true)
            viewModelScope.launch(Dispatchers.IO) {
                paymentSession.authorizePaymentCard()
            }
        } else {
            val exception = Exception(
                "b4 ptPaymentCardAuthorization request - empty cardAuthRequest , " + ErrorReporter.describeDevice()
            )
            val journeyType = paymentSession.paymentRequest?.cardValidationRequest?.journeyType
            ErrorReporter.logNonFatal(errorTag(journeyType), "Error", exception)
            emitGeneralError()
        }
    }

    /**
     * Runs the initial or refresh loads. Each load starts only if its step's recorded status is
     * not SUCCESS, so a retry reruns just the loads that failed or did not finish. A non-retry run
     * clears all recorded results first. Example: a make-a-payment call with only loadMidDetails
     * set loads customer details and, when Google Pay is enabled, the merchant details.
     */
    fun initPaymentFlow(
        isRetry: Boolean,
        refreshCustomerDetails: Boolean,
        isInitialLoad: Boolean,
        isMyAccountPayment: Boolean = false,
        loadMidDetails: Boolean = false,
        loadCreditWrapper: Boolean = false,
        loadPaymentCards: Boolean = false
    ) {
        val results = multipleApiResults
        if (!isRetry) {
            hasRetried = false
            results.clear()
        }
        val customerStep = PaymentStep.INIT_CUSTOMER_DETAILS
        val success = ApiStatus.SUCCESS
        // Customer details are needed by every other step, so they load on every non-success run
        // whatever the other flags are.
        if (results[customerStep.ordinal]?.status != success) {
            loadingLive.postValue(Event(true))
            putResult(customerStep.ordinal, ApiResult(ApiStatus.IN_PROGRESS))
            paymentUseCases.getCustomerDetails(
                refreshCustomerDetails,
                onCustomerDetailsSuccess = {
                    customerDetailsLive.postValue(it)
                    // Kept on the cart as the checkout's customer (its email shows on the order confirmation).
                    checkoutState.checkoutSession = it
                    // A MID step parked for want of a trading title goes on with this customer's.
                    if (FeatureFlags.isGooglePayEnabled() && midDetailsResponseLive.value == null && it.accountTradingTitleId.isNotEmpty()
                        && results[PaymentStep.INIT_MID_DETAILS.ordinal]?.status == ApiStatus.WAIT_FOR_OTHER) initMidDetails(it.accountTradingTitleId, isMyAccountPayment)
                    putResult(customerStep.ordinal, ApiResult(ApiStatus.SUCCESS))
                },
                onFailure = { putResult(customerStep.ordinal, ApiResult(ApiStatus.FAIL, it)) }
            )
        }
        // Checkout always loads credit; the account area loads it only on request. Refreshes use
        // the REFRESH step and stop once the credit service has been marked in error.
        if (!isMyAccountPayment || loadCreditWrapper) {
            if (isInitialLoad) {
                if (results[PaymentStep.INIT_CREDIT_WRAPPER.ordinal]?.status != success) {
                    initCreditWrapper(true, true)
                }
            } else if (creditViewState.isCreditServiceError.value != true) {
                if (results[PaymentStep.REFRESH_CREDIT_WRAPPER.ordinal]?.status != success) {
                    initCreditWrapper(false, true)
                }
            }
        }
        // Saved cards load only on the initial load.
        if ((!isMyAccountPayment || loadPaymentCards) && isInitialLoad) {
            if (results[PaymentStep.INIT_CARD.ordinal]?.status != success) {
                initPaymentCards(true)
            }
        }
        // The account area takes the trading title from the account repository's customer;
        // checkout takes it from the cart's checkout customer.
        val tradingTitleId = if (isMyAccountPayment) {
            accountRepository.customerDetails?.accountTradingTitleId
        } else {
            checkoutState.checkoutSession?.accountTradingTitleId
        }
        // Merchant details load once and only with Google Pay enabled. Without a trading title the
        // step is parked as WAIT_FOR_OTHER, and the customer-details success handler resumes it.
        if ((!isMyAccountPayment || loadMidDetails) && midDetailsResponseLive.value == null) {
            if (FeatureFlags.isGooglePayEnabled()) {
                if (!tradingTitleId.isNullOrEmpty()) {
                    if (results[PaymentStep.INIT_MID_DETAILS.ordinal]?.status != success) {
                        initMidDetails(tradingTitleId, isMyAccountPayment)
                    }
                } else {
                    putResult(PaymentStep.INIT_MID_DETAILS.ordinal, ApiResult(ApiStatus.WAIT_FOR_OTHER))
                }
            }
        }
    }

    /**
     * When removedCount equals the number of items, the bag is filtered locally by id and no
     * removal call is made. Example: two items with removedCount 2 are dropped from the bag
     * LiveData and bagItemsLive becomes true. Otherwise each item is removed through checkoutState
     * in viewModelScope.
     */
    fun removeItems(removedCount: Int, items: List<BagItem>) {
        if (removedCount == items.size) {
            val bagItems = checkoutState.bagItems
            val remaining = bagItems.value?.filter { bagItem -> items.none { it.id == bagItem.id } }
            bagItems.postValue(remaining)
            // setValue here requires the main thread, while the bag list above is posted.
            bagItemsLive.value = true
            return
        }
        viewModelScope.launch {
            items.forEach(checkoutState::removeBagItem)
        }
    }

    /**
     * Writes every piece of screen state to the handles. The keys must match those read at
     * construction and by the child view states, or the values are not restored.
     */
    open fun saveState() {
        // The per-step result map is stored under "multipleApiResultMap".
        savedStateHandle["multipleApiResultMap"] = multipleApiResults
        val card = cardViewState
        card.cardInput.saveToState()
        card.cardError.saveToState()
        card.billAddressInput.saveState()
        card.dpmCheckBox.saveToState()
        card.scdCheckBox.saveToState()
        val cardState = card.savedStateHandle
        cardState["fetch_payment_option"] = card.fetchPaymentOption.value
        cardState["paymentCard_cvvSubText"] = card.cvvSubText.value
        cardState["paymentCard_showNewCardHeader"] = card.showNewCardHeader.value
        cardState["paymentCard_isUseSavedCardDetails"] = card.isUseSavedCardDetails.value
        cardState["paymentCard_cardDetailsBgColor"] = card.cardDetailsBgColor.value
        cardState["paymentCard_isNeedInputExpiryDate"] = card.isNeedInputExpiryDate.value
        cardState["paymentCard_isCardServiceError"] = card.isCardServiceError.value
        cardState["paymentCard_isUseSavedBillAddress"] = card.isUseSavedBillAddress.value
        cardState["paymentCard_savedCardDetails"] = card.savedCardDetails.value
        cardState["paymentCard_savedCardDrawableId"] = card.savedCardDrawableId.value
        cardState["paymentCard_isBillEqualDefaultAddressYes"] = card.isBillEqualDefaultAddressYes.value
        cardState["paymentCard_isBillEqualDefaultAddressNo"] = card.isBillEqualDefaultAddressNo.value
        cardState["paymentCard_billAddressQuestionTextColor"] = card.billAddressQuestionTextColor.value
        cardState["paymentCard_billAddressConfirmationYesButton"] = card.billAddressConfirmationYesButton.value
        cardState["paymentCard_billAddressConfirmationNoButton"] = card.billAddressConfirmationNoButton.value
        cardState["paymentCard_billAddressConfirmed"] = card.billAddressConfirmed.value
        cardState["lastCardOptionIsGPay"] = card.lastCardOptionIsGPay
        cardState["optionsCardSelected"] = card.optionsCardSelected.value
        cardState["optionsGPaySelected"] = card.optionsGPaySelected.value
        val credit = creditViewState
        val creditState = credit.savedStateHandle
        creditState["paymentCredit_checkoutContent"] = credit.checkoutContent.value
        creditState["paymentCredit_creditDetails"] = credit.creditDetails
        creditState["paymentCredit_availableSpendText"] = credit.availableSpendText.value
        creditState["paymentCredit_brandDrawableId"] = credit.brandDrawableId.value
        creditState["paymentCredit_existPayWithTitle"] = credit.existPayWithTitle.value
        // The Spanned warning texts are stored as HTML strings made with HtmlCompat.toHtml, and
        // null stays null.
        val limitWarning = credit.exceedCreditLimitMessage.value as Spanned?
        creditState["paymentCredit_exceedCreditLimitWarningText"] =
            if (limitWarning != null) HtmlCompat.toHtml(limitWarning, 0) else null
        creditState["paymentCredit_showCreditPromotion"] = credit.showCreditPromotion.value
        creditState["paymentCredit_isExistCreditCustomer"] = credit.isExistCreditCustomer.value
        creditState["paymentCredit_isCreditArrears"] = credit.isCreditArrears.value
        val arrearsWarning = credit.arrearsWarningText.value as Spanned?
        creditState["paymentCredit_arrearsWarningText"] =
            if (arrearsWarning != null) HtmlCompat.toHtml(arrearsWarning, 0) else null
        val adminCharge = credit.arrearsAdminChargeText.value as Spanned?
        creditState["paymentCredit_arrearsAdminChargeText"] =
            if (adminCharge != null) HtmlCompat.toHtml(adminCharge, 0) else null
        creditState["arrearsShowPhoneNumberMessage"] = credit.arrearsShowPhoneNumberMessage.value
        creditState["arrearsShowMakeAPaymentBtn"] = credit.arrearsShowMakeAPaymentBtn.value
        creditState["arrearsShowAlternativePaymentMessage"] = credit.arrearsShowAlternativePaymentMessage.value
        creditState["isCardPaymentOnly"] = credit.isCardPaymentOnly.value
        creditState["isCreditServiceError"] = credit.isCreditServiceError.value
        creditState["paymentCredit_isPartPayment"] = credit.isPartPayment.value
        creditState["paymentCredit_phoneText"] = credit.phoneText.value
        val handle = savedStateHandle
        handle["accountAddress"] = accountAddressLive.value
        handle["deliveryAddress"] = deliveryAddressLive.value
        handle["paymentBtnEnabled"] = paymentBtnEnabledLive.value
        handle["paymentBtnText"] = paymentBtnTextLive.value
        handle["checkoutTotalPrice"] = checkoutTotalPriceLive.value
        handle["isPayNow"] = isPayNowLive.value
        handle["isPayLater"] = isPayLaterLive.value
        // These values are read back by the field initialisers near the top of the class.
        handle["tmxSessionId"] = tmxSessionId
        handle["tmxnextStep"] = tmxNextStep
        handle["flexKeyResponse"] = flexKeyResponse
        handle["cardinalInitJwt"] = cardinalInitJwt
        handle["cardinalSessionId"] = cardinalSessionId
        handle["skipResumeIfPaymentInProgress"] = skipResumeIfPaymentInProgress
        handle["midDetailsResponse"] = midDetailsResponseLive.value
        handle["gPayInitTradingTitleId"] = gPayInitTradingTitleId
        handle["isGPayAvailable"] = isGPayAvailableLive.value
        handle["gpayAmountMakeApaymentMyAccount"] = gpayAmountLive.value
    }

    /**
     * Both values are posted, so observers see them only when the main thread next runs.
     */
    fun selectPayLater() {
        isPayLaterLive.postValue(true)
        isPayNowLive.postValue(false)
    }

    fun selectPayNow() {
        isPayNowLive.postValue(true)
        isPayLaterLive.postValue(false)
    }

    fun emitGeneralError() {
        val errorCode = ErrorCode.GENERAL_ERROR
        generalErrorLive.value = Event(SnackbarMessage(StringResource(errorCode.message), errorCode.code))
    }

    /**
     * For click and collect, the address is the formatted collection point. With the remote flag
     * on and next-day collection available, it is prefixed, so "Collect from" and "Store A" give
     * "Collect from: Store A". Any other delivery uses the cart's formatted delivery address.
     */
    fun updateDeliveryAddress(collectFromText: String) {
        val cart = checkoutState
        val deliveryOption = cart.selectedDeliveryMethod()
        var address: String?
        if (deliveryOption != null && deliveryOption.isClickAndCollect) {
            address = AddressFormatter.formatDeliveryAddress(cart.deliverySelection.value, true, false)
            if (RemoteConfigManager.remoteConfig.getBoolean("feature_next_day_click_and_collect")) {
                // runBlocking blocks the calling thread until the availability check returns.
                val nextDayAvailable = runBlocking(EmptyCoroutineContext) {
                    cart.isNextDayCollectionAvailable()
                }
                if (nextDayAvailable) {
                    address = "$collectFromText: $address"
                }
            }
        } else {
            address = cart.formattedDeliveryAddress(false)
        }
        deliveryAddressLive.postValue(address)
        // The account address is refreshed on every delivery-address update.
        updateAccountAddress()
    }

    /**
     * Posts the formatted account address of the checkout customer, or an empty string when there
     * is none. The billing address is built with an empty name.
     */
    fun updateAccountAddress() {
        val address = checkoutState.checkoutSession?.accountAddress
        var text = ""
        if (address != null) {
            text = AddressFormatter.formatAddress(AddressFormatter.toBillingAddress("", address))
        }
        accountAddressLive.postValue(text)
    }

    /**
     * Posts loading and then fetches the cart inside viewModelScope through awaitCall.
     */
    fun reloadPaymentData() {
        loadingLive.postValue(Event(true))
        viewModelScope.launch {
            awaitCall { checkoutState.fetchCart(it, false) }
        }
    }

    /**
     * Returns false when no card-validation request is prepared, after clearing loading and
     * showing the general error; callers only check the returned value.
     */
    fun hasCardValidationRequest(): Boolean {
        return if (paymentSession.paymentRequest?.cardValidationRequest == null) {
            loadingLive.value = Event(false)
            emitGeneralError()
            false
        } else {
            true
        }
    }

    /**
     * Example of the duplicate guard: a previous call at t=10000 followed by a call at t=10500 is
     * skipped, because 11000 < 10500 is false and the stored request stays set. A call at t=11200
     * clears the stored request and goes ahead.
     */
    fun payViaCredit() {
        val currentTimeMillis = System.currentTimeMillis()
        // A request repeated within a second counts as a duplicate
        if ((lastCreditPaymentTimeMillis ?: 0L) + 1000L < currentTimeMillis) {
            lastCreditPaymentRequest = null
        }
        if (lastCreditPaymentRequest != null) {
            val message = "cwPayViaCredit duplicate call - Skipped to avoid - Scenario A. " + ErrorReporter.describeDevice()
            ErrorReporter.logNonFatal("credit_wrapper_service_error", "LogOnly", Exception(message))
            return
        }
        loadingLive.postValue(Event(true))
        // Falls back to the current brand key when customer details are not loaded.
        val tradingTitleId = customerDetailsLive.value?.accountTradingTitleId ?: BrandHelper.getCurrentBrandKey()
        val credit = creditViewState
        // A null total means the cart total cannot be calculated; that case is logged and shows
        // the general error.
        val totalAmount = CartService.getInstance().calculateCartTotal(null, true)
        if (totalAmount != null) {
            val cart = checkoutState
            // An empty cart id is sent when the cart has none.
            val cartId = cart.getCartId() ?: ""
            val isPartPayment = credit.isPartPayment.value ?: false
            val request = PayViaCreditRequest(
                totalAmount,
                cartId,
                tradingTitleId,
                currency = BrandHelper.getCurrencyCode(),
                partPaymentIndicator = isPartPayment
            )
            if (lastCreditPaymentRequest == request) {
                val message = "cwPayViaCredit duplicate call - Skipped to avoid - Scenario B. " + ErrorReporter.describeDevice()
                ErrorReporter.logNonFatal("credit_wrapper_service_error", "LogOnly", Exception(message))
                return
            }
            lastCreditPaymentRequest = request
            lastCreditPaymentTimeMillis = currentTimeMillis
            viewModelScope.launch(Dispatchers.IO) {
                // Accepted, the order goes on to the confirmation; refused, the page shows why.
                val failure = if (paymentSession.payViaCredit(request, tradingTitleId) != null) null else paymentSession.lastFailure
                kotlinx.coroutines.withContext(Dispatchers.Main) {
                    // Refused, the credit payment can be placed again.
                    if (failure != null) creditPaymentLocked = false
                    onCardPaymentDone(failure)
                }
            }
        } else {
            val message = "cwPayViaCredit full order amount is null: " + ErrorReporter.describeDevice()
            ErrorReporter.logNonFatal("credit_wrapper_service_error", "Error", Exception(message))
            emitGeneralError()
        }
    }

    /**
     * Records the payment type for analytics, picks the split or card journey, and prepares the
     * validation request. On success the card chain starts through startPayment; otherwise the
     * general error shows after the preparation has already logged its reason.
     */
    fun proceedCardPayment(amount: BigDecimal, isPartPayment: Boolean) {
        trackAddPaymentInfo(if (isPartPayment) PaymentType.SPLIT else PaymentType.CARD)
        val journeyType = if (isPartPayment) PaymentFlow.MAKE_A_PAYMENT_CHECKOUT else PaymentFlow.CARD_CHECKOUT
        if (preparePaymentCardValidationRequest(amount, journeyType, false)) {
            startPayment(NextStep.Card)
        } else {
            emitGeneralError()
        }
    }

    /**
     * Clears every recorded result, including the initial loads, before starting. The session id
     * joins cart id and time, so cart "C1" at 12345 ms gives "C1:12345", and the NextStep is
     * stored for continueAfterTmx.
     */
    fun startPayment(nextStep: NextStep) {
        multipleApiResults.clear()
        val cartId = checkoutState.getCartId() ?: ""
        val sessionId = cartId + ":" + System.currentTimeMillis()
        tmxSessionId = sessionId
        tmxNextStep = nextStep
        val loading = loadingLive
        loading.postValue(Event(true))
        putResult(PaymentStep.TX_SC_UPDATE_SESSION_DETAILS.ordinal, ApiResult(ApiStatus.IN_PROGRESS))
        val details = customerDetailsLive.value
        // creditAccount is false when customer details are not loaded.
        val sessionRequest = SessionDetailsRequest(if (details != null) details.creditAccount else false, sessionId)
        viewModelScope.launch(Dispatchers.IO) {
            // The step's result completes the batch that device profiling's result joins.
            val step = PaymentStep.TX_SC_UPDATE_SESSION_DETAILS.ordinal
            // Any false result from the session update is recorded as a general-error failure for
            // this step.
            putResult(step, if (paymentSession.updateSessionDetails(sessionRequest)) ApiResult(ApiStatus.SUCCESS)
                else ApiResult(ApiStatus.FAIL, ApiFailObject(step, ErrorCode.GENERAL_ERROR.message, ErrorCode.GENERAL_ERROR.code, false)))
        }
        // In the mock environment profiling is skipped and marked successful.
        if (CartResponseHelper.isMockEnvironment()) {
            putResult(PaymentStep.TX_PROFILE.ordinal, ApiResult(ApiStatus.SUCCESS))
        } else {
            val options = TMXProfilingOptions().setCustomAttributes(null)
            // The profiling session id is the same session id behind a fixed prefix.
            options.setSessionID("EXAMPLESHOP_DM$sessionId")
            loading.postValue(Event(true))
            putResult(PaymentStep.TX_PROFILE.ordinal, ApiResult(ApiStatus.IN_PROGRESS))
            // The callback receives this view model.
            TMXProfiling.getInstance().profile(options, TmxCardinalCallback(this))
        }
    }

    /**
     * For a saved card the number is masked: bin "411111" and suffix "1111" give
     * "411111XXXXXX1111". An unknown token gives "". A typed number has its spaces removed, so
     * "4111 1111" becomes "41111111".
     */
    fun getCardNumber(): String {
        val inputs = cardViewState.cardInput
        val savedToken = inputs.cardToken.value
        var number = ""
        if (savedToken != null && savedToken.length > 0) {
            val savedCard = paymentSession.savedCards[savedToken]
            if (savedCard != null) {
                number = savedCard.bin + "XXXXXX" + savedCard.panSuffix
            }
        } else {
            val typed = inputs.cardNumber.value
            number = (typed ?: "").replace(" ", "")
        }
        return number
    }

    /**
     * A null message falls back to the general message. Payment-error codes clear loading and go
     * to paymentErrorLive with the extra true flag. A part-payment credit failure also goes to
     * paymentErrorLive without that flag. Anything else becomes a snackbar.
     */
    fun emitPaymentError(event: PaymentStep, message: String?, code: Int) {
        val errorMessage = message ?: ErrorCode.GENERAL_ERROR.message
        val isPaymentError = PaymentUtils.isPaymentErrorCode(code)
        val paymentError = paymentErrorLive
        val loading = loadingLive
        if (isPaymentError) {
            loading.value = Event(false)
            paymentError.value = Event(ApiFailObject(event.ordinal, errorMessage, code, false, true))
        } else {
            val payViaCredit = PaymentStep.PAY_VIA_CREDIT
            if (event == payViaCredit && creditViewState.isPartPayment.value == true) {
                loading.value = Event(false)
                paymentError.value = Event(ApiFailObject(payViaCredit.ordinal, errorMessage, code, false))
            } else {
                generalErrorLive.value = Event(SnackbarMessage(StringResource(errorMessage), code))
            }
        }
    }

    /**
     * Records IN_PROGRESS and then loads the merchant details on the IO dispatcher.
     */
    fun initMidDetails(accountTradingTitleId: String, isMyAccountPayment: Boolean) {
        loadingLive.postValue(Event(true))
        putResult(PaymentStep.INIT_MID_DETAILS.ordinal, ApiResult(ApiStatus.IN_PROGRESS))
        // The trading title Google Pay is set up for: the payment page asks Google Pay whether it is
        // ready only while this matches the account's.
        gPayInitTradingTitleId = accountTradingTitleId
        viewModelScope.launch(Dispatchers.IO) {
            val midDetails = paymentSession.getMidDetails(accountTradingTitleId, isMyAccountPayment)
            midDetailsResponseLive.postValue(midDetails)
            // The MID step is over, reported on the main thread after the details: without them
            // Google Pay stays off and the page goes on without a message.
            launch(Dispatchers.Main) { putResult(PaymentStep.INIT_MID_DETAILS.ordinal, ApiResult(if (midDetails != null) ApiStatus.SUCCESS else ApiStatus.FAIL)) }
        }
    }

    /**
     * Same status handling as initCreditWrapper, under the INIT_CARD step only.
     */
    fun initPaymentCards(showProgress: Boolean) {
        loadingLive.postValue(Event(true))
        if (showProgress) {
            putResult(PaymentStep.INIT_CARD.ordinal, ApiResult(ApiStatus.IN_PROGRESS))
        }
        paymentUseCases.getPaymentCards(
            onPaymentCardSuccess = {
                if (showProgress) {
                    putResult(PaymentStep.INIT_CARD.ordinal, ApiResult(ApiStatus.SUCCESS))
                }
            },
            onFailure = { putResult(PaymentStep.INIT_CARD.ordinal, ApiResult(ApiStatus.FAIL, it)) }
        )
    }

    /**
     * The account area always passes, with a null id. Checkout passes only with a non-empty cart
     * id.
     */
    fun resolveCartId(isMyAccountPayment: Boolean): Pair<Boolean, String?> {
        return if (isMyAccountPayment) {
            Pair(true, null)
        } else {
            val cartId = checkoutState.getCartId()
            Pair(cartId != null && cartId.length > 0, cartId)
        }
    }

    /**
     * Asks Google Pay whether it is ready. The GPay client must be initialised, the merchant id
     * and card networks must be present, and the allowed modes must include Google Pay. When any
     * of these is missing, false is posted and logged and action is not called. When the
     * ready-to-pay request builds as null, the method returns without posting or calling action.
     */
    fun checkGooglePayAvailability(pay: BaseActivityForGooglePay?, action: (Boolean) -> Unit) {
        if (pay != null && pay.isGPayClientInitialized()) {
            val midDetails = midDetailsResponseLive
            val mid = midDetails.value?.merchantId
            if (mid != null && mid.length > 0) {
                val networks = midDetails.value?.digitalCardsAllowed
                if (networks != null && networks.isNotEmpty()) {
                    val paymentMethods = midDetails.value?.paymentModesAllowed
                    if (paymentMethods != null && paymentMethods.contains(WalletType.GOOGLE_PAY.value)) {
                        // The allowed networks are turned into a JSON array for the request.
                        val allowedCardNetworks = JSONArray(midDetails.value?.digitalCardsAllowed as Collection<*>?)
                        val readyToPayJson = GooglePayRequests.isReadyToPayRequest(allowedCardNetworks) ?: return
                        val request = IsReadyToPayRequest.fromJson(readyToPayJson.toString())
                        val task = pay.gPayClient.isReadyToPay(request)
                        task.addOnCompleteListener { completedTask ->
                            val available = completedTask.isSuccessful && completedTask.result == true
                            isGPayAvailableLive.postValue(available)
                            if (!available) {
                                logGPayUnavailable()
                            }
                            action(available)
                        }
                        return
                    }
                }
            }
        }
        isGPayAvailableLive.postValue(false)
        logMissingGPayData("")
    }

    /** Whether the Google Pay button shows: the last readiness check found Google Pay available. */
    fun shouldShowGPay(): Boolean = isGPayAvailableLive.value == true

    /**
     * Logs the add-payment-info analytics event with the cart total, which is zero when the total
     * cannot be calculated, and the bag contents.
     */
    fun trackAddPaymentInfo(paymentType: PaymentType) {
        val cart = checkoutState
        val totalCost = cart.calculateCartTotal(null, true) ?: BigDecimal.ZERO
        FirebaseEventTracker.getInstance().logAddPaymentInfo(totalCost, cart.bagObjectsLiveData.value, paymentType)
    }

    /**
     * Logs the trading title that Google Pay was set up for next to the customer's current one.
     */
    fun logTradingTitleMismatch() {
        val deviceInfo = ErrorReporter.describeDevice()
        val initTradingTitleId = gPayInitTradingTitleId
        val customerTradingTitleId = customerDetailsLive.value?.accountTradingTitleId
        val message = "gPayInitTradingTitleId mismatch , $deviceInfo , gPayInitTradingTitleId: " +
            "$initTradingTitleId , customerTradingTitleId $customerTradingTitleId"
        ErrorReporter.logNonFatal("google_pay_error", "Error", Exception(message))
    }

    /**
     * Logs the merchant id and the number of allowed card networks along with the caller's extra
     * text.
     */
    fun logMissingGPayData(info: String) {
        val deviceInfo = ErrorReporter.describeDevice()
        val midDetails = midDetailsResponseLive
        val mid = midDetails.value?.merchantId
        val networkCount = midDetails.value?.digitalCardsAllowed?.size ?: 0
        val message = "gPayPaymentDataRequest - missing data , $deviceInfo , mid: $mid, " +
            "digitalCardsAllowed: $networkCount, $info"
        ErrorReporter.logNonFatal("google_pay_error", "Error", Exception(message))
    }

    fun logGPayUnavailable() {
        val deviceInfo = ErrorReporter.describeDevice()
        val initTradingTitleId = gPayInitTradingTitleId
        val customerTradingTitleId = customerDetailsLive.value?.accountTradingTitleId
        val message = "gPaySetGPayAvailable false, $deviceInfo, gPayInitTradingTitleId: " +
            "$initTradingTitleId, customerTradingTitleId: $customerTradingTitleId"
        ErrorReporter.logNonFatal("google_pay_error", "Error", Exception(message))
    }

    /**
     * Marks the credit service as failed and switches to pay now. The snackbar is optional.
     */
    fun emitCreditServiceError(showMessage: Boolean) {
        creditViewState.isCreditServiceError.postValue(true)
        selectPayNow()
        if (showMessage) {
            generalErrorLive.postValue(
                Event(
                    SnackbarMessage(
                        StringResource(StringResources.payment_credit_service_error),
                        ErrorCode.GENERAL_ERROR.code
                    )
                )
            )
        }
    }

    /**
     * Does nothing unless the GPay client is initialised. The amount is the make-a-payment amount,
     * the remaining credit for a part payment, or the cart total. It must be positive, and the
     * merchant data must be complete; otherwise onGPayError runs and the gap is logged.
     */
    fun startGooglePay(
        pay: BaseActivityForGooglePay?,
        priceFormatter: PriceFormatter?,
        viewSetup: () -> Unit,
        onGPayError: () -> Unit,
        isMyAccountPayment: Boolean
    ) {
        if (pay != null && pay.isGPayClientInitialized()) {
            // Set before viewSetup and before the Google Pay sheet opens.
            skipResumeIfPaymentInProgress = true
            viewSetup()
            val credit = creditViewState
            trackAddPaymentInfo(
                if (!isMyAccountPayment && credit.isPartPayment.value == true) PaymentType.SPLIT else PaymentType.GPAY
            )
            val amount: BigDecimal? = if (isMyAccountPayment) {
                gpayAmountLive.value
            } else if (credit.isPartPayment.value == true) {
                credit.remainingCredit
            } else {
                checkoutState.calculateCartTotal(null, true)
            }
            val midDetails = midDetailsResponseLive
            val mid = midDetails.value?.merchantId
            val networks = midDetails.value?.digitalCardsAllowed
            val paymentMethods = midDetails.value?.paymentModesAllowed
            val paymentDataJson: JSONObject?
            if (pay.isGPayClientInitialized() &&
                mid != null && mid.length > 0 &&
                networks != null && networks.isNotEmpty() &&
                paymentMethods != null && paymentMethods.contains(WalletType.GOOGLE_PAY.value) &&
                amount != null && amount > BigDecimal.ZERO
            ) {
                val midValue = midDetails.value?.merchantId.toString()
                val allowedCardNetworks = JSONArray(midDetails.value?.digitalCardsAllowed as Collection<*>?)
                // When no priceFormatter is given, the price is sent as "0".
                val price = if (priceFormatter != null) priceFormatter.formatAmount(amount, "") else "0"
                paymentDataJson = GooglePayRequests.getPaymentDataRequest(
                    midValue,
                    allowedCardNetworks,
                    price,
                    PriceStatus.FINAL.value
                )
            } else {
                onGPayError()
                logMissingGPayData("price: $amount")
                paymentDataJson = null
            }
            if (paymentDataJson == null) {
                return
            }
            // Opens the Google Pay sheet with the built request.
            val request = PaymentDataRequest.fromJson(paymentDataJson.toString())
            pay.loadPaymentData(request)
        }
    }

    /**
     * Needs the customer's email. It builds the digital-auth request from the Google Pay result:
     * the account area authorises at once, and checkout stores the request and goes through
     * startPayment, after which continueAfterTmx reads it back. Part payment takes the
     * make-a-payment journey even in the account area.
     */
    fun onGPaySuccess(paymentMethodData: JSONObject, isMyAccountPayment: Boolean) {
        val customerDetails = customerDetailsLive
        val email = customerDetails.value?.contactDetails?.emailAddress
        if (email != null && email.length != 0) {
            val cartIdPair = resolveCartId(isMyAccountPayment)
            val cartId = cartIdPair.second
            val credit = creditViewState
            val amount: BigDecimal? = if (isMyAccountPayment) {
                gpayAmountLive.value
            } else if (credit.isPartPayment.value == true) {
                credit.remainingCredit
            } else {
                checkoutState.calculateCartTotal(null, true)
            }
            val networkToken = GooglePayRequests.retrieveEncryptedNetworkToken(paymentMethodData)
            val tradingTitleId = customerDetails.value?.accountTradingTitleId
            val billingAddress = GooglePayRequests.retrieveBillingAddress(paymentMethodData)
            val journeyType = if (credit.isPartPayment.value ?: false) {
                PaymentFlow.MAKE_A_PAYMENT_CHECKOUT
            } else if (isMyAccountPayment) {
                PaymentFlow.MAKE_A_PAYMENT_MYACCOUNT
            } else {
                PaymentFlow.CARD_CHECKOUT
            }
            // Cart id, positive amount, network token, trading title and billing address must all
            // be present.
            if (cartIdPair.first && amount != null && amount > BigDecimal.ZERO && networkToken != null &&
                tradingTitleId != null && tradingTitleId.length > 0 && billingAddress != null && email.length > 0
            ) {
                val request = DigitalAuthRequest(
                    cartId,
                    amount,
                    networkToken,
                    journeyType = journeyType.value,
                    accountTradingTitle = tradingTitleId,
                    billingAddress = billingAddress,
                    email = email
                )
                paymentSession.updateDigitalAuthRequest(request)
                if (isMyAccountPayment) {
                    authorizeDigitalPayment(request)
                } else {
                    startPayment(NextStep.GPay)
                }
            } else {
                // Missing data shows the general error, is logged, and is then passed to
                // emitPaymentError as a DIGITAL_AUTHORIZATION failure.
                emitGeneralError()
                val deviceInfo = ErrorReporter.describeDevice()
                val billingAddressFailed = billingAddress == null
                val emailFailed = email.length == 0
                val message = "initDigitalAuthRequest - missing data , $deviceInfo , cartId = $cartId , " +
                    "payAmount = $amount , accountTradingTitle = $tradingTitleId , " +
                    "billingAddress fail: $billingAddressFailed , email fail: $emailFailed"
                ErrorReporter.logNonFatal(errorTag(journeyType.value), "Error", Exception(message))
                val errorCode = ErrorCode.GENERAL_ERROR
                emitPaymentError(PaymentStep.DIGITAL_AUTHORIZATION, errorCode.message, errorCode.code)
            }
            return
        }
        // Without an email, the error is logged, emailErrorLive fires and the general error shows.
        ErrorReporter.logError(Exception("onGPaySuccess error - email address null or empty"), errorTag("g-pay"))
        emailErrorLive.value = Event(true)
        emitGeneralError()
    }

    /**
     * Marks the card service as failed and clears the card selection state. The snackbar is
     * optional.
     */
    fun emitCardServiceError(showMessage: Boolean) {
        cardViewState.isCardServiceError.postValue(true)
        cardErrorLive.postValue(Event(Pair(false, null)))
        if (showMessage) {
            generalErrorLive.postValue(
                Event(
                    SnackbarMessage(
                        StringResource(StringResources.payment_card_service_error),
                        ErrorCode.GENERAL_ERROR.code
                    )
                )
            )
        }
    }

    /**
     * A part payment pays its remainder by card through updateExpiredSavedCard. A full credit
     * payment is guarded by creditPaymentLocked against repeats.
     */
    fun proceedCreditOnlyPayment() {
        val credit = creditViewState
        if (credit.isPartPayment.value == true) {
            updateExpiredSavedCard(credit.remainingCredit, true)
        } else {
            trackAddPaymentInfo(PaymentType.CREDIT)
            if (creditPaymentLocked) {
                val message = "proceedCreditOnlyPayment duplicate call - Locked to avoid. " + ErrorReporter.describeDevice()
                ErrorReporter.logNonFatal("credit_wrapper_service_error", "LogOnly", Exception(message))
            } else {
                creditPaymentLocked = true
                startPayment(NextStep.Credit)
            }
        }
    }

    /**
     * Builds and stores the card-validation request and returns whether it did. The billing
     * address comes from the saved card, the customer's address, or the confirmed entered address,
     * and its name is then replaced by the name typed on the card or "". Without an email,
     * emailErrorLive fires and the result is false.
     */
    fun preparePaymentCardValidationRequest(
        amount: BigDecimal,
        journeyType: PaymentFlow,
        isMyAccountPayment: Boolean
    ): Boolean {
        val card = cardViewState
        val expiryMonth = ExpiryDateUtils.parseMonth(card.cardInput.expiryMonth.value)
        val inputs = card.cardInput
        val expiryYear = ExpiryDateUtils.parseYear(inputs.expiryYear.value)
        val customerDetails = customerDetailsLive
        val tradingTitleId = customerDetails.value?.accountTradingTitleId
        val useSavedBillAddress = card.isUseSavedBillAddress.value == true
        var email = ""
        val session = paymentSession
        var billingAddress: BillingAddress?
        if (!useSavedBillAddress) {
            if (card.isBillEqualDefaultAddressYes.value == true) {
                val nameOnCard = inputs.nameOnCard.value
                val customerAddress = customerDetails.value?.accountAddress
                billingAddress = if (nameOnCard == null || nameOnCard.length <= 0 || customerAddress == null) {
                    null
                } else {
                    AddressFormatter.toBillingAddress(nameOnCard, customerAddress)
                }
            } else {
                val nameOnCard = inputs.nameOnCard.value
                val selectedAddress = card.billAddressInput.confirmedAddressDetails
                billingAddress = if (nameOnCard == null || nameOnCard.length <= 0 || selectedAddress == null) {
                    null
                } else {
                    AddressFormatter.toBillingAddress(nameOnCard, selectedAddress)
                }
            }
        } else {
            billingAddress = session.savedCards[inputs.cardToken.value]?.billingAddress
        }
        if (billingAddress != null) {
            // This overwrites the name even on a saved card's billing address.
            billingAddress.name = inputs.nameOnCard.value ?: ""
        }
        val contactEmail = customerDetails.value?.contactDetails?.emailAddress
        if (contactEmail != null && contactEmail.length != 0) {
            val cartIdPair = resolveCartId(isMyAccountPayment)
            val cartId = cartIdPair.second
            val prepared: Boolean
            if (expiryMonth != null && expiryYear != null && tradingTitleId != null && tradingTitleId.length > 0 &&
                billingAddress != null && cartIdPair.first
            ) {
                // Pads the month to two digits: 3 gives "03" and 11 gives "11".
                val month = if (expiryMonth <= 9) "0$expiryMonth" else expiryMonth.toString()
                val year = expiryYear.toString()
                val saveCard = card.scdCheckBox.isChecked.value ?: false
                // Set as default only applies to a new card with the default box checked.
                val setAsDefault = card.isUseSavedCardDetails.value == false &&
                    card.dpmCheckBox.isChecked.value == true
                val savedToken = inputs.cardToken.value
                val bin: String
                val lastFourDigits: String
                val cardToken: String
                val nameOnCard: String
                if (savedToken != null && savedToken.length != 0) {
                    val savedCard = session.savedCards[inputs.cardToken.value]
                    bin = savedCard?.bin ?: ""
                    lastFourDigits = savedCard?.panSuffix ?: ""
                    cardToken = inputs.cardToken.value ?: ""
                    nameOnCard = savedCard?.billingAddress?.name ?: ""
                } else {
                    val typedNumber = getCardNumber()
                    // The bin is the first six digits only when the number is longer than six. A
                    // 16-digit "4111111111111111" gives bin "411111" and last four "1111".
                    bin = if (typedNumber.length > 6) typedNumber.substring(0, 6) else ""
                    val numberForLastDigits = getCardNumber()
                    lastFourDigits = if (numberForLastDigits.length > 4) {
                        numberForLastDigits.substring(numberForLastDigits.length - 4)
                    } else {
                        ""
                    }
                    // In the mock environment a new card's token is the number of saved cards
                    // written as text.
                    cardToken = if (CartResponseHelper.isMockEnvironment()) session.savedCards.size.toString() else ""
                    nameOnCard = ""
                }
                val cardNumber = getCardNumber()
                // The card type comes from the saved card for the token when its scheme is known.
                // Otherwise it is detected from the card number, or "" if neither works.
                val scheme = CardScheme.fromCode(session.savedCards[cardToken]?.cardType)
                val cardTypeName = if (scheme != null) {
                    scheme.displayName
                } else {
                    PaymentHelpers.detectCardType(cardNumber)?.value ?: ""
                }
                val currentEmail = customerDetails.value?.contactDetails?.emailAddress
                if (currentEmail != null) {
                    email = currentEmail
                }
                val request = PaymentCardValidationRequest(
                    cartId,
                    amount,
                    month,
                    year,
                    "",
                    cardToken,
                    cardTypeName,
                    billingAddress,
                    email,
                    "",
                    tradingTitleId,
                    flexToken = "",
                    saveCard = saveCard,
                    setAsDefault = setAsDefault,
                    journeyType = journeyType.value,
                    bin = bin,
                    lastFourDigits = lastFourDigits,
                    nameOnCard = nameOnCard
                )
                session.updateCardValidationRequest(request)
                prepared = true
            } else {
                val message = "preparePaymentCardValidationRequest error - journeyType: " + journeyType.value +
                    " , monthInput: " + expiryMonth + " , yearInput: " + expiryYear +
                    " , customerAccountTradingTitleId: " + tradingTitleId + " , billAddress: " + billingAddress +
                    " , cartId: " + cartId
                ErrorReporter.logError(Exception(message), errorTag(journeyType.value))
                prepared = false
            }
            return prepared
        }
        ErrorReporter.logError(
            Exception("preparePaymentCardValidationRequest error - email address null or empty"),
            errorTag(journeyType.value)
        )
        emailErrorLive.value = Event(true)
        return false
    }

    /**
     * Only a saved card that needs a new expiry is edited first. A valid, unexpired date updates
     * the card and then pays; any other case goes straight to proceedCardPayment.
     */
    fun updateExpiredSavedCard(cardAmount: BigDecimal, isPartPayment: Boolean) {
        val card = cardViewState
        if (card.isUseSavedCardDetails.value == true && card.isNeedInputExpiryDate.value == true) {
            val inputs = card.cardInput
            val token = inputs.cardToken.value ?: ""
            if (token.length == 0) {
                val message = "updateExpiredSavedCard - empty token , " + ErrorReporter.describeDevice()
                ErrorReporter.logNonFatal("payment_card_service_error", "Error", Exception(message))
                emitGeneralError()
            } else {
                val month = ExpiryDateUtils.parseMonth(inputs.expiryMonth.value)
                val year = ExpiryDateUtils.parseYear(inputs.expiryYear.value)
                val newExpiryDate = if (month != null && year != null) {
                    // Builds the year followed by a two-digit month, so month 4 ends the value in
                    // "04".
                    year.toString() + (if (month <= 9) "0$month" else month.toString())
                } else {
                    null
                }
                if (newExpiryDate != null && !ExpiryDateUtils.isExpired(newExpiryDate)) {
                    val savedCard = paymentSession.savedCards[inputs.cardToken.value]
                    val bin = savedCard?.bin ?: ""
                    val lastFourDigits = savedCard?.panSuffix ?: ""
                    val cardType = savedCard?.cardType ?: ""
                    val billingAddress = savedCard?.billingAddress ?: BillingAddress()
                    val tradingTitleId = customerDetailsLive.value?.accountTradingTitleId
                        ?: BrandHelper.getCurrentBrandKey()
                    val isDefault = savedCard?.defaultCardIndicator ?: false
                    val nameOnCard = savedCard?.billingAddress?.name ?: ""
                    val request = AddEditCardRequest(
                        bin,
                        lastFourDigits,
                        newExpiryDate,
                        cardType,
                        billingAddress,
                        tradingTitleId,
                        isDefault,
                        instrumentToken = savedCard?.instrumentToken ?: ""
                    )
                    // The edit is sent only with a non-empty bin and pan suffix. On success the
                    // card payment goes on; on failure the general error shows.
                    if (request.bin.length > 0 && request.panSuffix.length > 0) {
                        paymentUseCases.editPaymentCard(
                            token,
                            request,
                            onEditSuccess = { proceedCardPayment(cardAmount, isPartPayment) },
                            onFailure = { emitGeneralError() }
                        )
                    } else {
                        val message = "updateExpiredSavedCard - empty request , " + ErrorReporter.describeDevice()
                        ErrorReporter.logNonFatal("payment_card_service_error", "Error", Exception(message))
                        emitGeneralError()
                    }
                } else {
                    // An expired or unreadable date still goes on to the card payment and is
                    // logged afterwards.
                    proceedCardPayment(cardAmount, isPartPayment)
                    val message = "updateExpiredSavedCard - new date expired , " + ErrorReporter.describeDevice() +
                        " , newExpiryDate: " + newExpiryDate
                    ErrorReporter.logNonFatal("payment_card_service_error", "Error", Exception(message))
                }
            }
        } else {
            proceedCardPayment(cardAmount, isPartPayment)
        }
    }

    /**
     * The ordinals are used as result keys and as ApiFailObject event ids, and saveState stores
     * the result map keyed by them. Reordering or inserting entries changes those keys.
     */
    enum class PaymentStep {
        INIT_CREDIT_WRAPPER,
        REFRESH_CREDIT_WRAPPER,
        INIT_CARD,
        PAY_VIA_CREDIT,
        PAY_VIA_CARD,
        INIT_CUSTOMER_DETAILS,
        CART_PROMO_UPDATE,
        PROMOTION_DETAILS_SERVICE,
        TX_PROFILE,
        TX_SC_UPDATE_SESSION_DETAILS,
        INIT_MID_DETAILS,
        DIGITAL_AUTHORIZATION,
        DELIVERY_SUBSCRIPTION_INFO
    }

    /**
     * Stored in the handle under "tmxnextStep" and restored at construction.
     */
    enum class NextStep {
        Card,
        Credit,
        GPay
    }

    companion object {
        @JvmStatic
        fun errorTag(journeyType: String?): String {
            return if (journeyType == PaymentFlow.MAKE_A_PAYMENT_MYACCOUNT.value) {
                "make_a_payment_error"
            } else {
                "native_checkout_payment_error"
            }
        }
    }
}
