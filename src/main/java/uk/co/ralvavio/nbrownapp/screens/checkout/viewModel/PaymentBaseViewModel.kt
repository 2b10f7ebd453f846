/*
 * Coordinates checkout payments for three methods: card, store credit and Google Pay. Most UI
 * state lives in LiveData backed by the SavedStateHandle, which it shares with the card and credit
 * sub-view-models. Loading starts in initPaymentSteps, which asks PaymentUseCase for customer
 * details, the credit wrapper, the payment card and MID details. It records each step's progress
 * in multipleApiResultMap through putApiResult, keyed by PaymentStep ordinal. Success and failure
 * callback objects receive this view model and report back into it. A card or Google Pay checkout
 * first fills paymentRepository.request, then calls initSession, which stores nextStep for the
 * profiling callback to continue from. saveStateToHandle must run before the process can be killed
 * so that the constructor can restore the same keys.
 */
package uk.co.ralvavio.nbrownapp.screens.checkout.viewModel

import androidx.core.text.HtmlCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import apiresult.ApiResult
import apiresult.ApiStatus
import base.BaseViewModel
import billing.BillingAddress
import cardpayment.CardAuthorizationRequest
import cardpayment.CardPaymentRequest
import cardpayment.FlexKeyResponse
import cashcredit.CashCreditIndicator
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentDataRequest
import com.tortazo.threatmetrix.rl.TMXProfiling
import com.tortazo.threatmetrix.rl.TMXProfilingOptions
import common.BagItem
import common.LogHelper
import config.ZoneHelper
import credit.CreditCheckRequest
import customer.CustomerDetails
import digitalpayment.DigitalAuthRequest
import digitalpayment.MidDetailsResponse
import events.ApiFailure
import events.Event
import events.PaymentFailure
import features.MidDetailsFeature
import formatting.BillingAddressBuilder
import googlepay.PriceStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import messages.ErrorMessage
import myaccount.CustomerRepository
import org.json.JSONArray
import org.json.JSONObject
import payment.CardType
import payment.JourneyType
import payment.PaymentMethod
import savedcards.SavedCardRequest
import session.SessionDetails
import tracking.PaymentType
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.R
import uk.co.ralvavio.nbrownapp.core.analytics.AnalyticsService
import uk.co.ralvavio.nbrownapp.helpers.ErrorCode
import uk.co.ralvavio.nbrownapp.helpers.ExpiryFormatter
import uk.co.ralvavio.nbrownapp.helpers.PriceFormatter
import uk.co.ralvavio.nbrownapp.helpers.checkout.CheckoutHelper
import uk.co.ralvavio.nbrownapp.helpers.checkout.GooglePayRequests
import uk.co.ralvavio.nbrownapp.network.repositories.bag.BagRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.CheckoutConfig
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.PaymentRepository
import uk.co.ralvavio.nbrownapp.network.repositories.checkout.payment.usecase.PaymentUseCase
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivityForGooglePay
import uk.co.ralvavio.nbrownapp.screens.base.ProfilingCallback
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCardViewModel
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentCreditViewModel
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.payment.PaymentRequest

/**
 * Base class of Payment ViewModel classes for orchestrating core payment operations
 *
 * This class manages the coordination of multiple payment methods, API responses, UI state,
 * and navigation logic required for payment processing in the checkout flow.
 */
