/*
 * Runs the checkout payment page, where the shopper pays by card, by Google Pay or on a credit
 * account, and then places the order. onCreateView inflates the binding, and onViewCreated wires
 * the option rows and buttons and subscribes to the view model's LiveData streams. onResume starts
 * initPaymentFlow. The batch of API results it produces comes back through resultLiveData into
 * handleApiResults. That method either marks the page ready, offers a retry, or continues the TMX
 * step. The fragment keeps its own refresh flags and a snapshot of the last customer account
 * between loads. The binding must exist before onViewCreated, onStart or any callback touches it.
 */
package com.raltevo.android.vhbuildertools.checkout

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.internal.managers.ViewComponentManager
import com.soltefen.mobile.Glassbox
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.analytics.FeatureFlags
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.bagoptions.ContactUsSheet
import com.raltevo.android.vhbuildertools.bagoptions.SavedCardsSheet
import com.raltevo.android.vhbuildertools.binding.BaseCheckoutBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.branding.BrandName
import com.raltevo.android.vhbuildertools.cardinal.PaymentCardFragment
import com.raltevo.android.vhbuildertools.payment.ArrearsWarningType
import com.raltevo.android.vhbuildertools.payment.CardNumberTextWatcher
import com.raltevo.android.vhbuildertools.cardselection.CardSelectionListener
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.payment2.PaymentMethod
import com.raltevo.android.vhbuildertools.paymentcard.CartResponseHelper
import com.raltevo.android.vhbuildertools.customer.CustomerDetailsResponse
import com.raltevo.android.vhbuildertools.deeplink.ErrorCode
import com.raltevo.android.vhbuildertools.deeplink.HtmlHelper
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType
import com.raltevo.android.vhbuildertools.listeners.StringResource
import com.raltevo.android.vhbuildertools.login.SessionManager
import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.apierror.ApiResult
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.callbacks.AppNavigator
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.payment.adapters.PaymentOptionsAdapter
import com.raltevo.android.vhbuildertools.paymentcards.SavedPaymentCard
import com.raltevo.android.vhbuildertools.paymentcards.ServiceFailBsData
import com.raltevo.android.vhbuildertools.resources3.DialogStyle
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.s30.ZaldeNexService
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.screens.loginScreen.AccessTokenHelper
import uk.co.ralvavio.nbrownapp.screens.urlwebview.UrlWebViewActivity
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView
import java.math.BigDecimal

/**
 * Screen-level payment logic lives here. The shared card-form behaviour comes from the
 * BaseCheckoutPageFragment helpers, which are handed the footer, scroll container and price
 * section bindings.
 */
class CreditPaymentFragment : BaseCheckoutPageFragment() {
    /**
     * Scoped to this fragment through viewModels(), so one PaymentViewModel2 serves every view
     * this fragment creates and keeps its state across configuration changes.
     */
    val viewModel: PaymentViewModel2 by viewModels()

    private val savedCardBottomSheet = SavedCardsSheet()
    private val creditBottomSheet = BottomSheetPresenter()
    private val cartService = CartService.getInstance()
    private val paymentBottomSheet = BottomSheetPresenter()
    private val accountBottomSheet = ContactUsSheet()
    private val configRepository = ConfigRepository.getInstance()
    private val zaldeNexService: ZaldeNexService =
        MainApplication.getInstance().zaldeNexService
    /**
     * Set only in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BaseCheckoutBinding
    private var bindingInitialized = false
    /**
     * Passed to initPaymentFlow (as isInitialLoad) on resume and on retry; true forces payment data to reload and
     * is cleared after a successful load.
     */
    private var shouldRefreshPayment = true
    /**
     * Exposed as a plain Java field; it is reset to false together with the other refresh flags
     * after a successful load.
     */
    @JvmField
    var pendingCreditRefresh = false
    /**
     * Read on resume, where true turns shouldRefreshPayment on. It can only force a reload and
     * never suppresses one; it is cleared after a successful load.
     */
    @JvmField
    var forceRefreshOnResume = false
    /**
     * Customer details captured at the end of the previous successful load. The next batch
     * compares against it to spot an account that has just gained credit.
     */
    private var lastCreditAccount: CustomerDetailsResponse? = null
    private var creditApplyHandled = false
    /**
     * Must be assigned before onViewCreated, because trackScreen and the option handlers use it
     * straight away.
     */
    lateinit var sessionManager: SessionManager
    lateinit var analyticsService: AnalyticsService
    /**
     * Recreated on each onStart and detached in onStop, so one watcher at most is attached to the
     * card number field while the fragment is started.
     */
    private var cardTextWatcher: CardNumberTextWatcher? = null

