/*
 * Validates the card and billing-address state held in a PaymentCardViewModel and turns the
 * resulting error strings into on-screen feedback inside a checkout ScrollView.
 * validatePaymentCardFields writes error strings into cardError and billAddressInput.
 * checkPaymentCardErrors later reads those strings, either adds tappable rows to the error box or
 * scrolls to a single failing field through showFieldError, and returns a PaymentErrorBoxInfo.
 * setupPaymentCardViews wires click handlers and observers, and observeViewModel routes view-model
 * events back into these same methods. Scroll targets are built by adding the y of the binding
 * root, of its section and of the field, using the static helpers in the companion.
 */
package com.raltevo.android.vhbuildertools.cardinal

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.view.View
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.address7.AddressSuggestionAdapter
import com.raltevo.android.vhbuildertools.apierror.RemoteConfigManager
import com.raltevo.android.vhbuildertools.apifeedback.ApiFailObject
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.binding.CheckoutSectionsBinding
import com.raltevo.android.vhbuildertools.binding.FilterToggleBinding
import com.raltevo.android.vhbuildertools.checkout2.CheckoutViewModel
import com.raltevo.android.vhbuildertools.checkout2.PaymentViewModel2
import com.raltevo.android.vhbuildertools.deeplink.DateUtils
import com.raltevo.android.vhbuildertools.loqate.LoqateFindResponse
import com.raltevo.android.vhbuildertools.makeAPayment.PaymentViewModel
import com.raltevo.android.vhbuildertools.payment2.PaymentMethod
import com.raltevo.android.vhbuildertools.payment3.PaymentCardViewModel
import com.raltevo.android.vhbuildertools.resources3.ColorIds
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.tracking.markViewSensitive
import com.tortazo.threatmetrix.rl.TMXConfig
import com.tortazo.threatmetrix.rl.TMXProfiling
import com.tortazo.threatmetrix.rl.tmxprofilingconnections.TMXProfilingConnections
import java.io.Serializable
import java.util.Calendar
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.ui.CloseableInfoBoxView
import uk.co.ralvavio.nbrownapp.ui.ErrorBoxContentView

/**
 * Abstract base for fragments that show the payment-card form. It keeps no view references of its
 * own, so every helper takes the binding, scroll view and error box it works on.
 */
abstract class PaymentCardFragment : BaseFragment() {

    /**
     * Result of checkPaymentCardErrors. isValid is true when the final invalid-field count is
     * zero, or when validation was skipped. errorMessages holds the non-empty messages in the
     * order the fields were checked. Being Serializable, it can be stored in a Bundle.
     */
    data class PaymentErrorBoxInfo(val isValid: Boolean, val errorMessages: List<String>) : Serializable

    var billingOffset: Int = 0
    var cardOffset: Int = 0

    /**
     * Populates the adapter for the bill address suggestions list and, when a response
     * is available, scrolls to the suggestions
     *
     * @param paymentCard the payment card state
     * @param layoutPaymentCard e.g. binding.layoutPaymentCard of view
     * @param scrollView the base scroll view
     * @param loqateResponse the address suggestions, if any
     */
    fun updateAddressSuggestions(
        paymentCard: PaymentCardViewModel,
        layoutPaymentCard: CheckoutSectionsBinding,
        scrollView: ScrollView,
        loqateResponse: LoqateFindResponse?
    ) {
        // The suggestion list is shown only when the response has at least one item; a null
        // response or an empty items list hides it.
        paymentCard.billAddressInput.isFullAddressSuggestionVisible.value =
            !loqateResponse?.items.isNullOrEmpty()

        // Relies on setupPaymentCardViews having installed an AddressSuggestionAdapter; the cast
        // throws if no adapter or a different one is set.
        val adapter = layoutPaymentCard.paymentSection.includedLayout.suggestionList
            .adapter as AddressSuggestionAdapter
        // The adapter's list is replaced in place, so a null response empties it rather than
        // keeping the previous suggestions.
        adapter.suggestions.run {
            clear()
            addAll(loqateResponse?.items ?: emptyList())
        }
        adapter.notifyDataSetChanged()

        // Scrolling happens whenever a response object exists, even one with zero items. It is
        // launched in the fragment's lifecycleScope, which cancels it when the fragment is
        // destroyed.
        loqateResponse?.let {
            lifecycleScope.launch {
                val suggestionList = layoutPaymentCard.paymentSection.includedLayout.suggestionList
                // Worked example for the pre-Q fallback: root y 200, payment section y 900 and
                // list y 350 give 200 + 900 + 350 = 1450.
                scrollToView(
                    scrollView,
                    suggestionList,
                    getBillingSectionOffset(layoutPaymentCard) + suggestionList.y.toInt()
                )
            }
        }
    }