open class PaymentBaseViewModel(state: SavedStateHandle, analyticsService: AnalyticsService? = null) :
    BaseViewModel(state) {

    /**
     * Alias of the constructor's handle. saveStateToHandle writes the top-level keys through it,
     * while the API result map goes to the inherited stateHandle.
     */
    val savedStateHandle = state
    val bagRepository = BagRepository.create()
    /**
     * paymentRepository holds savedCards, keyed by saved-card token, and the shared
     * PaymentRequest. Preparation writes the request, and the card, billing and digital
     * authorization steps read it later.
     */
    val paymentRepository = PaymentRepository.create()
    val customerRepository = CustomerRepository.create()
    /**
     * PaymentUseCase runs every network step of this class. It receives viewModelScope, and its
     * result LiveData is exposed below as creditCheckResult.
     */
    val paymentUseCase = PaymentUseCase(viewModelScope)

    // Cross-cutting shared state variables
    val accountAddress: MutableLiveData<String?> = state.getLiveData("accountAddress")

    val deliveryAddress: MutableLiveData<String?> = state.getLiveData("deliveryAddress")

    /**
     * The default false applies only when the key is absent from the restored state.
     */
    val paymentBtnEnabled: MutableLiveData<Boolean> = state.getLiveData("paymentBtnEnabled", false)

    val paymentBtnText: MutableLiveData<String?> = state.getLiveData("paymentBtnText")

    val checkoutTotalPrice: MutableLiveData<String?> =
        state.getLiveData("checkoutTotalPrice")

    val fullPayment: MutableLiveData<Boolean> = state.getLiveData("fullPayment", false)

    val minimumPayment: MutableLiveData<Boolean> = state.getLiveData("minimumPayment", false)

    val otherPayment: MutableLiveData<Boolean> = state.getLiveData("otherPayment", false)

    /**
     * The handle key ("gpayAmountMakeApaymentMyAccount") differs from the property name, and
     * saveStateToHandle must write the same key. This amount is charged by Google Pay in the My
     * Account make-a-payment journey.
     */
    val gpayAmountMyAccount: MutableLiveData<BigDecimal> =
        state.getLiveData("gpayAmountMakeApaymentMyAccount", BigDecimal(0))

    /**
     * isPayNow and isPayLater are kept mutually exclusive by selectPayNow and selectPayLater.
     * setCreditServiceError forces pay now.
     */
    val isPayNow : MutableLiveData<Boolean> = state.getLiveData("isPayNow", false)

    val isPayLater: MutableLiveData<Boolean> = state.getLiveData("isPayLater", false)

    // combines the pay later and credit customer sources
    val paymentStateMediator = MediatorLiveData<Unit>()

    val pendingPaymentState = MutableLiveData<Any?>()

    /**
     * Both sub-view-models share this SavedStateHandle, so their keys must not clash with the
     * top-level keys written in saveStateToHandle.
     */
    val creditViewModel = PaymentCreditViewModel(state, analyticsService)

    val cardViewModel = PaymentCardViewModel(state)

    /**
     * Written by initSession and used to continue after profiling. It is restored here and saved
     * under the same key in saveStateToHandle.
     */
    var tmxSessionId: String? = state.get("tmxSessionId")
    /**
     * Read back under the key "tmxnextStep". If nothing was saved, Card is assumed.
     */
    var nextStep: NextStep = state.get("tmxnextStep") ?: NextStep.Card
    var flexKeyResponse: FlexKeyResponse? = state.get("flexKeyResponse")
    var cardinalInitJwt: String? = state.get("cardinalInitJwt")
    var cardinalSessionId: String? = state.get("cardinalSessionId")
    /**
     * Set to true just before the Google Pay sheet opens, so that the screen can tell a resume
     * caused by the payment sheet.
     */
    var skipResumeIfPaymentInProgress = state.get<Boolean?>("skipResumeIfPaymentInProgress") ?: false
    val midDetailsResponse = state.getLiveData<MidDetailsResponse?>("midDetailsResponse")
    /**
     * An empty string when nothing is restored. It appears only in the Google Pay mismatch and
     * not-available logs here.
     */
    var gPayInitTradingTitleId = state.get<String?>("gPayInitTradingTitleId") ?: ""
    /**
     * Tri-state. Null means Google Pay readiness is not known yet, and isErrorThrown then defers
     * the credit decision until a value arrives.
     */
    val isGPayAvailable = state.getLiveData<Boolean?>("isGPayAvailable", null)

    val creditLoadState = MutableLiveData<Event<PaymentStep?>>()
    /**
     * The use case's result stream. showCardServiceError publishes Pair(false, null) into it to
     * signal that no card or credit result is coming.
     */
    val creditCheckResult = paymentUseCase.result
    val analyticsEvent = MutableLiveData<Event<Any?>>()

    /**
     * The Event wrappers make each emission one-shot, so a re-subscribing observer does not replay
     * an old error or loading signal.
     */
    val paymentFailure = MutableLiveData<Event<Boolean>>()
    val loadingState = MutableLiveData<Event<Boolean>>()
    val flexKeyError = MutableLiveData<Event<PaymentFailure>>()
    val errorState = MutableLiveData<Event<PaymentFailure>>()
    val emailError = MutableLiveData<Event<Boolean>>()
    val billingAddressState = MutableLiveData<Event<BillingAddress?>>()

    // card & credit
    val creditEvent = MutableLiveData<Event<PaymentStep>>()
    val failureEvent = MutableLiveData<Event<ApiFailure>>()
    val customerDetails = MutableLiveData<CustomerDetails?>()
    val payLaterToggle = MutableLiveData<Event<Boolean?>>()
    val payNowToggle = MutableLiveData<Event<Boolean?>>()

    val paymentOptionState = MutableLiveData<Event<Boolean?>>()
    val cardDetailsLoaded = MutableLiveData<Boolean>()

    /**
     * One of the two sources of billingMediator.
     */
    val cardOptionState =
        MutableLiveData<Event<Pair<Boolean, Pair<Boolean, String>>>>()

    /**
     * Emits Unit whenever card details finish loading or a card option is published.
     * removeUnavailableItems sets cardDetailsLoaded at the end.
     */
    val billingMediator = MediatorLiveData<Unit>()
    val gpayResultState = MutableLiveData<Event<Boolean?>>()
    val gpayErrorState = MutableLiveData<Event<Boolean?>?>()
    var isReadyToInit: Boolean = true
    /**
     * A lock for proceedCreditOnlyPayment. While it is true, further credit-only proceed calls are
     * only logged.
     */
    var creditCallInProgress: Boolean = false
    /**
     * The last request and its send time make up a one-second duplicate guard in payViaCredit. The
     * digital-auth pair below does the same for ptDigitalAuthorization.
     */
    var lastCreditRequest: CreditCheckRequest? = null
    var lastCreditRequestTime: Long? = null
    var lastDigitalAuthRequest: DigitalAuthRequest? = null
    var lastDigitalAuthRequestTime: Long? = null
    /**
     * Reset by initPaymentSteps when initFlow is true. In isErrorThrown it decides whether a
     * failed credit wrapper shows the credit service error and whether the card error also raises
     * its own message.
     */
    var multiPaymentFailed = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        // Each source only pokes the mediator. The callbacks do not copy values, so the order of
        // registration does not matter.
        paymentStateMediator.addSource(isPayLater) { paymentStateMediator.value = Unit }
        paymentStateMediator.addSource(creditViewModel.isExistCreditCustomer) { paymentStateMediator.value = Unit }
        paymentStateMediator.addSource(creditViewModel.isCreditArrears) { paymentStateMediator.value = Unit }

        billingMediator.addSource(cardDetailsLoaded) { billingMediator.value = Unit }
        billingMediator.addSource(cardOptionState) { billingMediator.value = Unit }
    }

    /**
     * Credit can be used here only in pay-later part-payment mode. In that case the loader is
     * shown and payViaCredit runs; in any other mode a paymentFailure event is posted instead.
     */
    fun continueWithCredit() {
        if (isPayLater.value == true && creditViewModel.isPartPayment.value == true) {
            loadingState.value = Event(true)
            payViaCredit()
        } else {
            paymentFailure.postValue(Event(true))
        }
    }

    /**
     * The step becomes INIT_CREDIT_WRAPPER or REFRESH_CREDIT_WRAPPER as an ordinal. With isRetry,
     * IN_PROGRESS is recorded first, so initPaymentSteps will not start the same step again while
     * it runs. Both callbacks receive the step, so they record their result under the matching
     * key.
     */
    fun initCreditWrapper(isInitStep: Boolean, isRetry: Boolean, amount: BigDecimal? = null) {
        loadingState.value = Event(true)
        val step = (if (isInitStep) PaymentStep.INIT_CREDIT_WRAPPER else PaymentStep.REFRESH_CREDIT_WRAPPER).ordinal
        if (isRetry) {
            putApiResult(step, ApiResult(ApiStatus.IN_PROGRESS))
        }
        paymentUseCase.creditWrapperRequest(
            amount,
            onCreditWrapperSuccess = CreditWrapperSuccess(this, isRetry, step),
            onFailure = CreditWrapperFailure(step, isInitStep, isRetry, this)
        )
    }

    /**
     * Returns true when the failures were handled here, or when there were none. Returns false
     * when the caller must treat them as a general failure. That happens when any failure is a
     * network, unauthorized or payload-limit error, when customer details failed, when there are
     * three or more failures, or when the credit wrapper failed and credit is mandatory. For
     * example, [INIT_CARD] alone shows the card service error and returns true.
     */
    fun isErrorThrown(failResults: List<ApiFailure>, isCreditMandatory: Boolean): Boolean {
        // Reads the field once, so every branch below sees the same value.
        val multiPaymentFailed = multiPaymentFailed

        if (failResults.isEmpty()) return true

        val filtered = failResults.filter {
            it.code != ErrorCode.NETWORK_ERROR.code() && it.code != ErrorCode.UNAUTHORIZED_ERROR.code() && it.code != ErrorCode.BFF_PAYLOAD_MAX_LIMIT_REACHED.code()
        }
        if (failResults.size == filtered.size &&
            filtered.firstOrNull { it.step == PaymentStep.INIT_CUSTOMER_DETAILS.ordinal } == null &&
            filtered.size < 3
        ) {
            val failedCreditWrapper = filtered.firstOrNull { it.step == PaymentStep.INIT_CREDIT_WRAPPER.ordinal } != null
            val failedCard = filtered.firstOrNull { it.step == PaymentStep.INIT_CARD.ordinal } != null

            if (!failedCreditWrapper || !isCreditMandatory) {
                if (failedCreditWrapper) {
                    when {
                        multiPaymentFailed -> setCreditServiceError(true)

                        // Readiness is not known yet, so the credit decision is handed to a
                        // CreditAvailabilityObserver that holds this view model.
                        isGPayAvailable.value == null -> isGPayAvailable.observeForever(
                            CreditAvailabilityObserver(this)
                        )

                        else -> creditEvent.value = Event(PaymentStep.INIT_CREDIT_WRAPPER)
                    }
                    // When multiPaymentFailed is true, setCreditServiceError has already shown an
                    // error, so the card flag is set without a second message.
                    if (failedCard) showCardServiceError(!multiPaymentFailed)
                    return true
                }
                if (failedCard) showCardServiceError(true)
                return true
            }
        }

        return false
    }

    /**
     * Picks the log key. Only the My Account make-a-payment journey value gets
     * "make_a_payment_error", and null or any other value gets the checkout key.
     */
    fun paymentErrorKey(type: String?): String =
        if (type == JourneyType.MAKE_A_PAYMENT_MYACCOUNT.value()) "make_a_payment_error" else "native_checkout_payment_error"

    /**
     * A part payment goes through the card path with the credit amount and paymentFromMyAccount =
     * true, which tracks as SPLIT with the MAKE_A_PAYMENT_CHECKOUT journey. A full credit payment
     * starts a profiling session with NextStep.Credit, guarded by creditCallInProgress.
     */
    fun proceedCreditOnlyPayment() {
        if (creditViewModel.isPartPayment.value == true) {
            updateExpiredSavedCard(creditViewModel.amount(), true)
        } else {
            trackAddPaymentInfo(PaymentType.CREDIT)
            if (creditCallInProgress) {
                LogHelper.log(
                    "credit_wrapper_service_error",
                    "LogOnly",
                    Exception("proceedCreditOnlyPayment duplicate call - Locked to avoid. ${LogHelper.info()}")
                )
            } else {
                creditCallInProgress = true
                initSession(NextStep.Credit)
            }
        }
    }

    /**
     * Builds a CardPaymentRequest from the card form and customer state, and stores it in
     * paymentRepository.request for the later authorization calls. Returns false without touching
     * the request if the email, expiry month or year, trading title, billing address or required
     * cart id is missing. A missing email also emits emailError.
     */
    fun preparePaymentCardValidationRequest(
        amount: BigDecimal,
        journeyType: JourneyType,
        paymentFromMyAccount: Boolean
    ): Boolean {
        var result: Boolean

        val cardState = cardViewModel.cardState
        val monthInput = ExpiryFormatter.parseMonth(cardState.expiryMonth.value)
        val yearInput = ExpiryFormatter.parseYear(cardState.expiryYear.value)

        val customerAccountTradingTitleId =
            customerDetails.value?.tradingTitleId()

        // The billing address comes from one of three sources. With a saved bill address it is the
        // saved card's entry. When the bill address matches the default, it is built from the
        // customer's billing address. Otherwise it is built from the saved-card address. The last
        // two give null when the card holder name is empty.
        val billAddress: BillingAddress? = run {
            if (cardViewModel.isUseSavedBillAddress.value != true) {
                val cardHolderName = cardState.cardHolderName.value
                if (cardViewModel.isBillEqualDefaultAddressYes.value == true) {
                    val customerAddress = customerDetails.value?.billingAddress()
                    if (cardHolderName.isNullOrEmpty() || customerAddress == null) return@run null
                    BillingAddressBuilder.buildFromCard(cardHolderName, customerAddress)
                } else {
                    val savedAddress = cardViewModel.savedCard.address
                    if (cardHolderName.isNullOrEmpty() || savedAddress == null) return@run null
                    BillingAddressBuilder.buildFromAccount(cardHolderName, savedAddress)
                }
            } else {
                paymentRepository.savedCards[cardState.savedCardId.value]?.billingAddress()
            }
        }

        // The card holder name overrides fullName whichever source supplied the address. A null
        // name becomes an empty string.
        billAddress?.fullName = cardState.cardHolderName.value ?: ""

        val email = customerDetails.value?.paymentDetails()?.email()

        when {
            email.isNullOrEmpty() -> {
                LogHelper.error(
                    Exception("preparePaymentCardValidationRequest error - email address null or empty"),
                    paymentErrorKey(journeyType.value())
                )
                emailError.postValue(Event(true))
                result = false
            }

            else -> {
                // When paymentFromMyAccount is true, no cart id is needed: the pair is (true,
                // null). Otherwise the pair's first value is true only for a non-empty cart id.
                val emailPair = resolveEmailPair(paymentFromMyAccount)
                val cartId = emailPair.second

                if (monthInput == null || yearInput == null || customerAccountTradingTitleId.isNullOrEmpty() || billAddress == null || !emailPair.first) {
                    LogHelper.error(
                        Exception(
                            "preparePaymentCardValidationRequest error - journeyType: ${journeyType.value()}" + " , monthInput: $monthInput" + " , yearInput: $yearInput" + " , customerAccountTradingTitleId: $customerAccountTradingTitleId" +
                                    " , billAddress: $billAddress" + " , cartId: $cartId"
                        ), paymentErrorKey(journeyType.value())
                    )
                    result = false
                } else {
                    // The month is zero-padded to two digits, so 3 becomes "03" and 11 stays "11".
                    // The year's text goes into cardTypeName.
                    val cardExpiryDate = if (monthInput <= 9) "0$monthInput" else monthInput.toString()
                    val cardTypeName = yearInput.toString()
                    val cardHolder = ""
                    val cardSavingFlag = cardViewModel.cardInfo.cardSaveFlag.value ?: false
                    val isNewCard = cardViewModel.useSavedCardDetails.value == false &&
                            cardViewModel.billAddress.saveBillAddress.value == true

                    val cardType: String
                    val cardExpiry: String
                    val cardLast4Digit: String
                    val cardAlias: String
                    // Saved-card branch. Its values come from the savedCards entry for the token,
                    // and any missing entry or field becomes an empty string. The token itself
                    // goes into cardLast4Digit.
                    if (!cardState.savedCardId.value.isNullOrEmpty()) {
                        val savedCardResponse = paymentRepository.savedCards[cardState.savedCardId.value]
                        cardType = savedCardResponse?.cardNumber() ?: ""
                        cardExpiry = savedCardResponse?.cardLast4() ?: ""
                        cardLast4Digit = cardState.savedCardId.value ?: ""
                        cardAlias = savedCardResponse?.expiry() ?: ""
                    } else {
                        // New-card branch. From "4111111111111111" it keeps "411111" and "1111".
                        // Numbers of six or fewer digits give an empty prefix, and numbers of four
                        // or fewer give an empty suffix.
                        val keepFirstSixNumbers = getMaskedCardNumber()
                        cardType = if (keepFirstSixNumbers.length > 6) keepFirstSixNumbers.substring(0, 6) else ""
                        val keepLastFourNumbers = getMaskedCardNumber()
                        cardExpiry = if (keepLastFourNumbers.length > 4) keepLastFourNumbers.substring(keepLastFourNumbers.length - 4) else ""

                        // Only in the test environment does this carry the number of saved cards
                        // as text. Elsewhere it is empty.
                        cardLast4Digit = if (CheckoutConfig().isTestEnvironment()) {
                            paymentRepository.savedCards.size.toString()
                        } else {
                            ""
                        }
                        cardAlias = ""
                    }
                    val maskedCardNumber = getMaskedCardNumber()
                    // The card-type label comes from the saved card looked up by cardLast4Digit.
                    // If CardType.fromValue gives no type, the label is inferred from the masked
                    // number, and if that also fails it is an empty string.
                    val cardTypeId = paymentRepository.savedCards[cardLast4Digit]?.cardTypeId()
                    val cardTypeEnum = CardType.fromValue(cardTypeId)
                    val cardTypeString = if (cardTypeEnum != null) {
                        cardTypeEnum.label()
                    } else {
                        CheckoutHelper.resolveCardType(maskedCardNumber)?.cardType()?.label() ?: ""
                    }

                    val cardPaymentRequest = CardPaymentRequest(
                        cartId = cartId,
                        amount = amount,
                        cardExpiryDate = cardExpiryDate,
                        cardTypeName = cardTypeName,
                        cardExpiryMonth = "",
                        cardLast4Digit = cardLast4Digit,
                        cardTypeId = cardTypeString,
                        billAddress = billAddress,
                        email = customerDetails.value?.paymentDetails()?.email() ?: "",
                        cardHolder = cardHolder,
                        tradingTitleId = customerAccountTradingTitleId,
                        threeDSSessionId = "",
                        cardSavingFlag = cardSavingFlag,
                        isNewCard = isNewCard,
                        journeyType = journeyType.value(),
                        cardLast4 = cardType,
                        cardPrefix = cardExpiry,
                        cardExpiry = cardAlias
                    )

                    // Updates only the card part of an existing PaymentRequest and keeps its other
                    // parts. A new request is created only when none exists yet.
                    val paymentRequest = paymentRepository.request
                    if (paymentRequest == null) {
                        paymentRepository.request = PaymentRequest(cardPaymentRequest)
                    } else {
                        paymentRequest.cardRequest = cardPaymentRequest
                    }
                    result = true
                }
            }
        }

        return result
    }

    /**
     * When a saved card needs a new expiry date, the saved card is updated first.
     * ExpiryEditSuccess receives the amount and flag so it can continue the payment, and
     * ExpiryEditFailure receives the token and request. In all other cases this goes straight to
     * prepareCardPayment.
     */
    fun updateExpiredSavedCard(amount: BigDecimal, paymentFromMyAccount: Boolean) {
        when {
            cardViewModel.useSavedCardDetails.value == true && cardViewModel.isNeedInputExpiryDate.value == true -> {
                val cardState = cardViewModel.cardState
                val token = cardState.savedCardId.value.orEmpty()
                when {
                    // Without a token there is no card to update, so only a general error is
                    // posted.
                    token.isEmpty() -> {
                        LogHelper.log(
                            "payment_card_service_error",
                            "Error",
                            Exception("updateExpiredSavedCard - empty token , ${LogHelper.info()}")
                        )
                        postGeneralError()
                    }

                    else -> {
                        val newExpiryMonth = ExpiryFormatter.parseMonth(cardState.expiryMonth.value)
                        val newExpiryYear = ExpiryFormatter.parseYear(cardState.expiryYear.value)
                        // The date is the year text followed by a two-digit month. A parsed year
                        // 2027 with month 4 gives "202704". If either part fails to parse, the
                        // date is null.
                        val newExpiryDate =
                            if (newExpiryMonth != null && newExpiryYear != null) {
                                "$newExpiryYear" + if (newExpiryMonth <= 9) "0$newExpiryMonth" else newExpiryMonth.toString()
                            } else {
                                null
                            }

                        when {
                            // Only a parsed date that is not expired triggers the saved-card
                            // update. A null or expired date falls through to prepareCardPayment
                            // with the current form and is logged.
                            newExpiryDate != null && !ExpiryFormatter.isExpired(newExpiryDate) -> {
                                val savedCard = paymentRepository.savedCards[cardState.savedCardId.value]
                                val cardType = savedCard?.cardNumber() ?: ""
                                val cardLast4 = savedCard?.cardLast4() ?: ""
                                val cardTypeId = savedCard?.cardTypeId() ?: ""
                                // A missing saved card gives empty strings, an empty
                                // BillingAddress and isDefault false. The check below then rejects
                                // the request.
                                val billingAddress = savedCard?.billingAddress() ?: BillingAddress()
                                val tradingTitle = customerDetails.value?.tradingTitleId()
                                    ?: ZoneHelper.defaultTradingTitle()
                                val isDefault = savedCard?.isDefault() ?: false
                                val expiry = savedCard?.expiry() ?: ""

                                val savedCardRequest = SavedCardRequest(
                                    cardType = cardType,
                                    cardLast4 = cardLast4,
                                    newExpiryDate = newExpiryDate,
                                    cardTypeId = cardTypeId,
                                    billingAddress = billingAddress,
                                    tradingTitleId = tradingTitle,
                                    default = isDefault,
                                    expiry = expiry
                                )

                                when {
                                    // Both the number part and the last four digits from the saved
                                    // card must be non-empty, or no update is sent.
                                    savedCardRequest.cardType().isNotEmpty() && savedCardRequest.cardLast4()
                                        .isNotEmpty() -> {
                                        val successCallback = ExpiryEditSuccess(token, this, amount, paymentFromMyAccount)
                                        val failureCallback = ExpiryEditFailure(token, savedCardRequest, this)

                                        paymentUseCase.updateSavedCardRequest(
                                            token = token,
                                            request = savedCardRequest,
                                            onEditSuccess = successCallback,
                                            onFailure = failureCallback
                                        )
                                    }
                                    else -> {
                                        LogHelper.log(
                                            "payment_card_service_error",
                                            "Error",
                                            Exception("updateExpiredSavedCard - empty request , ${LogHelper.info()}")
                                        )
                                        postGeneralError()
                                    }
                                }
                            }
                            else -> {
                                prepareCardPayment(amount, paymentFromMyAccount)
                                LogHelper.log(
                                    "payment_card_service_error",
                                    "Error",
                                    Exception("updateExpiredSavedCard - new date expired , ${LogHelper.info()} , newExpiryDate: $newExpiryDate")
                                )
                            }
                        }
                    }
                }
            }
            else -> prepareCardPayment(amount, paymentFromMyAccount)
        }
    }

    /**
     * The loader is set on the calling thread before the request is handed to the use case on the
     * IO dispatcher.
     */
    fun handleCashCreditIndicator(cashCreditIndicator: CashCreditIndicator) {
        loadingState.value = Event(true)

        viewModelScope.launch(Dispatchers.IO) {
            paymentUseCase.cashCreditRequest(viewModel = this@PaymentBaseViewModel, paymentResponse = cashCreditIndicator)
        }
    }

    /**
     * Skips a repeat of an equal request within one second. A request sent at t=0 and again at
     * t=600 ms is skipped. At t=1200 ms the window has passed, the memory is cleared and the
     * request is sent. A null last time counts as 0, so the first call always passes.
     */
    fun ptDigitalAuthorization(request: DigitalAuthRequest?) {
        when {
            request != null -> {
                val now = System.currentTimeMillis()
                if ((lastDigitalAuthRequestTime ?: 0L) + 1000L < now) {
                    lastDigitalAuthRequest = null
                }
                if (lastDigitalAuthRequest == request) {
                    val exception = Exception("ptDigitalAuthorization duplicate call - Skipped to avoid. ${LogHelper.info()}")
                    LogHelper.log(paymentErrorKey(request.jrnyTyp), "LogOnly", exception)
                } else {
                    lastDigitalAuthRequest = request
                    lastDigitalAuthRequestTime = now

                    loadingState.postValue(Event(true))
                    // The use case receives this view model to report the authorization result.
                    viewModelScope.launch(Dispatchers.IO) { paymentUseCase.digitalAuthRequest(request, this@PaymentBaseViewModel) }
                }
            }
            else -> {
                LogHelper.log(
                    "google_pay_error",
                    "Error",
                    Exception("ptDigitalAuthorization request null , ${LogHelper.info()}")
                )
                postGeneralError()
            }
        }
    }

    /**
     * A flex key needs the customer's trading title. "existing" is chosen when saved card details
     * are in use, otherwise "new", and the boolean mirrors that choice.
     */
    fun ptGenFlexKey() {
        val customerTradingTitle = customerDetails.value?.tradingTitleId()
        if (customerTradingTitle != null) {
            loadingState.value = Event(true)
            val paymentMethod =
                if (cardViewModel.useSavedCardDetails.value == true) "existing" else "new"
            val isPaymentMethodNew = paymentMethod == "new"

            viewModelScope.launch(Dispatchers.IO) {
                paymentUseCase.flexKeyRequest(
                    customerTradingTitle, paymentMethod, this@PaymentBaseViewModel, isPaymentMethodNew
                )
            }
        } else {
            val exception = Exception("ptGenFlexKey - missing webSiteIdentifier , ${LogHelper.info()}")
            // With no trading title, the error is logged under a key derived from the card request
            // and routed through postEventFailure as a PAY_VIA_CARD general error.
            LogHelper.log(paymentErrorKey(paymentRepository.request?.cardRequest?.merchantId()), "Error", exception)
            val error = ErrorCode.GENERAL_ERROR
            postEventFailure(
                PaymentStep.PAY_VIA_CARD, error.message(), error.code()
            )
        }
    }

    /**
     * With no customer billing address, the field is set to an empty string rather than left at
     * its old value.
     */
    fun updateAccountAddress() {
        val address = bagRepository.customer?.billingAddress()
        var formattedAddress = ""
        if (address != null) {
            formattedAddress = BillingAddressBuilder.format(BillingAddressBuilder.buildFromCard("", address))
        }
        accountAddress.value = formattedAddress
    }

    /**
     * Runs on viewModelScope's default main dispatcher, unlike most requests here, which use IO.
     */
    fun refreshCustomerDetails() {
        loadingState.value = Event(true)
        viewModelScope.launch {
            paymentUseCase.refreshCustomer(viewModel = this@PaymentBaseViewModel)
        }
    }

    // posts a general error when no card request has been prepared
    fun isCardAuthRequestValid(): Boolean {
        // Also clears the loader, because a prepared card request is a precondition for every card
        // and billing authorization.
        val isValid = if (paymentRepository.request?.cardRequest == null) {
            loadingState.postValue(Event(false))
            postGeneralError()
            false
        } else {
            true
        }

        return isValid
    }

    /**
     * Needs cardinalSessionId, then a prepared card request, then a postcode, line1 and line2 in
     * its billing address. A missing session emits flexKeyError. Missing address fields emit the
     * mandatory-fields error and republish the address. An invalid request ends in the empty
     * branch, because isCardAuthRequestValid has already posted the error.
     */
    fun ptBillingAuthorization() {
        val sessionId = cardinalSessionId
        when {
            sessionId == null -> {
                val error = ErrorCode.GENERAL_ERROR
                flexKeyError.postValue(
                    Event(PaymentFailure(ErrorMessage(error.message()), error.code()))
                )
            }
            isCardAuthRequestValid() -> {
                loadingState.postValue(Event(true))
                val merchantId = paymentRepository.request?.cardRequest
                val requestedBillingAddress = merchantId?.billingAddress()
                if (!requestedBillingAddress?.postcode().isNullOrEmpty() &&
                    !requestedBillingAddress?.line1().isNullOrEmpty() &&
                    !requestedBillingAddress?.line2().isNullOrEmpty()) {
                    // Fields missing from the card request take fixed defaults, for example "01"
                    // and "1990" for the expiry. The Cardinal session id is sent in savedCardId.
                    val request = CardAuthorizationRequest(cardNumber = merchantId?.cardNumber(),
                        amount = merchantId?.amount() ?: BigDecimal.ZERO,
                        expiryMonth = merchantId?.expiryMonth() ?: "01",
                        expiryYear = merchantId?.expiryYear() ?: "1990",
                        cardHolder = merchantId?.cardHolder() ?: "",
                        cardType = merchantId?.cardType(),
                        email = merchantId?.email() ?: "",
                        billingAddress = merchantId?.billingAddress() ?: BillingAddress(),
                        cvv = merchantId?.cvv() ?: "",
                        savedCardId = sessionId,
                        tradingTitle = merchantId?.tradingTitle() ?: customerDetails.value.let {
                            // If the card request has no trading title, the customer's is used,
                            // and the zone default when no customer is loaded.
                            if (it != null) it.tradingTitleId() else ZoneHelper.defaultTradingTitle()
                        },
                        country = merchantId?.merchantId() ?: "",
                        billingCountry = merchantId?.billingCountry() ?: "",
                        phone = merchantId?.phone() ?: "",
                        postcode = merchantId?.postcode())
                    viewModelScope.launch(Dispatchers.IO) {
                        paymentUseCase.billingAuthorizationRequest(
                            request, this@PaymentBaseViewModel, sessionId
                        )
                    }
                } else {
                    val error = ErrorCode.BILLING_ADDRESS_MANDATORY_FIELDS_NOT_ENTERED
                    errorState.postValue(
                        Event(PaymentFailure(ErrorMessage(error.message()), error.code()))
                    )
                    if (merchantId != null) {
                        billingAddressState.postValue(Event(merchantId.billingAddress()))
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Starts card authorization from the request stored in paymentRepository. If no card request
     * is prepared, isCardAuthRequestValid posts a general error and this branch also logs and
     * posts one.
     */
    fun ptPaymentCardAuthorization() {
        when {
            isCardAuthRequestValid() -> {
                loadingState.postValue(Event(true))
                viewModelScope.launch(Dispatchers.IO) {
                    paymentUseCase.cardAuthorizationRequest(viewModel = this@PaymentBaseViewModel)
                }
            }
            else -> {
                val exception = Exception("b4 ptPaymentCardAuthorization request - empty cardAuthRequest , ${LogHelper.info()}")
                LogHelper.log(paymentErrorKey(paymentRepository.request?.cardRequest?.merchantId()), "Error", exception)
                postGeneralError()
            }
        }
    }

    /**
     * Each step is requested only if its stored result is not SUCCESS. A retry after partial
     * failure therefore repeats only the steps that are still missing. initFlow clears all results
     * and multiPaymentFailed first, so every step runs again.
     */
    fun initPaymentSteps(
        initFlow: Boolean,
        isPaymentCardFlowEnabled: Boolean,
        isCreditFlowEnabled: Boolean,
        isMakeAPayment: Boolean = false,
        isGPayEnabled: Boolean = false,
        isMultiPayment: Boolean = false,
        isRetry: Boolean = false
    ) {
        if (initFlow) {
            multiPaymentFailed = false
            multipleApiResultMap.clear()
        }

        val initCustomerDetailsResult = multipleApiResultMap[PaymentStep.INIT_CUSTOMER_DETAILS.ordinal]

        // Customer details are fetched on every path unless they already succeeded.
        // CustomerDetailsSuccess learns whether this is a make-a-payment flow.
        if (initCustomerDetailsResult?.status() != ApiStatus.SUCCESS) {
            loadingState.value = Event(true)

            putApiResult(PaymentStep.INIT_CUSTOMER_DETAILS.ordinal, ApiResult(ApiStatus.IN_PROGRESS))

            paymentUseCase.customerDetailsRequest(
                isPaymentCardFlowEnabled,
                onCustomerDetailsSuccess = CustomerDetailsSuccess(this, isMakeAPayment),
                onFailure = CustomerDetailsFailure(this)
            )
        }

        // Credit wrapper work is skipped only in a make-a-payment journey that is not a
        // multi-payment. An enabled credit flow initializes it. Otherwise it is refreshed, unless
        // a credit service error is already flagged.
        if (!isMakeAPayment || isMultiPayment) {
            when {
                isCreditFlowEnabled &&
                        multipleApiResultMap[PaymentStep.INIT_CREDIT_WRAPPER.ordinal]?.status() != ApiStatus.SUCCESS -> {
                    initCreditWrapper(isInitStep = true, isRetry = true)
                }
                !isCreditFlowEnabled && creditViewModel.isCreditServiceError.value != true &&
                        multipleApiResultMap[PaymentStep.REFRESH_CREDIT_WRAPPER.ordinal]?.status() != ApiStatus.SUCCESS -> {
                    initCreditWrapper(isInitStep = false, isRetry = true)
                }
                else -> {}
            }
        }

        // Card init needs the credit flow enabled and skips make-a-payment journeys unless isRetry
        // is set. It passes true, so INIT_CARD is marked IN_PROGRESS.
        if ((!isMakeAPayment || isRetry) &&
            isCreditFlowEnabled &&
            multipleApiResultMap[PaymentStep.INIT_CARD.ordinal]?.status() !=
            ApiStatus.SUCCESS
        ) {
            initPaymentCard(true)
        }

        // Make-a-payment journeys read the trading title from the account customer, and checkout
        // journeys read it from the bag customer.
        val tradingTitleId = when (isMakeAPayment) {
            true -> customerRepository.customer?.tradingTitleId()
            else -> bagRepository.customer?.tradingTitleId()
        }

        // MID details load once, only when the feature is enabled and the journey is not a
        // make-a-payment without Google Pay. Without a trading title, WAIT_FOR_OTHER is recorded
        // and no request is sent.
        if ((!isMakeAPayment || isGPayEnabled) && midDetailsResponse.value == null && MidDetailsFeature.isEnabled()) {
            when {
                tradingTitleId.isNullOrEmpty() -> {
                    putApiResult(
                        PaymentStep.INIT_MID_DETAILS.ordinal,
                        ApiResult(ApiStatus.WAIT_FOR_OTHER)
                    )
                }
                multipleApiResultMap[PaymentStep.INIT_MID_DETAILS.ordinal]?.status() !=
                        ApiStatus.SUCCESS -> {
                    initMidDetails(
                        accountTradingTitleId = tradingTitleId,
                        isMakeAPayment = isMakeAPayment
                    )
                }
            }
        }
    }

    /**
     * An index equal to items.size marks the end. The given items are then filtered out of the bag
     * by id and cardDetailsLoaded is posted, which fires billingMediator. Any smaller index hands
     * the list and index to the use case. An empty list finishes at once at index 0.
     */
    fun removeUnavailableItems(index: Int, items: List<BagItem>) {
        if (index == items.size) {
            val bagItems = bagRepository.items
            bagItems.value = bagItems.value?.filter { item ->
                items.firstOrNull { it.id() == item.id() } == null
            }
            cardDetailsLoaded.postValue(true)
            return
        }
        viewModelScope.launch {
            paymentUseCase.removeItems(items, index, this@PaymentBaseViewModel)
        }
    }

    /**
     * Writes everything needed to rebuild the screen after process death. The keys must match
     * those read in this class's constructor and in the sub-view-models.
     */
    open fun saveStateToHandle() {
        // keep the api results
        stateHandle["multipleApiResultMap"] = multipleApiResultMap

        // this section is for the Payment card view model
        // clear all flow objects
        cardViewModel.cardState.clear()
        // The card sub-view-model's flow objects are cleared before its scalar values are saved.
        cardViewModel.cardDetails.clear()
        cardViewModel.savedCard.clear()
        cardViewModel.billAddress.clear()
        cardViewModel.cardInfo.clear()

        // save values that need to re-used after saving and returning to the fragment
        cardViewModel.run {
            // Each value is copied from its LiveData into the handle. A null value is stored as
            // null.
            state["fetch_payment_option"] = paymentOption.value
            state["paymentCard_cvvSubText"] = cvvSubText.value
            state["paymentCard_showNewCardHeader"] = showNewCardHeader.value
            state["paymentCard_isUseSavedCardDetails"] = useSavedCardDetails.value
            state["paymentCard_cardDetailsBgColor"] = cardDetailsBgColor.value
            state["paymentCard_isNeedInputExpiryDate"] = isNeedInputExpiryDate.value
            state["paymentCard_isCardServiceError"] = isCardServiceError.value
            state["paymentCard_isUseSavedBillAddress"] = isUseSavedBillAddress.value
            state["paymentCard_savedCardDetails"] = savedCardDetails.value
            state["paymentCard_savedCardDrawableId"] = savedCardDrawableId.value
            state["paymentCard_isBillEqualDefaultAddressYes"] = isBillEqualDefaultAddressYes.value
            state["paymentCard_isBillEqualDefaultAddressNo"] = isBillEqualDefaultAddressNo.value
            state["paymentCard_billAddressQuestionTextColor"] = billAddressQuestionTextColor.value
            state["paymentCard_billAddressConfirmationYesButton"] = billAddressConfirmationYesButton.value
            state["paymentCard_billAddressConfirmationNoButton"] = billAddressConfirmationNoButton.value
            state["paymentCard_billAddressConfirmed"] = billAddressConfirmed.value
            state["lastCardOptionIsGPay"] = lastCardOptionIsGPay
            state["optionsCardSelected"] = optionsCardSelected.value
            state["optionsGPaySelected"] = optionsGPaySelected.value
        }

        // this section is for the Payment credit view model
        creditViewModel.run {
            state["paymentCredit_checkoutContent"] = checkoutContent.value
            state["paymentCredit_creditDetails"] = creditDetails
            state["paymentCredit_availableSpendText"] = availableSpendText.value
            state["paymentCredit_brandDrawableId"] = brandDrawableId.value
            state["paymentCredit_existPayWithTitle"] = existPayWithTitle.value
            // Warning texts are stored as HTML strings converted with HtmlCompat.toHtml, not as
            // styled text objects.
            state["paymentCredit_exceedCreditLimitWarningText"] = exceedCreditLimitWarning.value?.let {
                HtmlCompat.toHtml(
                    it, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
                )
            }
            state["paymentCredit_showCreditPromotion"] = showCreditPromotion.value
            state["paymentCredit_isExistCreditCustomer"] = isExistCreditCustomer.value
            state["paymentCredit_isCreditArrears"] = isCreditArrears.value
            state["paymentCredit_arrearsWarningText"] = arrearsWarning.value?.let {
                HtmlCompat.toHtml(
                    it, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
                )
            }
            state["paymentCredit_arrearsAdminChargeText"] = arrearsAdminCharge.value?.let {
                HtmlCompat.toHtml(
                    it, HtmlCompat.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE
                )
            }
            state["arrearsShowPhoneNumberMessage"] = arrearsShowPhoneNumber.value
            state["arrearsShowMakeAPaymentBtn"] = arrearsShowMakeAPaymentBtn.value
            state["arrearsShowAlternativePaymentMessage"] = arrearsShowAlternativePayment.value
            state["isCardPaymentOnly"] = isCardPaymentOnly.value
            state["isCreditServiceError"] = isCreditServiceError.value
            state["paymentCredit_isPartPayment"] = isPartPayment.value
            state["paymentCredit_phoneText"] = phoneText.value
        }

        // Writes the top-level fields under the keys the constructor reads, including the
        // "tmxnextStep" key for nextStep.
        savedStateHandle.run {
            this["accountAddress"] = accountAddress.value
            this["deliveryAddress"] = deliveryAddress.value
            this["paymentBtnEnabled"] = paymentBtnEnabled.value
            this["paymentBtnText"] = paymentBtnText.value
            this["checkoutTotalPrice"] = checkoutTotalPrice.value
            this["isPayNow"] = isPayNow.value
            this["isPayLater"] = isPayLater.value
            this["tmxSessionId"] = tmxSessionId
            this["tmxnextStep"] = nextStep
            this["flexKeyResponse"] = flexKeyResponse
            this["cardinalInitJwt"] = cardinalInitJwt
            this["cardinalSessionId"] = cardinalSessionId
            this["skipResumeIfPaymentInProgress"] = skipResumeIfPaymentInProgress
            this["midDetailsResponse"] = midDetailsResponse.value
            this["gPayInitTradingTitleId"] = gPayInitTradingTitleId
            this["isGPayAvailable"] = isGPayAvailable.value
            this["gpayAmountMakeApaymentMyAccount"] = gpayAmountMyAccount.value
        }
    }

    /**
     * Setting both flags keeps pay later and pay now mutually exclusive, and isPayLater also
     * triggers paymentStateMediator.
     */
    fun selectPayLater() {
        isPayLater.value = true
        isPayNow.value = false
    }

    fun selectPayNow() {
        isPayNow.value = true
        isPayLater.value = false
    }

    /**
     * Uses postValue, so it can be called from the IO coroutines and callbacks as well as the main
     * thread.
     */
    fun postGeneralError() {
        val error = ErrorCode.GENERAL_ERROR
        errorState.postValue(Event(PaymentFailure(ErrorMessage(error.message()), error.code())))
    }

    private fun getMaskedCardNumberPlaceholder() = Unit

    /**
     * For a saved card, the result is the stored number part, six X characters and the last four
     * digits: "411111" and "1234" give "411111XXXXXX1234". An unknown token gives "". For a new
     * card, the result is the typed number with its spaces removed.
     */
    fun getMaskedCardNumber(): String {
        val savedCardToken: String? = cardViewModel.cardState.savedCardId.value
        var maskedCardNumber = ""
        if (!savedCardToken.isNullOrEmpty()) {  // for existing card
            val card = paymentRepository.savedCards[cardViewModel.cardState.savedCardId.value]
            if (card != null) {
                maskedCardNumber = "${card.cardNumber()}XXXXXX${card.cardLast4()}"
            }
        } else {  // for new card
            val cardNumber: String = cardViewModel.cardState.cardNumber.value ?: ""
            maskedCardNumber = cardNumber.replace(" ", "")
        }
        return maskedCardNumber
    }

    /**
     * Any credit request sent in the last 1000 ms suppresses this call before anything else
     * happens, and the loader is not shown. Otherwise the request is built from the full order
     * amount, cart id, trading title, order reference and part-payment flag, then sent on IO. A
     * null full amount logs and posts a general error.
     */
    fun payViaCredit() {
        val now = System.currentTimeMillis()
        if ((lastCreditRequestTime ?: 0L) + 1000L < now) {
            lastCreditRequest = null
        }
        when {
            lastCreditRequest != null -> {
                val exception = Exception("cwPayViaCredit duplicate call - Skipped to avoid - Scenario A. ${LogHelper.info()}")
                LogHelper.log("credit_wrapper_service_error", "LogOnly", exception)
            }
            else -> {
                loadingState.value = Event(true)

                val customerTradingTitle = customerDetails.value?.tradingTitleId() ?: ZoneHelper.defaultTradingTitle()
                val fullPaymentAmount = creditViewModel.fullOrderAmount()
                if (fullPaymentAmount != null) {
                    val orderId: String = bagRepository.cartId() ?: ""
                    val isPayLater = creditViewModel.isPartPayment.value ?: false
                    val orderReference = bagRepository.orderReference
                    val request =
                        CreditCheckRequest(fullPaymentAmount, orderId, customerTradingTitle, creditUsage = null, orderReference, isPayLater)

                    when {
                        lastCreditRequest == request -> {
                            val exception = Exception("cwPayViaCredit duplicate call - Skipped to avoid - Scenario B. ${LogHelper.info()}")
                            LogHelper.log("credit_wrapper_service_error", "LogOnly", exception)
                        }
                        else -> {
                            lastCreditRequest = request
                            lastCreditRequestTime = now
                            viewModelScope.launch(Dispatchers.IO) {
                                paymentUseCase.creditCheckRequest(request, this@PaymentBaseViewModel, customerTradingTitle)
                            }
                        }
                    }
                } else {
                    val exception = Exception("cwPayViaCredit full order amount is null: ${LogHelper.info()}")
                    LogHelper.log("credit_wrapper_service_error", "Error", exception)
                    postGeneralError()
                }
            }
        }
    }

    /**
     * Chooses tracking and journey from paymentFromMyAccount. True gives SPLIT and
     * MAKE_A_PAYMENT_CHECKOUT; false gives CARD and CARD_CHECKOUT. Preparation is always called
     * with false, so a cart id is required. Only a prepared request leads to
     * initSession(NextStep.Card).
     */
    fun prepareCardPayment(amount: BigDecimal, paymentFromMyAccount: Boolean) {
        trackAddPaymentInfo(if (paymentFromMyAccount) PaymentType.SPLIT else PaymentType.CARD)
        if (preparePaymentCardValidationRequest(
                amount, if (!paymentFromMyAccount) JourneyType.CARD_CHECKOUT else JourneyType.MAKE_A_PAYMENT_CHECKOUT, false
            )
        ) {
            initSession(NextStep.Card)
        } else postGeneralError()
    }

    /**
     * Starts a new profiling session for the payment. All step results are cleared, so later
     * checks in initPaymentSteps treat every init step as not done. A session id is derived from
     * the cart id and stored with nextStep for the follow-up. Session-details update and device
     * profiling then run as two tracked steps.
     */
    fun initSession(nextStep: NextStep) {
        multipleApiResultMap.clear()

        val cartId: String = bagRepository.cartId() ?: ""
        val sessionId = CheckoutHelper.createTmxSessionId(cartId)
        tmxSessionId = sessionId
        this.nextStep = nextStep

        loadingState.value = Event(true)
        putApiResult(PaymentStep.TX_SC_UPDATE_SESSION_DETAILS.ordinal,
            ApiResult(ApiStatus.IN_PROGRESS))
        val sessionDetails = SessionDetails(customerDetails.value?.isTradingTitleValid() ?: false, sessionId)
        viewModelScope.launch(Dispatchers.IO) {
            paymentUseCase.updateSessionDetails(sessionDetails, viewModel = this@PaymentBaseViewModel)
        }

        // The test environment skips profiling and records TX_PROFILE as successful at once.
        if (CheckoutConfig().isTestEnvironment()) {
            putApiResult(PaymentStep.TX_PROFILE.ordinal,
                ApiResult(ApiStatus.SUCCESS))
        } else {
            val profilingOptions = TMXProfilingOptions().setCustomAttributes(null)
            // The session id is sent with a fixed tag in front. ProfilingCallback receives this
            // view model to report the profiling result.
            profilingOptions.setSessionID("SAMPLEBRAND_DM$sessionId")

            loadingState.value = Event(true)
            putApiResult(PaymentStep.TX_PROFILE.ordinal,
                ApiResult(ApiStatus.IN_PROGRESS))
            TMXProfiling.getInstance()
                .profile(profilingOptions, ProfilingCallback(this))
        }
    }

    /**
     * Recoverable codes clear the loader and emit a failureEvent marked recoverable. A
     * PAY_VIA_CREDIT failure during a part payment emits a plain failureEvent. Everything else
     * becomes an errorState. A null message falls back to the general error text.
     */
    fun postEventFailure(event: PaymentStep, message: String?, code: Int) {
        val errorMessage = message ?: ErrorCode.GENERAL_ERROR.message()
        if (CheckoutHelper.isRecoverableError(code)) {
            loadingState.postValue(Event(false))
            failureEvent.postValue(Event(ApiFailure(event.ordinal, errorMessage, code, false, true)))
        } else if (event == PaymentStep.PAY_VIA_CREDIT && creditViewModel.isPartPayment.value == true) {
            loadingState.postValue(Event(false))
            failureEvent.postValue(Event(ApiFailure(PaymentStep.PAY_VIA_CREDIT.ordinal, errorMessage, code, false)))
        } else {
            errorState.postValue(Event(PaymentFailure(ErrorMessage(errorMessage), code)))
        }
    }

    /**
     * IN_PROGRESS is recorded before the call, so initPaymentSteps will not start a second request
     * while this one runs.
     */
    fun initMidDetails(accountTradingTitleId: String, isMakeAPayment: Boolean) {
        loadingState.value = Event(true)
        putApiResult(
            PaymentStep.INIT_MID_DETAILS.ordinal,
            ApiResult(ApiStatus.IN_PROGRESS)
        )
        viewModelScope.launch(Dispatchers.IO) {
            paymentUseCase.midDetailsRequest(
                accountTradingTitleId,
                isMakeAPayment,
                this@PaymentBaseViewModel
            )
        }
    }

    /**
     * IN_PROGRESS for INIT_CARD is recorded only when the flag is true, and both callbacks receive
     * the same flag.
     */
    fun initPaymentCard(paymentFormMyAccount: Boolean) {
        loadingState.value = Event(true)

        if (paymentFormMyAccount) {
            putApiResult(PaymentStep.INIT_CARD.ordinal, ApiResult(ApiStatus.IN_PROGRESS))
        }
        paymentUseCase.paymentCardRequest(
            onPaymentCardSuccess = PaymentCardSuccess(this, paymentFormMyAccount),
            onFailure = PaymentCardFailure(paymentFormMyAccount, this)
        )
    }

    /**
     * Make-a-payment gives (true, null). Otherwise the cart id decides: "abc" gives (true, "abc"),
     * and an empty or null id gives false with that value.
     */
    fun resolveEmailPair(isMakeAPayment: Boolean): Pair<Boolean, String?> {
        return when {
            isMakeAPayment -> true to null
            else -> {
                val cartId = bagRepository.cartId()
                (cartId != null && cartId.isNotEmpty()) to cartId
            }
        }
    }

    /**
     * Google Pay readiness is queried only when the client is initialized and the MID details
     * include an id, allowed cards and the Google Pay method. ReadyToPayListener then reports the
     * outcome through action. If the ready-to-pay JSON cannot be built, this returns without
     * changing availability. Any other miss sets availability to false and logs.
     */
    fun checkGPayReadiness(activity: BaseActivityForGooglePay?, action: (Boolean) -> Unit) {
        if (activity != null && activity.isGPayClientInitialized() &&
            !midDetailsResponse.value?.mid().isNullOrEmpty() &&
            !midDetailsResponse.value?.allowedCards().isNullOrEmpty() &&
            midDetailsResponse.value?.paymentMethods()?.contains(PaymentMethod.GOOGLE_PAY.value()) == true
        ) {
            val isReadyToPayJson = GooglePayRequests.getIsReadyToPayRequest(
                JSONArray(midDetailsResponse.value?.allowedCards())
            ) ?: return
            val request = IsReadyToPayRequest.fromJson(isReadyToPayJson.toString())
            activity.gPayClient.isReadyToPay(request)
                .addOnCompleteListener(ReadyToPayListener(this, request, action))
            return
        }
        isGPayAvailable.value = false
        logGPayMissingData("")
    }

    /**
     * A missing bag total is tracked as zero.
     */
    fun trackAddPaymentInfo(paymentType: PaymentType) {
        val totalCost = bagRepository.totalCost(null, true) ?: BigDecimal.ZERO

        AnalyticsTracker.getInstance().trackAddPaymentInfo(bagRepository.items.value, totalCost, paymentType)
    }

    fun logGPayTradingTitleMismatch() {
        LogHelper.log(
            "google_pay_error",
            "Error",
            Exception(
                "gPayInitTradingTitleId mismatch , ${LogHelper.info()}" +
                        " , gPayInitTradingTitleId: $gPayInitTradingTitleId" +
                        " , customerTradingTitleId ${customerDetails.value?.tradingTitleId()}"
            )
        )
    }

    /**
     * The allowed-cards count is logged as 0 when there is no list, alongside the caller's extra
     * text.
     */
    fun logGPayMissingData(message: String?) {
        LogHelper.log(
            "google_pay_error",
            "Error",
            Exception(
                "gPayPaymentDataRequest - missing data , ${LogHelper.info()}" +
                        " , mid: ${midDetailsResponse.value?.mid()}" +
                        ", digitalCardsAllowed: ${midDetailsResponse.value?.allowedCards()?.size ?: 0}" +
                        ", $message"
            )
        )
    }

    fun logGPayNotAvailable() {
        LogHelper.log(
            "google_pay_error",
            "Error",
            Exception(
                "gPaySetGPayAvailable false, ${LogHelper.info()}" +
                        ", gPayInitTradingTitleId: $gPayInitTradingTitleId" +
                        ", customerTradingTitleId: ${customerDetails.value?.tradingTitleId()}"
            )
        )
    }

    /**
     * The credit service error flag and the switch to pay now happen whatever the argument is. The
     * argument only decides whether the credit error message is shown.
     */
    fun setCreditServiceError(isCreditServiceError: Boolean) {
        creditViewModel.isCreditServiceError.value = true
        selectPayNow()
        if (isCreditServiceError) errorState.value = Event(
            PaymentFailure(
                ErrorMessage(R.string.payment_credit_service_error),
                ErrorCode.GENERAL_ERROR.code()
            )
        )
    }

    /**
     * Opens the Google Pay sheet. Nothing happens without an initialized client. The amount comes
     * from the My Account amount, the credit part-payment amount or the bag total, in that order.
     * Missing MID data or an amount that is not positive runs GPayDataLoader with prepareLogError
     * and logs instead.
     */
    fun requestGPayPayment(
        activity: BaseActivityForGooglePay?,
        priceFormatter: PriceFormatter?,
        prepareViewSetup: () -> Unit,
        prepareLogError: () -> Unit,
        isMakeAPayment: Boolean
    ) {
        if (activity == null || !activity.isGPayClientInitialized()) return

        // Set before the sheet opens, so a resume caused by the sheet can be recognized.
        skipResumeIfPaymentInProgress = true
        prepareViewSetup()

        trackAddPaymentInfo(
            if (!isMakeAPayment && creditViewModel.isPartPayment.value == true) PaymentType.SPLIT else PaymentType.GPAY
        )

        val payAmount: BigDecimal? = when {
            isMakeAPayment -> gpayAmountMyAccount.value
            creditViewModel.isPartPayment.value == true -> creditViewModel.amount()
            else -> bagRepository.totalCost(null, true)
        }

        val paymentDataLoader = GPayDataLoader(prepareLogError)

        /** fetches payment data request  */
        val request: JSONObject? = if (activity.isGPayClientInitialized() &&
            !midDetailsResponse.value?.mid().isNullOrEmpty() &&
            !midDetailsResponse.value?.allowedCards().isNullOrEmpty() &&
            midDetailsResponse.value?.paymentMethods()?.contains(PaymentMethod.GOOGLE_PAY.value()) == true &&
            payAmount != null && payAmount > BigDecimal.ZERO
        ) {
            // The price is formatted with an empty symbol, and "0" is used when no formatter is
            // given. The total price is always marked final.
            GooglePayRequests.getPaymentDataRequest(
                mid = midDetailsResponse.value?.mid().toString(),
                allowedCardNetworks = JSONArray(midDetailsResponse.value?.allowedCards()),
                price = if (priceFormatter != null) priceFormatter.formatPrice(payAmount, "") else "0",
                totalPriceStatus = PriceStatus.FINAL.value()
            )
        } else {
            paymentDataLoader.invoke()
            logGPayMissingData("price: $payAmount")
            null
        }

        if (request == null) return

        val paymentDataRequest = PaymentDataRequest.fromJson(request.toString())

        // AutoResolveHelper delivers the outcome to the activity's result handling under request
        // code 1000, so the activity must match that code.
        AutoResolveHelper.resolveTask(
            activity.gPayClient.loadPaymentData(paymentDataRequest),
            activity,
            1000
        )
    }

    /**
     * Turns Google Pay payment data into a DigitalAuthRequest. It requires an email, a cart id
     * unless make-a-payment, a positive amount, a token, a trading title and a billing address.
     * Part payment takes priority when choosing the journey, ahead of My Account.
     */
    fun onGPaySuccess(paymentMethodData: JSONObject, isMakeAPayment: Boolean) {
        val email =
            customerDetails.value?.paymentDetails()?.email()

        when {
            !email.isNullOrEmpty() -> {
                val emailPair = resolveEmailPair(isMakeAPayment)
                val cartId = emailPair.second
                val payAmount: BigDecimal? = when {
                    isMakeAPayment -> gpayAmountMyAccount.value
                    creditViewModel.isPartPayment.value == true -> creditViewModel.amount()
                    else -> bagRepository.totalCost(null, true)
                }

                // retrieve encrypted network token
                val dpanToken = GooglePayRequests.decryptedAuthorization(paymentMethodData)

                val tradingTitleId = customerDetails.value?.tradingTitleId()

                // retrieve billing address
                val billingAddress = GooglePayRequests.getBillingAddress(paymentMethodData)

                val journeyType = when {
                    creditViewModel.isPartPayment.value ?: false -> JourneyType.MAKE_A_PAYMENT_CHECKOUT
                    isMakeAPayment -> JourneyType.MAKE_A_PAYMENT_MYACCOUNT
                    else -> JourneyType.CARD_CHECKOUT
                }

                when {
                    emailPair.first &&
                            payAmount != null &&
                            payAmount > BigDecimal.ZERO &&
                            dpanToken != null &&
                            !tradingTitleId.isNullOrEmpty() &&
                            billingAddress != null &&
                            email.isNotEmpty() -> {
                        val digitalAuthRequest = DigitalAuthRequest(
                            cartId = cartId,
                            amount = payAmount,
                            dpanToken = dpanToken,
                            jrnyTyp = journeyType.value(),
                            tradingTitle = tradingTitleId,
                            billingAddress = billingAddress,
                            email = email
                        )

                        // Replaces the whole shared PaymentRequest, so any card request prepared
                        // earlier is dropped.
                        paymentRepository.request = PaymentRequest(digitalAuthRequest = digitalAuthRequest)

                        when {
                            // My Account payments authorize directly, while checkout payments
                            // first run a profiling session with NextStep.GPay.
                            isMakeAPayment -> ptDigitalAuthorization(digitalAuthRequest)
                            else -> initSession(NextStep.GPay)
                        }
                    }
                    else -> {
                        // On missing data, a general error is posted, the failure is logged and it
                        // is also routed through postEventFailure as DIGITAL_AUTHORIZATION.
                        postGeneralError()

                        val exception = Exception(
                            "initDigitalAuthRequest - missing data , ${LogHelper.info()}" +
                                    " , cartId = $cartId" +
                                    " , payAmount = $payAmount" +
                                    " , accountTradingTitle = $tradingTitleId" +
                                    " , billingAddress fail: ${billingAddress == null}" +
                                    " , email fail: ${email.isEmpty()}"
                        )

                        LogHelper.log(
                            paymentErrorKey(journeyType.value()),
                            "Error",
                            exception
                        )

                        val error = ErrorCode.GENERAL_ERROR

                        postEventFailure(
                            PaymentStep.DIGITAL_AUTHORIZATION, error.message(), error.code()
                        )
                    }
                }
            }
            else -> {
                LogHelper.error(
                    Exception("onGPaySuccess error - email address null or empty"),
                    paymentErrorKey("g-pay")
                )
                emailError.postValue(Event(true))
                postGeneralError()
            }
        }
    }

    /**
     * Marks the card service as failed and publishes Pair(false, null) on creditCheckResult. The
     * card error message is shown only when shouldErrorBeThrown is true.
     */
    fun showCardServiceError(shouldErrorBeThrown: Boolean) {
        cardViewModel.isCardServiceError.value = true
        creditCheckResult.value = Event(Pair(false, null))

        if (shouldErrorBeThrown) errorState.value = Event(
            PaymentFailure(
                ErrorMessage(R.string.payment_card_service_error),
                ErrorCode.GENERAL_ERROR.code()
            )
        )
    }
}