    /**
     * attachToRoot is false because the fragment manager attaches the returned root view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val baseCheckoutBinding = DataBindingUtil.inflate<BaseCheckoutBinding>(
            inflater,
            LayoutIds.fragment_checkout_payment,
            container,
            false
        )
        binding = baseCheckoutBinding
        // Binds LiveData-backed expressions to the view's lifecycle, not the fragment's, so they
        // stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        bindingInitialized = true
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout's expressions read the view model, so it must be bound before the observers
        // below start pushing values.
        binding.bindData(viewModel)
        // Choosing the card or Google Pay row first switches the view model to pay-now and then
        // updates the option flags. The order matters because selectPreselectedIfNeeded later
        // checks isPayNowLive.
        binding.layoutCardOption.optionRow.setOnClickListener { viewModel.selectPayNow(); onCardOptionChanged(true) }
        binding.layoutGpayOption.optionRow.setOnClickListener { viewModel.selectPayNow(); onGpayOptionChanged(true) }
        // Choosing the credit row switches to pay-later and recomputes the credit text.
        // fromGpayOrCard is left at its default, so an existing credit customer sees place order,
        // and anyone else sees the apply-now text.
        binding.layoutCredit.layoutCreditAccount.optionRow.setOnClickListener { viewModel.selectPayLater(); updateCreditLimitDisplay(true) }
        // Initial button text before any option or credit state has been applied.
        viewModel.paymentBtnTextLive.value = getString(StringResources.place_order)
        // Unlike the option row, this button only selects Google Pay and does not call
        // selectPayNow.
        binding.layoutGpayOption.btnGpay.setOnClickListener { onGpayOptionChanged(true) }
        // Place order: the card form is checked first, and a form with errors is refused (its
        // errors show on the form); a valid one starts the card payment for the order total. With the
        // credit account chosen, the order is paid on the account instead.
        binding.detailsSection.continueButton.setOnClickListener {
            // Both conditions must hold: pay-later chosen and an existing credit customer. With
            // pay-later chosen but no credit account, the click falls through to the card checks.
            if (viewModel.isPayLaterLive.value == true && viewModel.creditViewState.isExistCreditCustomer.value == true) {
                viewModel.proceedCreditOnlyPayment()
                return@setOnClickListener
            }
            validatePaymentCardFields(viewModel.cardViewState, true)
            if (validatePaymentCard(false, true).isValid) {
                // A cart total that cannot be calculated is sent as zero.
                viewModel.proceedCardPayment(viewModel.checkoutState.calculateCartTotal(null, true) ?: BigDecimal.ZERO, false)
            }
        }
        // On card-only checkouts the credit strings and the credit call, apply, terms and info
        // buttons are never set up.
        if (viewModel.creditViewState.isCardPaymentOnly.value != true) {
            // A missing phone number is substituted as an empty string into both formatted
            // headers.
            val phoneNumber = viewModel.creditViewState.phoneText.value.orEmpty()
            val newCreditHeader =
                String.format(getString(StringResources.payment_credit_open_new_account), phoneNumber)
            val payWithTitle =
                String.format(getString(StringResources.payment_credit_pay_with_account), phoneNumber)
            viewModel.creditViewState.checkoutContent.value = newCreditHeader
            viewModel.creditViewState.existPayWithTitle.value = payWithTitle
            // The number is captured now, so later changes to phoneText do not change what the
            // call buttons dial.
            val contactNumber = phoneNumber
            binding.layoutCredit.layoutNewAccount.btnCall.setOnClickListener { dialPhoneNumber(contactNumber) }
            binding.layoutCredit.layoutContact.btnCall.setOnClickListener { dialPhoneNumber(contactNumber) }
            binding.layoutCredit.layoutNewAccount.btnApply.setOnClickListener { openCreditApplication() }
            binding.layoutCredit.layoutCreditAccount.layoutCreditActions.btnTerms.setOnClickListener {
                viewModel.onCreditTermsClicked()
            }
            binding.layoutCredit.layoutCreditAccount.layoutCreditActions.btnInfo.setOnClickListener {
                openCreditWebView(requireActivity())
            }
            binding.layoutCredit.layoutCreditAccount.layoutCreditActions.layoutPlan.btnPlan.setOnClickListener {
                openCreditWebView(requireActivity())
            }
        }
        binding.footerSection.promoSection.actionsBinding.iconView.visibility = View.VISIBLE
        // The first lambda clears both info boxes; the second records an edit-billing-address
        // interaction.
        setupPaymentCardViews(
            viewModel,
            binding.footerSection,
            binding.scrollContainer,
            binding.priceSection,
            { hideInfoBoxes() },
            {
                analyticsService.track(
                    AnalyticsEvent.PaymentInteractionEvent(
                        AnalyticsEvent.PaymentInteractionEvent.PaymentInteractionValue.EDIT_BILLING_ADDRESS,
                    )
                )
            },
        )
        binding.footerSection.layoutCardForm.layoutExpiry.etContent.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onExpiryFocusChanged(hasFocus)
        }
        binding.footerSection.promoSection.summaryBinding.editText.setOnFocusChangeListener { _, hasFocus ->
            viewModel.onCvvFocusChanged(hasFocus)
        }
        getCheckoutActivity()?.setToolbarTitle(getString(StringResources.payment), true)
        // Every result emission goes through handleApiResults, which ignores it until no call in
        // the batch is still in progress.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { handleApiResults(it) }
        // onCardOptionChanged and onGpayOptionChanged only act when their option is not already
        // selected, so these observers and the click handlers cannot send duplicate analytics
        // events.
        viewModel.cardSelectedLive.observe(viewLifecycleOwner) { onCardOptionChanged(it) }
        viewModel.gpaySelectedLive.observe(viewLifecycleOwner) { onGpayOptionChanged(it) }
        // A failed credit part payment comes back as a payment error of the pay-via-credit step.
        viewModel.paymentErrorLive.observe(viewLifecycleOwner) { event ->
            if (event.content?.eventEnum == PaymentViewModel2.PaymentStep.PAY_VIA_CREDIT.ordinal) showPartPaymentError()
        }
        viewModel.hideInfoBoxLive.observe(viewLifecycleOwner) { hideInfoBoxes() }
        viewModel.openCreditApplicationLive.observe(viewLifecycleOwner) { openCreditApplication() }
        // loadingLive, creditRetryLive, generalErrorLive and the events below are unwrapped with
        // getContentIfNotHandled. authErrorLive and dialPhoneLive act on every emission they
        // deliver.
        viewModel.loadingLive.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { getCheckoutActivity()?.showLoading(it) }
        }
        viewModel.creditRetryLive.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { showServiceFailSheet(it) }
        }
        viewModel.generalErrorLive.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { getCheckoutActivity()?.showSnackbarMessage(it) }
        }
        // The dialog's only button finishes the whole checkout activity.
        viewModel.authErrorLive.observe(viewLifecycleOwner) { showUnauthorizedDialog(requireContext()) }
        viewModel.dialPhoneLive.observe(viewLifecycleOwner) { dialPhoneNumber(it) }
        // Any cart change recomputes the displayed total and may report a new order value.
        viewModel.checkoutState.cartLiveData.observe(viewLifecycleOwner) { updateOrderTotal() }
        // The base helper also receives the footer's first info box, the same box that
        // hideInfoBoxes clears.
        observeViewModel(
            viewModel,
            binding.footerSection,
            binding.scrollContainer,
            binding.priceSection,
            binding.footerSection.firstInfoBox,
        )
        viewModel.openCreditWebViewLive.observe(viewLifecycleOwner) {
            openCreditWebView(requireActivity())
        }
        viewModel.showSavedCardsLive.observe(viewLifecycleOwner) { openSavedCards() }
        // Once the cards have loaded: the chosen saved card fills the form, or without one the form takes a new card.
        viewModel.cardErrorLive.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (loaded, card) ->
                if (loaded && card != null) viewModel.cardViewState.bindCard(requireContext(), card)
                else viewModel.cardViewState.setNewCardMode(requireContext(), false, false)
            }
        }
        // An authorised payment goes on to the order confirmation.
        viewModel.orderPlacedLive.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                getCheckoutActivity()?.nbNavigator?.navigateInDirection(NavigationRoute.CHECKOUT_ORDER_CONFIRMATION)
            }
        }
        analyticsService.trackScreen("Checkout Page", "Payment", "Payment Page")
        // On a fresh start the refresh flag is forced on again. On a restored state the section
        // click listeners are attached right away instead of waiting for handleApiResults to
        // finish a load.
        if (savedInstanceState == null) {
            shouldRefreshPayment = true
        } else {
            setClickListeners()
        }
        getCheckoutActivity()?.hideLoading()
    }

    override fun onStart() {
        // The watcher updates the icon view from what is typed in the card number field.
        cardTextWatcher = CardNumberTextWatcher(
            binding.footerSection.promoSection.actionsBinding.textInput,
            binding.footerSection.promoSection.actionsBinding.iconView
        )
        binding.footerSection.promoSection.actionsBinding.textInput.addTextChangedListener(cardTextWatcher)
        // The listener is attached before super.onStart, so it is in place before the fragment
        // reports itself started.
        super.onStart()
    }

    override fun onStop() {
        // Removes the same instance added in onStart; without this the next onStart would stack a
        // second watcher on the field.
        cardTextWatcher?.let { watcher ->
            binding.footerSection.promoSection.actionsBinding.textInput.removeTextChangedListener(watcher)
        }
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.saveState()
    }

    override fun onResume() {
        super.onResume()
        // When a payment is in progress, exactly one resume is skipped and the flag is cleared, so
        // the following resume reloads as normal.
        if (!viewModel.skipResumeIfPaymentInProgress) {
            viewModel.updateDeliveryAddress(getString(StringResources.next_day_cc_collect_from))

            updateOrderTotal()
            // Example: after a successful load shouldRefreshPayment is false. If
            // forceRefreshOnResume was set in the meantime, this resume passes true to
            // initPaymentFlow.
            if (forceRefreshOnResume) {
                shouldRefreshPayment = true
            }
            viewModel.initPaymentFlow(false, false, shouldRefreshPayment)
        } else {
            viewModel.skipResumeIfPaymentInProgress = false
        }
    }

    private fun openSavedCards() {
        // The sheet takes the fragment's context typed as Hilt's FragmentContextWrapper, together
        // with the activity's dialog manager.
        savedCardBottomSheet.showSavedCardsSheet(
            context as ViewComponentManager.FragmentContextWrapper?,
            getCheckoutActivity()?.dialogManager,
            getString(StringResources.payment_saved_card),
            // Either choice on the sheet (a saved card or a new one) re-checks the place order button.
            object : CardSelectionListener {
                override fun onCardSelected(item: SavedPaymentCard) = updatePlaceOrderEnabled()

                override fun onAddNewCardClick() = updatePlaceOrderEnabled()
            }
        )
    }

    /**
     * Called after a successful load and on state restore; calling it again replaces the earlier
     * listeners.
     */
    private fun setClickListeners() {
        binding.cardSection.cardSection.setOnClickListener {
            openSavedCards()
        }
        binding.cardSection.creditSection.setOnClickListener {
            openCreditApplication()
        }
    }

