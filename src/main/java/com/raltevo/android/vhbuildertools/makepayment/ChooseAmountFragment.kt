package com.raltevo.android.vhbuildertools.makepayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import com.raltevo.android.vhbuildertools.binding.ContentBindingBase
import com.raltevo.android.vhbuildertools.bagoptions.ContactUsSheet
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter
import com.raltevo.android.vhbuildertools.resources.R
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import java.math.BigDecimal

/**
 * Make-a-payment step where the user chooses how much to pay.
 */
class ChooseAmountFragment : HiltFragmentBase() {

    val amountHelper: BottomSheetPresenter = BottomSheetPresenter()
    val paymentHelper: ContactUsSheet = ContactUsSheet()
    lateinit var binding: ContentBindingBase

    val sessionPreferences: ConfigRepository = ConfigRepository.getInstance()

    val analytics: FirebaseEventTracker = FirebaseEventTracker.getInstance()

    lateinit var analyticsService: AnalyticsService

    /**
     * Created lazily on the first click, so the handler is not built until it is needed.
     */
    private val lazyAction by lazy { PaymentActionHandler(this) }

    /** The amount formatter the option clicks log with (PaymentActionHandler kind 1), made on first use. */
    val priceFormatter = lazy { PaymentActionHandler(this, 1).invoke() as PriceFormatter }