    /**
     * Validate the payment card fields and populate any errors
     *
     * @param paymentCard the payment card state to validate
     * @param validateFields false clears the errors instead
     */
    fun validatePaymentCardFields(
        paymentCard: PaymentCardViewModel,
        validateFields: Boolean
    ) {
        // With validation off, all card and billing errors are cleared and nothing is checked.
        if (!validateFields) {
            paymentCard.cardError.clearFields()
            paymentCard.billAddressInput.clearErrors()
            return
        }

        // Unset flags count as false. The card number and name are then checked, while the expiry
        // fields are skipped.
        val useSavedCardDetails = paymentCard.isUseSavedCardDetails.value ?: false
        val needInputExpiryDate = paymentCard.isNeedInputExpiryDate.value ?: false
        // An empty string means no error. Each field's error is written even when it is empty, so
        // messages from an earlier run are overwritten.
        var nameOnCardError = ""
        var monthError: String? = ""
        var yearError: String? = ""
        var cvvError = ""

        // Everything up to the CVV needs a Context for getString. When the fragment has no
        // context, the card errors stay as they were and only the billing-address step below runs.
        context?.apply {
            paymentCard.apply {
                // A saved card needs no number or name, so both of their errors are cleared.
                if (useSavedCardDetails) {
                    cardError.cardNumber.value = ""
                    cardError.nameOnCard.value = ""
                } else {
                    val input = cardInput.cardNumber.value
                    // Order matters: empty is reported before too short. Example: a 16-character
                    // input gets the too-short message, and 19 or more characters clears the
                    // error.
                    when {
                        input.isNullOrEmpty() -> {
                            cardError.cardNumber.value = getString(StringResources.payment_error_card_number)
                        }
                        input.length < 19 -> {
                            cardError.cardNumber.value =
                                getString(StringResources.payment_error_card_number_too_short)
                        }
                        else -> {
                            cardError.cardNumber.value = ""
                        }
                    }
                    if (cardInput.nameOnCard.value.isNullOrEmpty()) {
                        nameOnCardError = getString(StringResources.payment_error_name_on_card)
                    }
                    cardError.nameOnCard.value = nameOnCardError
                }

                // Expiry errors are cleared unless the view model asks for expiry input.
                if (!needInputExpiryDate) {
                    cardError.expiryMonth.value = ""
                    cardError.expiryYear.value = ""
                } else {
                    if (cardInput.expiryMonth.value.isNullOrEmpty()) {
                        monthError = getString(StringResources.payment_error_expiry_month)
                    }
                    cardError.expiryMonth.value = monthError

                    if (cardInput.expiryYear.value.isNullOrEmpty()) {
                        yearError = getString(StringResources.payment_error_expiry_year)
                    }
                    cardError.expiryYear.value = yearError

                    // Validate card expiry date if both inputs are not empty
                    val expiryMonthInt = DateUtils.parseMonth(cardInput.expiryMonth.value)
                    val expiryYearInt = DateUtils.parseYear(cardInput.expiryYear.value)
                    // Each format check runs only when that field's empty check passed, so an
                    // "enter month" or "enter year" message is never replaced. A null result from
                    // DateUtils parsing is reported as invalid.
                    if (cardError.expiryMonth.value?.isEmpty() == true) {
                        if (expiryMonthInt == null) {
                            cardError.expiryMonth.value = getString(StringResources.payment_error_invalid_month)
                        } else if (cardInput.expiryMonth.value.orEmpty().length < 2) {
                            // A month that parses but has fewer than 2 characters, for example
                            // "3", gets the too-short message with 2 filled into its format
                            // argument.
                            monthError = getString(StringResources.payment_error_expiry_month_too_short)
                            monthError = String.format(monthError!!, 2)
                            cardError.expiryMonth.value = monthError
                        }
                    }
                    if (cardError.expiryYear.value?.isEmpty() == true) {
                        if (expiryYearInt == null) {
                            cardError.expiryYear.value = getString(StringResources.payment_error_invalid_year)
                        } else {
                            // The parsed year must lie between thisYear and thisYear + 8
                            // inclusive. Example: with a current year of Y, a value of Y-1 or Y+9
                            // fails and Y+8 passes.
                            val thisYear = Calendar.getInstance().get(Calendar.YEAR)
                            if (expiryYearInt < thisYear || expiryYearInt > thisYear + 8) {
                                cardError.expiryYear.value = getString(StringResources.payment_error_invalid_year)
                            }
                        }
                    }
                    // The two fields are joined and checked for expiry only when both passed on
                    // their own and both parsed.
                    if (cardError.expiryMonth.value?.isEmpty() == true && cardError.expiryYear.value?.isEmpty() == true
                        && expiryMonthInt != null && expiryYearInt != null
                    ) {
                        // The month is zero-padded to two digits, so a year of 1234 with month 4
                        // gives "123404" and with month 11 gives "123411". On expiry both fields
                        // get the same message, which checkPaymentCardErrors then shows once.
                        val expiry = "$expiryYearInt".plus(if (expiryMonthInt <= 9) "0$expiryMonthInt" else "$expiryMonthInt")
                        if (DateUtils.isExpired(expiry)) {
                            cardError.expiryMonth.value = getString(StringResources.payment_error_date_expired)
                            cardError.expiryYear.value = getString(StringResources.payment_error_date_expired)
                        }
                    }
                }

                // The CVV is checked even for saved cards and whatever the expiry flag is. The
                // too-short message gets 3 as its format argument: "12" fails and "123" passes.
                if (cardInput.cvv.value.isNullOrEmpty()) {
                    cvvError = getString(StringResources.payment_error_cvv)
                } else if (cardInput.cvv.value.orEmpty().length < 3) {
                    cvvError = getString(StringResources.payment_error_cvv_too_short)
                    cvvError = String.format(cvvError, 3)
                }
                cardError.cvv.value = cvvError
            }
        }

        // Validate bill address fields
        val billAddressInput = paymentCard.billAddressInput
        // The "== false" test means a null saved-address flag falls into the else branch and
        // clears the billing errors. validateFields receives the context even when it is null.
        if (paymentCard.isUseSavedBillAddress.value == false
            && paymentCard.isBillEqualDefaultAddressYes.value != true // this should only be validated if it's not using saved and didn't provide yes to the billing address question
        ) {
            billAddressInput.validateFields(context)
        } else {
            billAddressInput.clearErrors()
        }
    }