    private fun updatePlaceOrderEnabled() {
        // Place order needs a card form without field errors.
        viewModel.paymentBtnEnabledLive.value = viewModel.cardViewState.countInvalidFields() == 0
    }

    private fun hideInfoBoxes() {
        // Clears both boxes: the alert box at the top, used for part-payment errors, and the
        // footer's first box.
        PaymentCardFragment.clearInfoBox(binding.closeableInfoBox)
        PaymentCardFragment.clearInfoBox(binding.footerSection.firstInfoBox)
    }

    /**
     * Shows the alert for a failed credit part payment, with the order total in bold, and relabels
     * the pay button as pay in full.
     */
    private fun showPartPaymentError() {
        // A cart total that cannot be calculated is shown as zero.
        val orderAmount = (viewModel.checkoutState.calculateCartTotal(null, true) ?: BigDecimal.ZERO)
        val partPaymentString =
            getString(StringResources.part_payment_order_unsuccessful_desc)
        val orderAmountString: String = formatPrice(orderAmount)

        val formatted: String = String.format(partPaymentString, orderAmountString)
        val spannableString = SpannableStringBuilder(formatted)

        val currencySymbol = getString(StringResources.currency_symbol)

        // The bold span runs from the first currency symbol up to, but not including, the first
        // comma. The formatted text must therefore contain both, with the symbol first. For
        // example, with the symbol at index 30 and the comma at 36, characters 30 to 35 are bold.
        val firstIndex = formatted.indexOf(currencySymbol)
        val secondIndex = formatted.indexOf(",")
        spannableString.setSpan(StyleSpan(Typeface.BOLD),firstIndex,secondIndex,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

        // The box has an empty title; all the text is in the spannable body.
        PaymentCardFragment.showInfoBox(binding.closeableInfoBox,binding.scrollContainer , "", spannableString, CloseableInfoBoxView.BarColor.ALERT)
        binding.cardSection.payInFullButton.text = getString(StringResources.pay_in_full)
        // Recorded on the view model so its flow knows the part-payment alert is already on
        // screen.
        viewModel.isPartPaymentShown = true
    }

    private fun formatPrice(price: BigDecimal): String {
        // Uses the activity's formatter when the fragment has a checkout activity that provides
        // one.
        val formatter: PriceFormatter? = getCheckoutActivity()?.textFormatter
        return formatter?.formatAmount(price, formatter.currencySymbol)
            ?: (getString(StringResources.currency_symbol) + String.format("%.2f", price))
    }

    private fun getDeliveryType(): AnalyticsEvent.PaymentInteractionEvent.DeliveryTypeOption? {
        val deliveryMethod = cartService.selectedDeliveryMethod()
        if (deliveryMethod != null && deliveryMethod.isClickAndCollect) {
            return if (deliveryMethod.isExpressCollect()) AnalyticsEvent.PaymentInteractionEvent.DeliveryTypeOption.DELIVERY_TYPE_CC_NEXT_DAY
            else AnalyticsEvent.PaymentInteractionEvent.DeliveryTypeOption.DELIVERY_TYPE_CC_STANDARD
        }
        return when (deliveryMethod?.deliveryModeCode) {
            DeliveryType.STANDARD -> AnalyticsEvent.PaymentInteractionEvent.DeliveryTypeOption.DELIVERY_TYPE_STANDARD
            DeliveryType.EXPRESS -> AnalyticsEvent.PaymentInteractionEvent.DeliveryTypeOption.DELIVERY_TYPE_NEXT_DAY
            DeliveryType.NOM -> AnalyticsEvent.PaymentInteractionEvent.DeliveryTypeOption.DELIVERY_TYPE_NOM
            else -> null
        }
    }

    private fun dialPhoneNumber(phoneNumber: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call, so
        // no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = "tel:$phoneNumber".toUri()
        }
        startActivity(intent)
    }