    /**
     * Reads binding, so it must not be called before onCreateView has run.
     */
    override val contentLayout: RelativeLayout
        get() = binding.buttonState.sharePanel.container

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ContentBindingBase.inflate(
            inflater,
            container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    fun updateAmountDisplay() {
        val vm = viewModel

        // Determine which amount to show
        val amountToShow = when {
            // Checked before otherAmountSelected, so if both flags are true the balance less the
            // minimum payment wins. A null flag counts as not selected and falls through to the
            // default branch.
            vm.payAmountSelected.value == true -> {
                // Current balance - minimum payment
                vm.currentBalance.subtract(vm.minimumBalance)
            }
            vm.otherAmountSelected.value == true -> {
                // Other amount
                BigDecimal.ZERO
            }
            else -> {
                // Pay total (default) - show the current balance, not less the minimum payment
                vm.currentBalance
            }
        }

        // Format with the activity's formatter, falling back to the currency symbol resource
        val textFormatter = nativeActivity?.textFormatter
        val formatted = if (textFormatter != null) {
            textFormatter.formatAmount(amountToShow, textFormatter.currencySymbol)
        } else {
            // Used only when no activity formatter is available. "%.2f" follows the default
            // locale, so the decimal separator can be a comma, and the symbol always comes first.
            // For example, 12.5 gives the symbol followed by "12.50".
            getString(R.string.currency_symbol) + String.format("%.2f", amountToShow)
        }

        // Update the bound ViewModel text and the displayed TextView
        vm.accountRepository.displayText = formatted
        binding.buttonState.subtitleText.text = formatted

        // Update AppServices with selected amount info
        if (vm.payAmountSelected.value == true) {
            // The stored amount here is the minimum payment, while the displayed text is the
            // balance minus it. For a balance of 50 and a minimum of 5, the display shows 45 and
            // paymentAmount is 5.
            vm.accountRepository.paymentAmount = vm.minimumBalance
            // This stays null when the activity or its formatter is absent, unlike the default
            // branch, which stores an empty string.
            vm.accountRepository.formattedPaymentAmount = nativeActivity
                ?.textFormatter
                ?.let {
                    it.formatAmount(
                        vm.minimumBalance,
                        it.currencySymbol
                    )
                }
        } else if (vm.otherAmountSelected.value == true) {
            // The stored amount here is the full total, while the display shows zero.
            vm.accountRepository.paymentAmount = vm.currentBalance
            vm.accountRepository.formattedPaymentAmount = nativeActivity
                ?.textFormatter
                ?.let {
                    it.formatAmount(
                        vm.currentBalance,
                        it.currencySymbol
                    )
                }
        } else {
            vm.accountRepository.paymentAmount = BigDecimal(0)
            vm.accountRepository.formattedPaymentAmount = ""
        }
    }

    /**
     * The superclass is not called, so only the view-model state is persisted here.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.saveState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must be bound before load() so that bound views see what load()
        // publishes.
        binding.viewModel = viewModel
        viewModel.syncPaymentState()

        // Shows iconTwo and hides iconOne. Only iconTwo gets a click listener.
        binding.iconTwo.visibility = View.VISIBLE
        binding.iconOne.visibility = View.GONE
        binding.iconTwo.setOnClickListener {
            lazyAction.handleClick(it)
        }
        binding.headerLayout.setOnClickListener {
            lazyAction.handleClick(it)
        }
        binding.contentLayout.setOnClickListener {
            lazyAction.handleClick(it)
        }
        binding.footerLayout.setOnClickListener {
            lazyAction.handleClick(it)
        }
        binding.buttonState.saveButton.setOnClickListener {
            lazyAction.handleClick(it)
        }
        binding.buttonState.cancelButton.setOnClickListener {
            lazyAction.handleClick(it)
        }
        binding.actionButton.setOnClickListener {
            lazyAction.handleClick(it)
        }
        // Observers are tied to viewLifecycleOwner so they are dropped when the view is destroyed,
        // even though the fragment may live on.
        viewModel.gpayAmountLive.observe(viewLifecycleOwner, ::onAmountStateChanged)
        viewModel.titleLive.observe(viewLifecycleOwner, ::onTitleStateChanged)
        viewModel.payAmountSelected.observe(
            viewLifecycleOwner,
            ::onPayAmountSelected
        )
        viewModel.otherAmountSelected.observe(
            viewLifecycleOwner,
            ::onOtherAmountSelected
        )

        viewModel.paymentBtnEnabledLive.observe(viewLifecycleOwner, ::onButtonEnabledChanged)
        // The balances come with the credit details (loaded by the payment flow on resume).
        viewModel.paymentUseCases.creditDetailsLive.observe(viewLifecycleOwner, PaymentStateHandler(this, 4))
        viewModel.generalErrorLive.observe(viewLifecycleOwner, ::onErrorStateChanged)
        analyticsService.trackScreen("Make Payment Page", "Choose Amount", "Make A Payment Page")
    }

    /** The screen title (a string resource) changed: the title view shows it. */
    fun onTitleStateChanged(titleRes: Int?) {
        titleRes?.let { binding.titleText.text = getString(it) }
    }

    /** The amount to pay changed: the shown amount follows it. */
    fun onAmountStateChanged(amount: BigDecimal?) {
        updateAmountDisplay()
    }

    /**
     * The pay-amount choice changed: the chosen offered balance becomes the amount to pay (as
     * PaymentStateHandler does for each option), and the shown amount follows it.
     */
    fun onPayAmountSelected(selected: Boolean?) {
        when {
            viewModel.currentBalancePaymentSelected.value == true -> viewModel.gpayAmountLive.value = viewModel.currentBalance
            viewModel.minimumPaymentSelected.value == true -> viewModel.gpayAmountLive.value = viewModel.minimumBalance
        }
        updateAmountDisplay()
    }

    /** The other-amount choice changed: the shown amount follows it. */
    fun onOtherAmountSelected(selected: Boolean?) {
        updateAmountDisplay()
    }

    /** The continue buttons can be used only while paying is allowed. */
    fun onButtonEnabledChanged(enabled: Boolean?) {
        binding.buttonState.saveButton.isEnabled = enabled == true
        binding.buttonState.cancelButton.isEnabled = enabled == true
    }

    /** An error message not yet shown is shown by the activity. */
    fun onErrorStateChanged(event: Event<SnackbarMessage>) {
        event.getContentIfNotHandled()?.let { nativeActivity?.showSnackbarMessage(it) }
    }

    /** The screen's own amount view model, as PaymentStateHandler reads it. */
    fun amountViewModel() = viewModel

    /** The activity's shared view model (its loading flag), as PaymentStateHandler reads it. */
    fun paymentViewModel() = sharedViewModel

    /** Loads the customer and credit details again (a payment was made or the details went stale). */
    fun refreshPayments() {
        viewModel.initPaymentFlow(isRetry = false, refreshCustomerDetails = true, isInitialLoad = false,
            isMyAccountPayment = true, loadCreditWrapper = true)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
