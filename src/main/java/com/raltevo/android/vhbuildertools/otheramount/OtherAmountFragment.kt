/*
 * Lets the user type a custom payment amount, shows the balance left after it, and grades it
 * against the minimum instalment and outstanding balance from the credit details. Each keystroke
 * sets the view model's entered amount. Observers of that value redraw the remaining amount and
 * rerun the range check. The check fills both the on-screen footer and the confirmation sheet's
 * info box, and decides whether Continue is enabled. Continue raises a confirmation request, whose
 * observer stores the amount in the account repository and shows the sheet; from the sheet the
 * user goes on to the payment method step.
 */
package com.raltevo.android.vhbuildertools.otheramount

import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.bagoptions.ContactUsSheet
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.binding.BottomsheetOtherAmountConfirmationBinding
import com.raltevo.android.vhbuildertools.binding.EmailMissingBottomSheetBinding
import com.raltevo.android.vhbuildertools.binding.InputFieldBindingBase
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.deeplink.DecimalDigitsKeyListener
import com.raltevo.android.vhbuildertools.di.Injector
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.rootview.RootViewProvider
import com.raltevo.android.vhbuildertools.resources3.R
import java.math.BigDecimal
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import javax.inject.Inject

class OtherAmountFragment : BasePaymentFragment() {

    /**
     * Set in onCreateView, and every other member reads it, so none of them may run before the
     * view is inflated.
     */
    private lateinit var binding: InputFieldBindingBase
    /**
     * Inflated once per view with no parent. showConfirmation hands its root to the sheet
     * presenter, and validateAmountRange writes its info box even while the sheet is hidden, so
     * the text is ready when the sheet opens.
     */
    lateinit var otherAmountConfirmationBottomSheet: BottomsheetOtherAmountConfirmationBinding
    /**
     * Two separate presenter instances: this one only shows and dismisses the confirmation sheet,
     * the next one is handed to the contact-us sheet.
     */
    private val confirmationSheetController = BottomSheetPresenter()
    private val secondarySheetController = BottomSheetPresenter()

    @Inject lateinit var analyticsService: AnalyticsService

    /**
     * Kotlin runs init blocks and property initializers in source order, so this runs after the
     * two presenters are created and before errorMessageHandler and preferences are.
     */
    init {
        Injector.initialize()
    }

    private val errorMessageHandler = ContactUsSheet()
    private val preferences = ConfigRepository.getInstance()

    /**
     * Increased on every text change. Each delayed callback captures the count it saw and compares
     * it with this field once debounceDelayMs has passed, so only the callback from the latest
     * change sees them equal.
     */
    private var textChangeCount = INITIAL_FLAG
    private val debounceDelayMs = 1000L
    /**
     * Put in front of input that starts with a dot: ".5" splits into "" and "5" and becomes "0.5",
     * and a lone "." becomes "0.".
     */
    private val decimalPrefix = "0."


