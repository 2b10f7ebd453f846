package com.raltevo.android.vhbuildertools.makepayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.binding.ContentBindingBase
import com.raltevo.android.vhbuildertools.bagoptions.ContactUsSheet
import com.raltevo.android.vhbuildertools.resources.R
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import java.math.BigDecimal

/**
 * Make-a-payment step where the user chooses how much to pay.
 */
class ChooseAmountFragment : HiltFragmentBase() {

    private val amountHelper: BottomSheetPresenter = BottomSheetPresenter()
    private val paymentHelper: ContactUsSheet = ContactUsSheet()
    lateinit var binding: ContentBindingBase

    val sessionPreferences: ConfigRepository = ConfigRepository.getInstance()

    private val analytics: FirebaseEventTracker = FirebaseEventTracker.getInstance()

    lateinit var analyticsService: AnalyticsService

    /**
     * Created lazily on the first click, so the handler is not built until it is needed.
     */
    private val lazyAction by lazy { PaymentActionHandler(this) }

    /**
     * Reads binding, so it must not be called before onCreateView has run.
     */
    override fun getRootLayout(): RelativeLayout = binding.buttonState.headerLayout.actionButton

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
        binding.lifecycleOwner = this
        return binding.root
    }

    fun updateAmountDisplay() {
        val vm = viewModel

        // Determine which amount to show
        val amountToShow = when {
            // Checked before otherAmountSelected, so if both flags are true the discounted total
            // wins. A null flag counts as not selected and falls through to the default branch.
            vm.payAmountSelected.value == true -> {
                // Pay total - discount
                vm.totalAmount.subtract(vm.totalDiscount)
            }
            vm.otherAmountSelected.value == true -> {
                // Other amount
                BigDecimal.ZERO
            }
            else -> {
                // Pay total (default) - show base total, not discounted total
                vm.totalAmount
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
        vm.appServices.displayText = formatted
        binding.buttonState.amountText.text = formatted

        // Update AppServices with selected amount info
        if (vm.payAmountSelected.value == true) {
            // The stored amount here is the discount, while the displayed text is total minus
            // discount. For a total of 50 and a discount of 5, the display shows 45 and
            // selectedAmount is 5.
            vm.appServices.selectedAmount = vm.totalDiscount
            // This stays null when the activity or its formatter is absent, unlike the default
            // branch, which stores an empty string.
            vm.appServices.selectedAmountText = nativeActivity
                ?.textFormatter
                ?.let {
                    it.formatAmount(
                        vm.totalDiscount,
                        it.currencySymbol
                    )
                }
        } else if (vm.otherAmountSelected.value == true) {
            // The stored amount here is the full total, while the display shows zero.
            vm.appServices.selectedAmount = vm.totalAmount
            vm.appServices.selectedAmountText = nativeActivity
                ?.textFormatter
                ?.let {
                    it.formatAmount(
                        vm.totalAmount,
                        it.currencySymbol
                    )
                }
        } else {
            vm.appServices.selectedAmount = BigDecimal(0)
            vm.appServices.selectedAmountText = ""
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
        viewModel.load()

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
        binding.buttonState.increaseButton.setOnClickListener {
            lazyAction.handleClick(it)
        }
        binding.buttonState.decreaseButton.setOnClickListener {
            lazyAction.handleClick(it)
        }
        binding.actionButton.setOnClickListener {
            lazyAction.handleClick(it)
        }
        // Observers are tied to viewLifecycleOwner so they are dropped when the view is destroyed,
        // even though the fragment may live on.
        viewModel.amountLive.observe(viewLifecycleOwner, ::onAmountStateChanged)
        viewModel.titleLive.observe(viewLifecycleOwner, ::onTitleStateChanged)
        viewModel.payAmountSelected.observe(
            viewLifecycleOwner,
            ::onPayAmountSelected
        )
        viewModel.otherAmountSelected.observe(
            viewLifecycleOwner,
            ::onOtherAmountSelected
        )

        viewModel.buttonEnabled.observe(viewLifecycleOwner, ::onButtonEnabledChanged)
        viewModel.errorLive.observe(viewLifecycleOwner, ::onErrorStateChanged)
        analyticsService.trackScreen("Make Payment Page", "Choose Amount", "Make A Payment Page")
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