    private fun handleApiResults(event: Event<Boolean>) {
        // The event's Boolean only signals that something changed; the actual outcomes are read
        // from multipleApiResults.
        if (event.getContentIfNotHandled() != null) {
            // A shallow copy of the map is iterated, so later writes to the view model's map do
            // not affect this pass.
            @Suppress("UNCHECKED_CAST")
            val results = viewModel.multipleApiResults.clone() as LinkedHashMap<Int, ApiResult>
            // Results are only handled once no API call is still in progress
            val pending = LinkedHashMap<Int, ApiResult>()
            for ((key, value) in results) {
                if (value.status == ApiStatus.IN_PROGRESS) {
                    pending[key] = value
                }
            }
            // Example: with INIT_CARD finished and INIT_CREDIT_WRAPPER still in progress, nothing
            // happens here and the batch is re-checked on a later emission.
            if (pending.isEmpty()) {
                val failures = PaymentHelpers.collectFailedResults(results)
                // A batch without the session-details or profile step is treated as the page-load
                // batch; one that contains either is treated as the TMX batch.
                if (!results.containsKey(PaymentViewModel2.PaymentStep.TX_SC_UPDATE_SESSION_DETAILS.ordinal)
                    && !results.containsKey(PaymentViewModel2.PaymentStep.TX_PROFILE.ordinal)
                ) {
                    // A true result from handleInitFailures is treated as a completed load.
                    if (viewModel.handleInitFailures(failures, false)) {
                        viewModel.loadingLive.value = Event(false)
                        // A successful load clears all three refresh flags, so later resumes call
                        // initPaymentFlow without forcing a payment reload.
                        shouldRefreshPayment = false
                        pendingCreditRefresh = false
                        forceRefreshOnResume = false
                        viewModel.paymentReadyLive.value = true
                        updateOrderTotal()
                        setClickListeners()
                        // With the Google Pay flag off, neither availability nor the
                        // preselected-option event is handled here.
                        if (FeatureFlags.isGooglePayEnabled()) {
                            val tradingTitleId = viewModel.customerDetailsLive.value?.accountTradingTitleId
                            // Google Pay availability is only checked when the view model's Google
                            // Pay trading title matches the account's trading title. Otherwise Google
                            // Pay is disabled and preselection falls back to card.
                            if (viewModel.gPayInitTradingTitleId == tradingTitleId) {
                                // The readiness result arrives in a callback, and the preselected
                                // option is reported only once it is known.
                                viewModel.checkGooglePayAvailability(getCheckoutActivity()) { isReady ->
                                    selectPreselectedIfNeeded(isReady)
                                }
                            } else {
                                viewModel.isGPayAvailableLive.value = false
                                viewModel.logTradingTitleMismatch()
                                selectPreselectedIfNeeded(false)
                            }
                        }
                        // With no customer details, the credit display is not refreshed and the
                        // stored snapshot is kept.
                        val account = viewModel.customerDetailsLive.value
                        if (account != null) {
                            val previousAccount = lastCreditAccount
                            // CONVERT_TO_CREDIT is set on the cart only when an earlier snapshot
                            // exists without a credit account and the new one has one. The first
                            // load never sets it.
                            if (previousAccount != null && !previousAccount.creditAccount && account.creditAccount) {
                                viewModel.updateCashCreditIndicator(PaymentMethod.CONVERT_TO_CREDIT)
                            }
                            // Recomputes the credit text for the fresh account. fromGpayOrCard
                            // takes its default from isExistCreditCustomer.
                            updateCreditLimitDisplay(true)
                            // The snapshot is stored after that so the next batch compares
                            // against this account.
                            lastCreditAccount = account
                        }
                    } else {
                        viewModel.isProcessing = false
                        viewModel.loadingLive.value = Event(false)
                        // Only the first failure is shown. Retry reruns initPaymentFlow with the
                        // current shouldRefreshPayment, which a failure leaves unchanged.
                        showErrorDialog(failures[0]) {
                            viewModel.initPaymentFlow(false, false, shouldRefreshPayment)
                        }
                    }
                } else if (failures.isEmpty()) {
                    viewModel.continueAfterTmx(viewModel.tmxNextStep)
                } else {
                    viewModel.isProcessing = false
                    viewModel.loadingLive.value = Event(false)
                    val failure = failures[0]
                    // Only network and unauthorized codes get a dialog; every other failure is
                    // shown as a snackbar carrying its own message and code.
                    if (failure.errorCode != ErrorCode.NETWORK_ERROR.code && failure.errorCode != ErrorCode.UNAUTHORIZED_ERROR.code) {
                        viewModel.generalErrorLive.postValue(
                            Event(SnackbarMessage(textResource = StringResource(failure.errorMessage), code = failure.errorCode))
                        )
                    } else {
                        // No retry action is passed for a failure in the TMX batch.
                        showErrorDialog(failure, null)
                    }
                }
            }
        }
    }