    /**
     * Computed on each read, so reading it before onCreateView has set binding throws
     * UninitializedPropertyAccessException.
     */
    override val contentLayout: RelativeLayout
        get() = binding.titleBinding.sharePanel.container

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base class is discarded; binding.root is what the fragment
        // shows.
        super.onCreateView(inflater, container, savedInstanceState)
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_other_amount, container, false)
        otherAmountConfirmationBottomSheet = BottomsheetOtherAmountConfirmationBinding.inflate(
            LayoutInflater.from(requireContext())
        )
        // Lets data-bound expressions observe LiveData through this fragment's view.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    private fun showConfirmation() {
        // A null amount (nothing parsable typed) counts as 0.0, so the sheet is never shown for an
        // empty or zero amount.
        fun complerationCheck(): Boolean {
            return with(viewModel) {
                ((otherAmountObserver.value ?: 0.0) > 0.0)
            }
        }
        if (complerationCheck()) {
            // Refreshes the sheet's info box text and colour for the current amount before the
            // sheet becomes visible.
            validateAmountRange()
            confirmationSheetController.showBottomSheet(
                RootViewProvider { otherAmountConfirmationBottomSheet.root }, requireContext()
            )
            otherAmountConfirmationBottomSheet.titleInclude.titleView.run {
                text = getString(R.string.are_you_sure)
            }
            // Continue moves on to the payment details (payment method) step and closes the sheet.
            otherAmountConfirmationBottomSheet.continueButton.setOnClickListener {
                nativeActivity?.nbNavigator?.navigateInDirection(NavigationRoute.MAKE_A_PAYMENT_PAYMENT_METHOD)
                confirmationSheetController.dismiss()
            }
            otherAmountConfirmationBottomSheet.changeAmountButton.setOnClickListener {
                confirmationSheetController.dismiss()
            }
            // Filled after the sheet is shown but before Continue can be tapped, because click
            // listeners only run after this method returns. BigDecimal.valueOf keeps the typed
            // digits, so 12.5 is stored as 12.5.
            viewModel.accountRepository.run {

                paymentAmount = BigDecimal.valueOf(viewModel.otherAmountObserver.value ?: 0.0)

                // Stays null when nativeActivity or its textFormatter is missing; unlike
                // updateAmountDisplay there is no fallback text here.
                formattedPaymentAmount = nativeActivity?.textFormatter?.run {
                    formatAmount(BigDecimal.valueOf(viewModel.otherAmountObserver.value ?: 0.0), currencySymbol)
                }
            }
        }
    }

    private fun updateAmountDisplay(amount: Double?) {
        // Remaining amount is the current balance minus the entered amount, or the whole balance
        // when nothing is entered. With a balance of 250, an amount of 40 gives 210, null gives
        // 250 and 300 gives -50. The BigDecimal(Double) constructor keeps the double's full binary
        // expansion, so the difference relies on the two-decimal formatting below for rounding.
        val maxPayment =
            amount?.let { viewModel.currentBalance.subtract(BigDecimal(amount)) }
                ?: viewModel.currentBalance
        with(viewModel.accountRepository) {
            formattedRemainingAmount = nativeActivity?.textFormatter?.run {
                formatAmount(maxPayment, currencySymbol)
            } ?: (getString(R.string.currency_symbol) + "%.2f".format(maxPayment))
            binding.titleBinding.subtitleText.text = formattedRemainingAmount
        }
    }

    /**
     * Classifies the entered amount, then sets the Continue flag, the footer and the confirmation
     * sheet's info box to match. With minimumBalance 50 and currentBalance 200, 30 is
     * LESS_THAN_MIN, 50 is MIN, 120 is BETWEEN_MIN_AND_MAX, 200 is MAX and 250 is MORE_THAN_MAX.
     */
    private fun validateAmountRange() {
        viewModel.otherAmountObserver.value?.let {
            // BigDecimal.valueOf keeps the decimal value as typed, so 10.1 equals 10.10 here.
            // Equality with minimumPayment or maximumPayment is checked with compareTo, so
            // scale does not matter.
            val amount = BigDecimal.valueOf(viewModel.otherAmountObserver.value ?: 0.0)
            // A zero amount, like a null one, yields no band and falls through to the final run
            // block.
            if (amount.compareTo(BigDecimal(0)) != 0) {
                // The bands are tested in order, which matters when the balances overlap. If both
                // are 100, an amount of 100 is MIN, not MAX; if both are zero, every positive
                // amount is MORE_THAN_MAX. The < comparisons also go through compareTo, so scale
                // is ignored there too.
                when {
                    amount < viewModel.minimumBalance -> AmountRange.LESS_THAN_MIN
                    amount.compareTo(viewModel.minimumBalance) == 0 -> AmountRange.MIN
                    amount < viewModel.currentBalance -> AmountRange.BETWEEN_MIN_AND_MAX
                    amount.compareTo(viewModel.currentBalance) == 0 -> AmountRange.MAX
                    else -> AmountRange.MORE_THAN_MAX
                }
            } else {
                null
            }
        }?.let { amountRange ->
            when (amountRange) {
                AmountRange.LESS_THAN_MIN -> {
                    viewModel.otherAmountContinueBtnVisibleObserver.value = true
                    binding.footerBinding.root.isVisible = true
                    binding.footerBinding.bindText(getString(R.string.less_than_min_payment_desc))
                    binding.footerBinding.root.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.info_box_background_warning
                        )
                    otherAmountConfirmationBottomSheet.infoBoxInclude.bindText(
                        getString(R.string.less_than_min_payment_desc)
                    )
                    otherAmountConfirmationBottomSheet.infoBoxInclude.root.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.info_box_background_warning
                        )
                }

                AmountRange.MIN -> {
                    viewModel.otherAmountContinueBtnVisibleObserver.value = true
                    binding.footerBinding.root.isVisible = true
                    binding.footerBinding.bindText(getString(R.string.minimum_payment_warning_text))
                    binding.footerBinding.root.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.info_box_background_warning
                        )
                    otherAmountConfirmationBottomSheet.infoBoxInclude.bindText(
                        getString(R.string.minimum_payment_warning_text)
                    )
                    otherAmountConfirmationBottomSheet.infoBoxInclude.root.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.info_box_background_warning
                        )
                }

                AmountRange.BETWEEN_MIN_AND_MAX -> {
                    viewModel.otherAmountContinueBtnVisibleObserver.value = true
                    binding.footerBinding.root.isVisible = true
                    binding.footerBinding.bindText(getString(R.string.between_min_and_max_payment_desc))
                    binding.footerBinding.root.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.info_box_background_blue
                        )
                    otherAmountConfirmationBottomSheet.infoBoxInclude.bindText(
                        getString(R.string.between_min_and_max_payment_desc)
                    )
                    otherAmountConfirmationBottomSheet.infoBoxInclude.root.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.info_box_background_blue
                        )
                }

                AmountRange.MAX -> {
                    viewModel.otherAmountContinueBtnVisibleObserver.value = true
                    binding.footerBinding.root.isVisible = true
                    binding.footerBinding.bindText(getString(R.string.current_payment_advise_text))
                    binding.footerBinding.root.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.info_box_background_green
                        )
                    otherAmountConfirmationBottomSheet.infoBoxInclude.bindText(
                        getString(R.string.current_payment_advise_text)
                    )
                    otherAmountConfirmationBottomSheet.infoBoxInclude.root.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.info_box_background_green
                        )
                }

                AmountRange.MORE_THAN_MAX -> {
                    viewModel.otherAmountContinueBtnVisibleObserver.value = false
                    binding.footerBinding.root.isVisible = true
                    binding.footerBinding.bindText(getString(R.string.more_than_max_payment_desc))
                    binding.footerBinding.root.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.info_box_background_alert
                        )
                    otherAmountConfirmationBottomSheet.infoBoxInclude.bindText(
                        getString(R.string.more_than_max_payment_desc)
                    )
                    otherAmountConfirmationBottomSheet.infoBoxInclude.root.background =
                        ContextCompat.getDrawable(
                            requireContext(),
                            R.drawable.info_box_background_alert
                        )
                }
            }
        } ?: kotlin.run {
            // Reached only when there is no band (null or zero amount). The when above evaluates
            // to Unit, never null, so a classified amount never gets here.
            viewModel.otherAmountContinueBtnVisibleObserver.value = false
            binding.footerBinding.root.isGone = true
        }
    }


    /**
     * Runs after onCreateView, so binding and the confirmation sheet binding exist for every
     * listener and observer registered here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)
        viewModel.syncPaymentState()

        // Clearing the text goes through the TextWatcher, which sets the entered amount to null.
        // resetAmount then redraws the full balance in the top bar.
        binding.clearButton.setOnClickListener {
            binding.input.setText("")
            viewModel.resetAmount.value = Unit
        }
        binding.infoIcon.apply {
            isVisible = true
            setOnClickListener {
                // The contact-us sheet, shown by the secondary sheet controller, which it dismisses.
                errorMessageHandler.bindContactUs(
                    EmailMissingBottomSheetBinding.inflate(LayoutInflater.from(requireContext())),
                    requireContext() as FragmentContextWrapper,
                    secondarySheetController
                ) {
                    secondarySheetController.dismiss()
                }
            }
        }
        // Assigning the array replaces any input filters declared in the layout with this single
        // one.
        binding.input.filters = arrayOf(
            DecimalDigitsKeyListener(2)
        )

        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Rewriting the text inside onTextChanged re-enters this listener with the new
                // text. That text no longer starts with a dot, so the rewrite happens only once.
                if (s.toString().startsWith(".")) {
                    val secondPart = s.toString().split(".").getOrNull(1)
                    val newText = secondPart?.let { decimalPrefix + it } ?: decimalPrefix
                    binding.input.setText(newText)
                    binding.input.setSelection(binding.input.text.length)
                }
                // Anything that does not parse, such as an empty field, becomes null. The
                // observers of this value then redraw the remaining amount and rerun the range
                // check.
                viewModel.otherAmountObserver.value = s.toString().toDoubleOrNull()
                val currentTextChangeCount = ++textChangeCount
                // Handler() binds to the current thread's Looper, which here is the main thread
                // that delivers TextWatcher callbacks.
                Handler().postDelayed({
                    if (currentTextChangeCount == textChangeCount) {

                    }
                }, debounceDelayMs)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Starts empty; updateAmountDisplay fills it once an amount is entered, the credit details
        // arrive or the amount is reset.
        binding.titleBinding.subtitleText.text = ""


        // Close asks the activity for its exit-journey sheet, as the choose-amount close does.
        binding.titleBinding.closeButton.setOnClickListener {
            sharedViewModel.closeEvent.value = Event(true)
        }
        binding.titleBinding.backButton.setOnClickListener {
            // Does nothing if the fragment is no longer attached to an activity.
            activity?.onBackPressed()
        }

        // The entered amount (otherAmountObserver) also drives the remaining-amount display.
        viewModel.otherAmountObserver.observe(viewLifecycleOwner, Observer {
            updateAmountDisplay(it)
        })

        // Each request reruns showConfirmation, which ignores it unless a positive amount is
        // entered.
        viewModel.confirmationRequested.observe(viewLifecycleOwner, Observer {
            showConfirmation()
        })

        // A second observer on the same value: this one grades the amount, while the first redraws
        // the remaining balance.
        viewModel.otherAmountObserver.observe(viewLifecycleOwner, Observer {
            validateAmountRange()
        })

        // This runs only when the amount is accepted and the footer is hidden. It clears the input
        // and the top-bar amount.
        // Checked once validateAmountRange has shown its info box (it sets this flag first).
        viewModel.otherAmountContinueBtnVisibleObserver.observe(viewLifecycleOwner, Observer { binding.root.post {
            if (viewModel.otherAmountContinueBtnVisibleObserver.value == true
                && binding.footerBinding.root.isGone
            ) {
                binding.input.setText("")
                updateAmountDisplay(null)
                binding.footerBinding.root.isGone = true
            }
        } })

        viewModel.resetAmount.observe(viewLifecycleOwner, Observer {
            //reset amount on top bar
            updateAmountDisplay(null)
        })

        viewModel.paymentDateRequested.observe(viewLifecycleOwner, Observer {
        })

        // The balances the amount is checked against come with the credit details; the display
        // and range are redone for the amount already entered (as ResultObserver's kind 1).
        viewModel.paymentUseCases.creditDetailsLive.observe(viewLifecycleOwner, Observer {
            // Missing agreement details leave both balances at zero. In that case any positive
            // amount grades as MORE_THAN_MAX and Continue stays off.
            viewModel.minimumBalance = it.getAgreementDetails()?.getOutstandingInstalment() ?: BigDecimal.ZERO
            viewModel.currentBalance = it.getAgreementDetails()?.getOutstandingBalance() ?: BigDecimal.ZERO
            updateAmountDisplay(viewModel.otherAmountObserver.value)
            validateAmountRange()
        })
        // Continue can be used only for an amount within range (ResultObserver's kind 2 enables it
        // for any entered amount; the range check decides here).
        viewModel.otherAmountContinueBtnVisibleObserver.observe(viewLifecycleOwner, Observer {
            // A null flag counts as disabled.
            viewModel.paymentBtnEnabledLive.value = it == true
        })
        // Continue (either button of the panel) asks for the confirmation sheet (ClickHandler 0 and 4).
        binding.titleBinding.saveButton.setOnClickListener { viewModel.confirmationRequested.value = Unit }
        binding.titleBinding.cancelButton.setOnClickListener { viewModel.confirmationRequested.value = Unit }

        // onViewCreated runs again whenever the view is recreated, so the page is tracked once per
        // view, not once per fragment instance.
        analyticsService.trackPage(
            "Make Payment Page",
            "Other Amount",
            null
        )
    }

    private companion object {
        /**
         * Starting value of textChangeCount.
         */
        const val INITIAL_FLAG = 0
    }
}