    /**
     * Shows the errors of the payment card fields and collects their messages
     *
     * @param viewModel PaymentViewModel2 instance
     * @param layoutPaymentCard binding.layoutPaymentCard instance of view
     * @param scrollView the base scroll view
     * @param layoutErrorBox the binding.layoutErrorBox instance of the view
     * @param highlightErrors whether the billing address buttons use the error style
     * @param scrollToErrorBox whether to scroll to the error box when there are errors
     * @param validateFields false skips the field checks and reports the card as valid
     * @param doResetInfoBox resets the info boxes before the errors are shown
     */
    fun checkPaymentCardErrors(
        viewModel: PaymentViewModel2,
        layoutPaymentCard: CheckoutSectionsBinding,
        scrollView: ScrollView,
        layoutErrorBox: FilterToggleBinding,
        highlightErrors: Boolean,
        scrollToErrorBox: Boolean = true,
        validateFields: Boolean = true,
        doResetInfoBox: () -> Unit
    ): PaymentErrorBoxInfo {
        // Only reads the error strings left by validatePaymentCardFields and does not revalidate,
        // so that method must run first for current results. Fields are handled in a fixed order:
        // number, name, CVV, expiry, billing question, then billing address. This order sets both
        // errorMessages and the order of the error-box rows.
        val paymentCard = viewModel.cardViewState
        val errorMessages = ArrayList<String>()
        // The box is emptied and the info boxes are reset before the skip check, so even a skipped
        // validation leaves a blank error box.
        layoutErrorBox.container.removeAllViews()
        doResetInfoBox()
        // Counted once and passed to every showFieldError call. More than one invalid field builds
        // error-box rows; exactly one scrolls straight to that field.
        val formErrors = paymentCard.countInvalidFields()
        if (!validateFields) {
            return PaymentErrorBoxInfo(true, errorMessages)
        }

        val cardError = paymentCard.cardError
        // Card inputs are read from promoSection's child bindings, while the billing question and
        // address come from paymentSection further down.
        val cardSection = layoutPaymentCard.promoSection

        val cardNumberError = cardError.cardNumber.value
        val cardNumberView = cardSection.actionsBinding.root
        // showFieldError ignores a null or empty message, so fields without errors add no row and
        // cause no scroll.
        showFieldError(
            cardNumberError,
            cardNumberView,
            getCardSectionOffset(layoutPaymentCard) + cardNumberView.y.toInt(),
            scrollView,
            layoutErrorBox,
            formErrors
        )
        if (!cardNumberError.isNullOrEmpty()) {
            errorMessages.add(cardNumberError)
        }

        val nameOnCardError = cardError.nameOnCard.value
        val nameOnCardView = cardSection.promoBinding.root
        showFieldError(
            nameOnCardError,
            nameOnCardView,
            getCardSectionOffset(layoutPaymentCard) + nameOnCardView.y.toInt(),
            scrollView,
            layoutErrorBox,
            formErrors
        )
        if (!nameOnCardError.isNullOrEmpty()) {
            errorMessages.add(nameOnCardError)
        }

        val cvvError = cardError.cvv.value
        val cvvView = cardSection.summaryBinding.root
        showFieldError(
            cvvError,
            cvvView,
            getCardSectionOffset(layoutPaymentCard) + cvvView.y.toInt(),
            scrollView,
            layoutErrorBox,
            formErrors
        )
        if (!cvvError.isNullOrEmpty()) {
            errorMessages.add(cvvError)
        }

        val monthError = cardError.expiryMonth.value
        val yearError = cardError.expiryYear.value
        val monthView = cardSection.deliveryBinding.root
        // Both expiry fields with the same problem are reported as one message
        if (monthError != null && monthError == getString(StringResources.payment_error_expiry_month)
            && yearError != null && yearError == getString(StringResources.payment_error_expiry_year)
        ) {
            // The checks compare against the resource strings themselves, so the messages set in
            // validatePaymentCardFields must stay identical to these. Example: both fields empty
            // gives one combined row anchored on the month view instead of two rows.
            val message = getString(StringResources.payment_error_enter_month_and_year)
            showFieldError(
                message,
                monthView,
                getCardSectionOffset(layoutPaymentCard) + monthView.y.toInt(),
                scrollView,
                layoutErrorBox,
                formErrors
            )
            errorMessages.add(message)
        } else if (monthError != null && monthError == getString(StringResources.payment_error_invalid_month)
            && yearError != null && yearError == getString(StringResources.payment_error_invalid_year)
        ) {
            // Both fields unparseable or out of range collapse into one combined message.
            val message = getString(StringResources.payment_enter_valid_year_and_month)
            showFieldError(
                message,
                monthView,
                getCardSectionOffset(layoutPaymentCard) + monthView.y.toInt(),
                scrollView,
                layoutErrorBox,
                formErrors
            )
            errorMessages.add(message)
        } else if (monthError != null && monthError == getString(StringResources.payment_error_date_expired)
            && yearError != null && yearError == getString(StringResources.payment_error_date_expired)
        ) {
            // An expired date carries the same text in both fields, so only the month entry is
            // shown.
            showFieldError(
                monthError,
                monthView,
                getCardSectionOffset(layoutPaymentCard) + monthView.y.toInt(),
                scrollView,
                layoutErrorBox,
                formErrors
            )
            errorMessages.add(monthError)
        } else {
            // Mixed cases, such as a valid month with an out-of-range year, report each field
            // separately. The year is anchored on its own view.
            showFieldError(
                monthError,
                monthView,
                getCardSectionOffset(layoutPaymentCard) + monthView.y.toInt(),
                scrollView,
                layoutErrorBox,
                formErrors
            )
            if (!monthError.isNullOrEmpty()) {
                errorMessages.add(monthError)
            }
            val yearView = cardSection.paymentBinding.root
            showFieldError(
                yearError,
                yearView,
                getCardSectionOffset(layoutPaymentCard) + yearView.y.toInt(),
                scrollView,
                layoutErrorBox,
                formErrors
            )
            if (!yearError.isNullOrEmpty()) {
                errorMessages.add(yearError)
            }
        }

        val billingSection = layoutPaymentCard.paymentSection
        // The question counts as unanswered here only when all three flags are explicitly false;
        // any null flag skips this message. The row points at the yes button.
        if (paymentCard.isUseSavedBillAddress.value == false
            && paymentCard.isBillEqualDefaultAddressNo.value == false
            && paymentCard.isBillEqualDefaultAddressYes.value == false
        ) {
            val message = getString(StringResources.payment_billing_address_confirm)
            val yesButton = billingSection.secondButton
            showFieldError(
                message,
                yesButton,
                getBillingSectionOffset(layoutPaymentCard) + yesButton.y.toInt(),
                scrollView,
                layoutErrorBox,
                formErrors
            )
            errorMessages.add(message)
        }

        // The address error is collected in every branch below. The branches differ only in where
        // showFieldError scrolls and how the yes/no question is styled.
        val billAddressInput = paymentCard.billAddressInput
        val addressError = billAddressInput.errorFields.deliveryAddress.value
        // Uses "!= true", unlike the "== false" test above, so null answers also count as
        // unanswered here.
        if (paymentCard.isUseSavedBillAddress.value == false
            && paymentCard.isBillEqualDefaultAddressYes.value != true
            && paymentCard.isBillEqualDefaultAddressNo.value != true
        ) {
            val questionView = billingSection.titleText
            showFieldError(
                addressError,
                questionView,
                getBillingSectionOffset(layoutPaymentCard) + questionView.y.toInt(),
                scrollView,
                layoutErrorBox,
                formErrors
            )
            // Styling is stored in view-model LiveData, and the observers from
            // setupPaymentCardViews apply it to the buttons. With highlightErrors false, the
            // question text still takes the alert colour while both buttons keep their normal
            // background.
            context?.let {
                paymentCard.billAddressQuestionTextColor.value = ContextCompat.getColor(it, ColorIds.nb_alert)
                paymentCard.billAddressConfirmationYesButton.value =
                    if (highlightErrors) DrawableIds.btn_blue_rounded_selector_grey100_error
                    else DrawableIds.btn_blue_rounded_selector_grey100
                paymentCard.billAddressConfirmationNoButton.value =
                    if (highlightErrors) DrawableIds.btn_blue_rounded_selector_grey100_error
                    else DrawableIds.btn_blue_rounded_selector_grey100
                // When set, this flag makes the yes/no click handlers rerun this method, and that
                // rerun resets the styling once a choice exists.
                paymentCard.isBillAddressQuestionError.value = highlightErrors
            }
            if (!addressError.isNullOrEmpty()) {
                errorMessages.add(addressError)
            }
        } else if (paymentCard.isUseSavedBillAddress.value == false
            && paymentCard.isBillEqualDefaultAddressNo.value == true
        ) {
            val includedLayout = billingSection.includedLayout
            val addressFormView = includedLayout.shopInfoBinding.root
            // The address form sits inside includedLayout. Its y within that layout and the
            // layout's own y are both added to the section offset.
            showFieldError(
                addressError,
                addressFormView,
                getBillingSectionOffset(layoutPaymentCard) + addressFormView.y.toInt() + includedLayout.root.y.toInt(),
                scrollView,
                layoutErrorBox,
                formErrors
            )
            // Answering no returns the question to its normal colour and button backgrounds.
            context?.let {
                paymentCard.billAddressQuestionTextColor.value = ContextCompat.getColor(it, ColorIds.nb_black)
                paymentCard.billAddressConfirmationYesButton.value = DrawableIds.btn_blue_rounded_selector_grey100
                paymentCard.billAddressConfirmationNoButton.value = DrawableIds.btn_blue_rounded_selector_grey100
                paymentCard.isBillAddressQuestionError.value = false
            }
            if (!addressError.isNullOrEmpty()) {
                errorMessages.add(addressError)
            }
        } else {
            context?.let {
                paymentCard.billAddressQuestionTextColor.value = ContextCompat.getColor(it, ColorIds.nb_black)
                paymentCard.billAddressConfirmationYesButton.value = DrawableIds.btn_blue_rounded_selector_grey100
                paymentCard.billAddressConfirmationNoButton.value = DrawableIds.btn_blue_rounded_selector_grey100
                paymentCard.isBillAddressQuestionError.value = false
            }
            if (!addressError.isNullOrEmpty()) {
                errorMessages.add(addressError)
            }
        }

        // Validity comes from a fresh count rather than from errorMessages. A field counted as
        // invalid without a message therefore still makes the result invalid.
        val hasErrors = paymentCard.countInvalidFields() > 0
        billAddressInput.isErrorBoxVisible.value = hasErrors
        if (hasErrors) {
            // The loading indicator is switched off whenever errors remain.
            viewModel.loadingLive.value = Event(false)
            if (scrollToErrorBox) {
                val errorBoxView = layoutErrorBox.root
                // Below Q, this uses the box's y within its own parent as the scroll position.
                scrollToView(scrollView, errorBoxView, errorBoxView.y.toInt())
            }
        }
        return PaymentErrorBoxInfo(!hasErrors, errorMessages)
    }