    private fun selectPreselectedOption(isGpayConfirmed: Boolean) {
        // Google Pay is reported only when that option is selected and readiness was confirmed. If
        // Google Pay is selected but not ready, the card option is reported instead.
        val selectedOption =
            if (viewModel.cardViewState.optionsGPaySelected.value == true && isGpayConfirmed)
                AnalyticsEvent.PaymentInteractionEvent.PaymentInteractionValue.PRESELECTED_PAYMENT_OPTION_GPAY
            else
                AnalyticsEvent.PaymentInteractionEvent.PaymentInteractionValue.PRESELECTED_PAYMENT_OPTION_CARD
        analyticsService.track(
            AnalyticsEvent.PaymentInteractionEvent(
                selectedOption,
            )
        )
        // Marks the preselected event as sent in the card view state.
        viewModel.cardViewState.optionsPreSelectedEventSent.value = true
    }

    private fun selectPreselectedIfNeeded(confirmed: Boolean) {
        // Nothing is reported while pay-later is chosen, unless the checkout is card-only.
        if (viewModel.isPayNowLive.value == true || viewModel.creditViewState.isCardPaymentOnly.value == true)
            selectPreselectedOption(isGpayConfirmed = confirmed)
    }

    private fun showErrorDialog(failObject: ApiFailObject, function: (() -> Unit)?) {
        // A fragment without a context, for example a detached one, shows no dialog.
        context?.let {
            AlertDialog.Builder(it, DialogStyle.NBAlertDialog).apply {
                setTitle(StringResources.something_went_wrong)
                setMessage(failObject.errorMessage)
                setNegativeButton(
                    StringResources.error_cancel_action,
                ) { dialog, _ -> dialog.dismiss() }
                // The listener receives the failure and this fragment. It is the route by which
                // resetCreditPayment is reached after a failed credit payment.
                setOnCancelListener(DialogCancelListener(failObject, this@CreditPaymentFragment))
                // A retry button is offered only for the network error code. The cancel listener
                // reports the failure however the dialog closes.
                if (failObject.errorCode == ErrorCode.NETWORK_ERROR.code) {
                    setPositiveButton(
                        StringResources.error_retry_action,
                    ) { _, _ -> function?.invoke() }
                }
                show()
            }
        }
    }

    /**
     * Returns the base helper's result; the place order click reads its isValid. The Google Pay
     * flag is passed inverted, and the callback re-evaluates the place order button once the check
     * has run.
     */
    fun validatePaymentCard(isGooglePay: Boolean, scrollToError: Boolean) =
        checkPaymentCardErrors(
            viewModel,
            binding.footerSection,
            binding.scrollContainer,
            binding.priceSection,
            true,
            scrollToError,
            !isGooglePay,
            { updatePlaceOrderEnabled() },
        )

    /**
     * The card service-fail sheet's buttons (CheckoutClickListener): saved cards failed to load, so
     * the card form takes a new card.
     */
    fun resetCardEntry() {
        // The error is cleared first, and then the form is switched away from saved card details.
        viewModel.emitCardServiceError(false)
        viewModel.cardViewState.isUseSavedCardDetails.value = false
    }

    /** After a failed credit payment (DialogCancelListener), the credit payment can be placed again. */
    fun resetCreditPayment() {
        viewModel.creditPaymentLocked = false
        viewModel.isProcessing = false
    }

    private fun showGeneralError(statusCode: Int) {
        viewModel.generalErrorLive.postValue(
            Event(SnackbarMessage(textResource = StringResource(ErrorCode.GENERAL_ERROR.message), code = statusCode))
        )
    }

    fun onCardOptionChanged(isItChecked: Boolean?) {
        // A null or false argument records the last option as Google Pay. For example, a false
        // emission from cardSelectedLive sets lastCardOptionIsGPay to true.
        viewModel.cardViewState.lastCardOptionIsGPay = isItChecked != true
        // The flags are flipped, the event tracked and the button re-evaluated only when card was
        // not already selected. This holds even when the argument is false, so a false emission
        // while Google Pay is selected still selects card.
        if (viewModel.cardViewState.optionsCardSelected.value != true) {
            viewModel.cardViewState.optionsCardSelected.value = true
            viewModel.cardViewState.optionsGPaySelected.value = false
            analyticsService.track(
                AnalyticsEvent.PaymentInteractionEvent(
                    AnalyticsEvent.PaymentInteractionEvent.PaymentInteractionValue.PAYMENT_OPTION_CARD,
                )
            )
            updatePlaceOrderEnabled()
        }
    }

    fun onGpayOptionChanged(isItChecked: Boolean?) {
        // The mirror of onCardOptionChanged: only an argument of true records Google Pay as the
        // last option.
        viewModel.cardViewState.lastCardOptionIsGPay = isItChecked == true
        // As with the card option, repeated selections send one analytics event and change nothing
        // else.
        if (viewModel.cardViewState.optionsGPaySelected.value != true) {
            viewModel.cardViewState.optionsCardSelected.value = false
            viewModel.cardViewState.optionsGPaySelected.value = true
            analyticsService.track(
                AnalyticsEvent.PaymentInteractionEvent(
                    AnalyticsEvent.PaymentInteractionEvent.PaymentInteractionValue.PAYMENT_OPTION_GPAY,
                )
            )
            updatePlaceOrderEnabled()
        }
    }