    /**
     * Configures device profiling on every view creation. It uses the application context, 3
     * connection retries, the organisation id from string resources and the server URL read from
     * remote config under "threatMetrixServerUrl".
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set up ThreatMetrix device profiling
        val appContext = MainApplication.appContext
        val connections = TMXProfilingConnections().setRetryTimes(3)
        val serverUrl = RemoteConfigManager.remoteConfig.getString("threatMetrixServerUrl")
        val config = TMXConfig()
            .setOrgId(appContext.getString(StringResources.tmx_live_org_id))
            .setFPServer(serverUrl)
            .setContext(appContext)
        config.setProfilingConnections(connections)
        TMXProfiling.getInstance().init(config)
    }

    /**
     * Setup listeners and other invisible settings such as input styling
     *
     * @param viewModel PaymentViewModel2 instance
     * @param layoutPaymentCard binding.layoutPaymentCard instance of view (binding based on the XML)
     */
    fun setupPaymentCardViews(
        viewModel: PaymentViewModel2,
        layoutPaymentCard: CheckoutSectionsBinding,
        scrollView: ScrollView,
        layoutErrorBox: FilterToggleBinding,
        doResetInfoBoxes: () -> Unit,
        addressEditAnalytics: () -> Unit
    ) {
        // Must run after the view exists because the observers bind to viewLifecycleOwner. It must
        // also run before updateAddressSuggestions, which casts the adapter installed here. The
        // CVV subtext gets 3, the same length that validatePaymentCardFields requires.
        val paymentCard = viewModel.cardViewState
        paymentCard.cvvSubText.value = String.format(getString(StringResources.payment_card_cvv_subtext), 3)

        // secondButton acts as the yes button and firstButton as the no button. Their backgrounds
        // follow the drawable ids that checkPaymentCardErrors stores.
        paymentCard.billAddressConfirmationYesButton.observe(viewLifecycleOwner) { background ->
            layoutPaymentCard.paymentSection.secondButton.setBackgroundResource(background)
        }
        paymentCard.billAddressConfirmationNoButton.observe(viewLifecycleOwner) { background ->
            layoutPaymentCard.paymentSection.firstButton.setBackgroundResource(background)
        }

        layoutPaymentCard.deliverySection.apply {
            // close address button
            closeButton.apply {
                contentDescription =
                    getString(StringResources.edit_billing_address)
                // Turning off the saved billing address makes validatePaymentCardFields and
                // checkPaymentCardErrors start checking the billing fields.
                setOnClickListener {
                    addressEditAnalytics()
                    paymentCard.isUseSavedBillAddress.value = false
                }
            }
        }

        layoutPaymentCard.paymentSection.apply {
            // Each choice sets both flags so exactly one is true. If the question was flagged as
            // an error, the errors are rebuilt without scrolling; the new answer takes
            // checkPaymentCardErrors out of its highlight branch.
            secondButton.setOnClickListener {
                paymentCard.isBillEqualDefaultAddressYes.value = true
                paymentCard.isBillEqualDefaultAddressNo.value = false
                if (paymentCard.isBillAddressQuestionError.value == true) {
                    checkPaymentCardErrors(
                        viewModel,
                        layoutPaymentCard,
                        scrollView,
                        layoutErrorBox,
                        true,
                        scrollToErrorBox = false,
                        doResetInfoBox = doResetInfoBoxes
                    )
                }
            }
            firstButton.setOnClickListener {
                paymentCard.isBillEqualDefaultAddressYes.value = false
                paymentCard.isBillEqualDefaultAddressNo.value = true
                if (paymentCard.isBillAddressQuestionError.value == true) {
                    checkPaymentCardErrors(
                        viewModel,
                        layoutPaymentCard,
                        scrollView,
                        layoutErrorBox,
                        true,
                        scrollToErrorBox = false,
                        doResetInfoBox = doResetInfoBoxes
                    )
                }
            }

            includedLayout.apply {
                // Clears the address errors and moves focus to the address form.
                addressInputBinding.button.setOnClickListener {
                    paymentCard.billAddressInput.clearErrors()
                    layoutPaymentCard.paymentSection.includedLayout.shopInfoBinding.root.requestFocus()
                }
                // Installs the adapter that updateAddressSuggestions later casts and fills.
                // Picking a suggestion hands it to billAddressInput.
                suggestionList.layoutManager = LinearLayoutManager(context)
                suggestionList.adapter = AddressSuggestionAdapter { suggestion ->
                    paymentCard.billAddressInput.onLoqateFindSelected(suggestion)
                }
            }
        }

        // A checked box shows its label in bold and returns to normal when unchecked; the second
        // box behaves the same way.
        layoutPaymentCard.firstCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }

        layoutPaymentCard.secondCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            buttonView.typeface = if (isChecked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }

        // These views show card or address text and are passed to markViewSensitive.
        layoutPaymentCard.paymentSection.subtitleText.markViewSensitive()
        layoutPaymentCard.paymentSection.includedLayout.addressInputBinding.subtitleView.markViewSensitive()
        layoutPaymentCard.deliverySection.titleText.markViewSensitive()
        layoutPaymentCard.promoSection.titleText.markViewSensitive()
        layoutPaymentCard.promoSection.subtitleText.markViewSensitive()
    }

    /**
     * Setup the view model events
     *
     * @param viewModel PaymentViewModel2 instance
     * @param layoutPaymentCard binding.layoutPaymentCard instance of view (binding based on the XML)
     */
    fun observeViewModel(
        viewModel: PaymentViewModel2,
        layoutPaymentCard: CheckoutSectionsBinding,
        scrollView: ScrollView,
        layoutErrorBox: FilterToggleBinding,
        paymentCardInfoBoxView: CloseableInfoBoxView
    ) {
        // Every observer here is tied to viewLifecycleOwner, so call this once per view creation.
        // A second call on the same view adds duplicate observers.
        viewModel.cardViewState.cardEvent.observe(viewLifecycleOwner) { event ->
            // The event fires when the chosen saved card has expired and its expiry fields were
            // blanked for new input.
            event.getContentIfNotHandled()?.let {
                showInfoBox(
                    paymentCardInfoBoxView, scrollView, getString(StringResources.payment_saved_card_expired),
                    SpannedString(getString(StringResources.payment_saved_card_expired_info)), CloseableInfoBoxView.BarColor.WARNING
                )
            }
        }
        val paymentCard = viewModel.cardViewState
        paymentCard.billAddressInput
            .apply {
                // Navigation clears the card and address errors. Neither this nor the close event
                // calls checkPaymentCardErrors, so the error box is not rebuilt.
                navigationEvent.observe(viewLifecycleOwner) { event ->
                    event?.getContentIfNotHandled()?.let {
                        validatePaymentCardFields(viewModel.cardViewState, false)
                    }
                }
                // The message is appended to the error box with an empty action, so tapping it
                // does nothing. The next checkPaymentCardErrors call removes it.
                toastEvent.observe(viewLifecycleOwner) { event ->
                    event?.getContentIfNotHandled()?.let { message ->
                        layoutErrorBox.container.addView(
                            ErrorBoxContentView(requireContext()).apply {
                                setMessageWithAction(message) {}
                            }
                        )
                    }
                }
                // Suggestions are read from billAddressInput.loqateFind when the event is handled,
                // not from the event's content.
                suggestionsEvent.observe(viewLifecycleOwner) { event ->
                    event?.getContentIfNotHandled()?.let {
                        updateAddressSuggestions(
                            viewModel.cardViewState,
                            layoutPaymentCard,
                            scrollView,
                            loqateFind
                        )
                    }
                }
                // Closing reruns full validation, refreshing the stored error strings without
                // showing them.
                closeEvent.observe(viewLifecycleOwner) { event ->
                    event?.getContentIfNotHandled()?.let {
                        validatePaymentCardFields(viewModel.cardViewState, true)
                    }
                }
            }
        // The same PaymentViewModel2 is passed as both arguments. postLoadingState acts on it only
        // if it is also one of the types it checks.
        viewModel.creditErrorLive.observe(viewLifecycleOwner) { failObject ->
            handleFailObject(viewModel, viewModel, failObject)
        }
    }

    /**
     * Scroll to an actual field if validation fails
     *
     * @param formError error message
     * @param scrollToView the specific view to scroll towards
     * @param position the position of the respective view
     * @param scrollView the scrollView instance of the view
     * @param layoutErrorBox the binding.layoutErrorBox instance of the XML view
     * @param formErrors the number of errors in the form
     */
    fun showFieldError(
        formError: String?,
        scrollToView: View,
        position: Int,
        scrollView: ScrollView,
        layoutErrorBox: FilterToggleBinding,
        formErrors: Int
    ) {
        // formErrors is the total for the form, not for this field. With several errors, each
        // non-empty message becomes a row whose tap focuses and scrolls to its field. With exactly
        // one, the field is focused and scrolled to at once. With zero, or an empty message,
        // nothing happens. Example: formErrors 3 adds a row, while formErrors 1 scrolls
        // immediately.
        if (formErrors > 1 && !formError.isNullOrEmpty()) {
            val errorBox = ErrorBoxContentView(requireContext())
            errorBox.setMessageWithAction(formError) {
                scrollToView.requestFocus()
                scrollToView(scrollView, scrollToView, position)
            }
            layoutErrorBox.container.addView(errorBox)
        } else if (formErrors == 1 && !formError.isNullOrEmpty()) {

            // Scroll to the field if validation fails
            scrollToView.requestFocus()
            scrollToView(scrollView, scrollToView, position)
        }
    }

    fun handleFailObject(
        viewModel: PaymentViewModel2,
        activityViewModel: ViewModel,
        failObject: ApiFailObject,
    ) {
        // eventEnum is matched against PaymentStep ordinals, so reordering that enum changes which
        // branch runs. Any other value is ignored.
        when (failObject.eventEnum) {
            PaymentViewModel2.PaymentStep.PROMOTION_DETAILS_SERVICE.ordinal -> {
                // The state is converted to a string and compared with each PaymentMethod
                // indicator. With no match, updateCashCreditIndicator is not called.
                val methodInt = failObject.state.toString()
                PaymentMethod.entries.firstOrNull { it.indicator == methodInt }
                    ?.also(viewModel::updateCashCreditIndicator)
            }
            PaymentViewModel2.PaymentStep.PAY_VIA_CREDIT.ordinal -> {
                // Loading is shown before the credit payment is started.
                postLoadingState(activityViewModel, true)
                viewModel.payViaCredit()
            }
        }
    }

    companion object {

        /**
         * The two view-model types hold loading differently: CheckoutViewModel wraps it in an
         * Event, while PaymentViewModel takes the plain flag. Any other type is left untouched.
         */
        @JvmStatic
        fun postLoadingState(activityViewModel: ViewModel, isLoading: Boolean) {
            if (activityViewModel is CheckoutViewModel) {
                activityViewModel.isLoading.value = Event(isLoading)
            } else if (activityViewModel is PaymentViewModel) {
                activityViewModel.loading.value = isLoading
            }
        }

        /**
         * Gets the offset position of the billing section
         *
         * @param layoutPaymentCard instance of binding.layoutPaymentCard of view
         * @return the y-axis of the layoutPaymentCard plus that of its billing section
         */
        @JvmStatic
        fun getBillingSectionOffset(
            layoutPaymentCard: CheckoutSectionsBinding
        ): Int {
            // View.y is relative to the parent, so this adds one more level of nesting. Example:
            // root y 200 and section y 900 give 1100, to which callers add a field's own y.
            return layoutPaymentCard.root.y.toInt() + layoutPaymentCard.paymentSection.root.y.toInt()
        }

        /**
         * Gets the offset position of the card details section
         *
         * @param layoutPaymentCard instance of binding.layoutPaymentCard of view
         * @return the y-axis of the layoutPaymentCard plus that of its card details section
         */
        @JvmStatic
        fun getCardSectionOffset(
            layoutPaymentCard: CheckoutSectionsBinding
        ): Int {
            // The same sum for the card section. Example: root y 200 and promoSection y 400 give
            // 600, and the field's y is added on top.
            return layoutPaymentCard.root.y.toInt() + layoutPaymentCard.promoSection.root.y.toInt()
        }

        @JvmStatic
        fun clearInfoBox(infoBoxView: CloseableInfoBoxView) {
            // Empties the heading and message and hides the box. leftBarColor is left as it was.
            infoBoxView.run {
                heading = ""
                message = SpannedString.valueOf(SpannableStringBuilder(""))
                visibility = View.GONE
            }
        }

        // Scrolls to the view itself on Q and above, otherwise to the given position
        @JvmStatic
        fun scrollToView(scrollView: ScrollView, scrollToView: View, positionToScroll: Int) {
            // Q and above ignore positionToScroll. Below Q, the view argument is ignored and the
            // absolute position is used, so callers must pass an offset measured in the scroll
            // content.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Use the specific view only for Q and above
                scrollView.scrollToDescendant(scrollToView)
            } else {
                scrollView.scrollTo(0, positionToScroll)
            }
        }

        @JvmStatic
        fun showInfoBox(
            infoBoxView: CloseableInfoBoxView,
            scrollView: ScrollView,
            heading: String,
            spannedMsg: Spanned,
            leftBarColor: CloseableInfoBoxView.BarColor
        ) {
            // Content is set before the box is made visible and scrolled into view. The bar colour
            // is stored as the enum's ordinal.
            infoBoxView.run {
                this.heading = heading
                message = spannedMsg
                this.leftBarColor = leftBarColor.ordinal
                visibility = View.VISIBLE

                scrollToView(scrollView, infoBoxView, infoBoxView.y.toInt())
            }
        }
    }
}