    private fun openCreditApplication() {
        // In the mock environment a dialog offers to create a mock credit account or to open the
        // application web view; no analytics event is tracked on this path.
        if (CartResponseHelper.isMockEnvironment()) {
            AlertDialog.Builder(requireActivity(), DialogStyle.NBAlertDialog)
                .setTitle(getString(StringResources.mock_create_credit_account))
                .setMessage(getString(StringResources.mock_create_credit_account_desc))
                .setPositiveButton(StringResources.mock_create_credit_account_positive_button) { _, _ ->
                    viewModel.createMockCreditAccount()
                }
                .setNegativeButton(StringResources.mock_create_credit_account_negative_button) { _, _ ->
                    openCreditWebView(requireActivity())
                }
                .create()
                .show()
        } else {
            val context = context
            // With no context, neither the analytics event nor the web view happens.
            if (context != null) {
                analyticsService.track(AnalyticsEvent.CreditApplicationCtaEvent)
                val isGuestUser = !SessionManager.getInstance().isLoggedIn()
                val scopes = AccessTokenHelper.getScopes(requireContext())
                // Only logged-in users whose token scopes include consumer-credit go through
                // softLogin before the web view opens; guests and everyone else open it directly.
                if (!isGuestUser && scopes.contains("consumer-credit")) {
                    // The context is kept so the web view still opens from it after the refresh.
                    val hostActivity = context
                    SessionManager.getInstance().softLogin(hostActivity, true) {
                        openCreditWebView(hostActivity)
                    }
                } else {
                    openCreditWebView(context)
                }
            }
        }
    }

    private fun openCreditWebView(hostActivity: Context) {
        // With no customer details the code is empty. The Home Essentials trading title is swapped
        // for that brand's code, and any other value is passed unchanged to both the URL lookup
        // and the activity.
        val brandCode = viewModel.customerDetailsLive.value?.accountTradingTitleId ?: ""
        val code =
            if (brandCode == BrandName.HOMEESSENTIALS.tradingTitle) BrandName.HOMEESSENTIALS.brandCode else brandCode
        val url = ConfigRepository.getInstance().getCreditApplicationUrl(code)
        UrlWebViewActivity.launch(hostActivity, url, true, true, code)
    }

    private fun showServiceFailSheet(apiFailEvent: PaymentViewModel2.PaymentStep) {
        // Cleared before the sheet is shown.
        viewModel.pendingRetry = false
        // Availability that has not been resolved counts as unavailable.
        val isGooglePayAvailable = viewModel.isGPayAvailableLive.value ?: false
        val bsData = when (apiFailEvent) {
            // A credit-service failure offers paying by card, plus Google Pay when available.
            PaymentViewModel2.PaymentStep.INIT_CREDIT_WRAPPER -> ServiceFailBsData(
                getString(StringResources.payment_credit_service_error_bs_title),
                getString(StringResources.payment_credit_service_error_bs_content),
                ServiceFailBsData.BtnData(
                    cardBtnText = getString(StringResources.pay_by_card),
                    isGPayAvailable = isGooglePayAvailable,
                    gpayBtnIconId = DrawableIds.ic_google_pay_btn_icon,
                ),
            )
            // A saved-card failure offers adding a new card with the plus icon, plus Google Pay
            // when available.
            PaymentViewModel2.PaymentStep.INIT_CARD -> ServiceFailBsData(
                getString(StringResources.payment_saved_card),
                getString(StringResources.payment_card_service_error_bs_content),
                ServiceFailBsData.BtnData(
                    cardBtnText = getString(StringResources.add_new_card),
                    cardBtnIconId = DrawableIds.ic_plus_circle_black,
                    isGPayAvailable = isGooglePayAvailable,
                    gpayBtnIconId = DrawableIds.ic_google_pay_btn_icon,
                ),
            )
            else -> null
        }
        val context = context
        // Steps other than the two above, or a missing context, show no sheet.
        if (bsData != null && context != null) {
            // Content row, then the button row; its buttons act through CheckoutItemHolder.
            getCheckoutActivity()?.dialogManager?.showRecyclerSheet(
                context,
                PaymentOptionsAdapter(listOf(0, 1), bsData, CheckoutItemHolder(this, apiFailEvent)),
                bsData.title,
                null,
            )
        }
    }

    private fun showUnauthorizedDialog(myContext: Context) {
        val builder = AlertDialog.Builder(myContext, DialogStyle.NBAlertDialog)
        with(builder) {
            setTitle(StringResources.something_went_wrong)
            setMessage(ErrorCode.UNAUTHORIZED_ERROR.message)
            setNegativeButton(
                StringResources.error_cancel_action,
            ) { _, _ -> getCheckoutActivity()?.finish() }
            show()
        }
    }

    /**
     * Fills the credit account's available-spend text, the part-payment flag, the limit warning
     * and the pay button text from the credit details and the cart total.
     */
    private fun updateCreditLimitDisplay(
        useCredit: Boolean,
        fromGpayOrCard: Boolean = viewModel.creditViewState.isExistCreditCustomer.value ?: true,
    ) {
        if (useCredit) {
            // Customers without an existing credit account get no spend text and no part payment.
            if (viewModel.creditViewState.isExistCreditCustomer.value == true) {
                var availableCredit: BigDecimal =
                    viewModel.creditViewState.creditDetails?.getAgreementDetails()?.getAvailableToSpend() ?: BigDecimal.ZERO
                // No remaining credit means no part payment. Only the available-to-spend amount is
                // shown, and a credit-restricted account shows zero instead.
                if (viewModel.creditViewState.remainingCredit <= BigDecimal.ZERO) {
                    if (viewModel.creditViewState.creditDetails?.getAgreementDetails()?.getCreditMessageType() == ArrearsWarningType.CREDIT_RESTRICTED.type) {
                        availableCredit = BigDecimal.ZERO
                    }
                    viewModel.creditViewState.availableSpendText.value = formatPrice(availableCredit)
                    viewModel.creditViewState.isPartPayment.value = false
                } else {
                    // A missing limit is formatted as zero.
                    val creditLimit = viewModel.creditViewState.creditDetails?.getAgreementDetails()?.getCreditLimit() ?: 0
                    val checkoutTotal = (viewModel.checkoutState.calculateCartTotal(null, true) ?: BigDecimal.ZERO)
                    val creditLimitText = getCheckoutActivity()?.textFormatter?.let {
                        it.formatAmount(BigDecimal.valueOf(creditLimit.toLong()), it.currencySymbol)
                    }
                    val checkoutTotalText = getCheckoutActivity()?.textFormatter?.let {
                        it.formatAmount(checkoutTotal, it.currencySymbol)
                    }
                    viewModel.creditViewState.availableSpendText.value = formatPrice(availableCredit)
                    // Example: with 20 of credit remaining and a cart total of 150, part payment
                    // turns on, and the warning is formatted with the credit limit and 150. A zero
                    // total leaves part payment off.
                    viewModel.creditViewState.isPartPayment.value = checkoutTotal > BigDecimal.ZERO
                    val warning = String.format(
                        getString(StringResources.payment_credit_limit_exceed_warning),
                        creditLimitText,
                        checkoutTotalText,
                    )
                    viewModel.creditViewState.exceedCreditLimitMessage.value = HtmlHelper.fromHtml2(warning)
                    // Inside this branch the customer and remaining-credit checks already hold.
                    // The analytics event therefore depends on the activity formatter being
                    // present and the total being positive.
                    if (creditLimitText != null && checkoutTotalText != null
                        && viewModel.creditViewState.isExistCreditCustomer.value == true
                        && viewModel.creditViewState.remainingCredit > BigDecimal.ZERO
                        && viewModel.creditViewState.isPartPayment.value == true
                    ) {
                        val eventText = String.format(
                            getString(StringResources.payment_over_credit_limit_warning_analytics_event),
                            creditLimitText,
                            checkoutTotalText,
                        )
                        analyticsService.logInteraction("Checkout Page", "Payment", eventText)
                    }
                }
            } else {
                viewModel.creditViewState.availableSpendText.value = ""
                viewModel.creditViewState.isPartPayment.value = false
            }
            // The button shows place order when fromGpayOrCard is true, and otherwise the
            // apply-now text.
            viewModel.paymentBtnTextLive.value =
                if (fromGpayOrCard) getString(StringResources.place_order) else getString(StringResources.payment_credit_apply_now)
        } else {
            // Clears the credit text and part payment, and restores place order as the button
            // text.
            viewModel.creditViewState.availableSpendText.value = ""
            viewModel.creditViewState.isPartPayment.value = false
            viewModel.paymentBtnTextLive.value = getString(StringResources.place_order)
        }
    }

    private fun updateOrderTotal() {
        val totalCheckOut: BigDecimal? =
            viewModel.checkoutState.calculateCartTotal(null, true)
        val total: String =
            if (totalCheckOut != null) {
                // The previous amount is recovered by stripping the currency symbol from the
                // displayed text. This assumes price_with_currency puts the symbol directly before
                // the amount.
                val previousValue = viewModel.checkoutTotalPriceLive.value
                    ?.removePrefix(getString(StringResources.currency_symbol)) ?: ""
                val orderValue = String.format("%.2f", totalCheckOut)
                // Example: if the screen shows the symbol followed by 12.50 and the new total is
                // 12.5, both give 12.50 and no event is reported; a total of 13 would report
                // 13.00.
                if (previousValue != orderValue) {
                    Glassbox.reportCustomEvent("OrderValue", orderValue)
                }
                String.format(
                    getString(StringResources.price_with_currency),
                    getString(StringResources.currency_symbol),
                    totalCheckOut,
                )
            } else {
                // A cart total that cannot be calculated replaces the price with the not-available
                // text, and no order value is reported.
                getString(StringResources.price_not_available)
            }

        viewModel.checkoutTotalPriceLive.value = total
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
