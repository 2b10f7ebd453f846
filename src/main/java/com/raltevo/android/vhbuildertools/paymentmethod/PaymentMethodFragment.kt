/*
 * Runs the payment-method screen on top of the payment base fragment's card helpers. The view
 * comes from a data-binding layout created in onCreateView. onViewCreated wires click listeners
 * and LiveData observers, each an indexed PaymentMethodClickListener or PaymentMethodAction
 * holding this fragment, then hands the card section to setupPaymentCardViews and
 * observeViewModel. The card-number watcher lives only between onStart and onStop. Picks from the
 * saved-cards sheet come back through CardSelectionCallback, which calls buildPaymentCardLayout to
 * re-run the error checks.
 */
package com.raltevo.android.vhbuildertools.paymentmethod

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.bagoptions.ContactUsSheet
import com.raltevo.android.vhbuildertools.bagoptions.SavedCardsSheet
import com.raltevo.android.vhbuildertools.binding.PaymentMethodBinding
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetPresenter
import com.raltevo.android.vhbuildertools.cardinal.PaymentCardFragment
import com.raltevo.android.vhbuildertools.makeAPayment.BasePaymentFragment
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import androidx.core.content.ContextCompat
import com.raltevo.android.vhbuildertools.payment.CardNumberTextWatcher
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import androidx.databinding.DataBindingUtil
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class PaymentMethodFragment : BasePaymentFragment() {

    /**
     * Assigned in onCreateView, so every method that reads it must run after the view has been
     * created.
     */
    lateinit var binding : PaymentMethodBinding
    lateinit var viewModelFactory : AnalyticsService
    /**
     * Kept so onStop can remove the exact instance that onStart added.
     */
    private var textWatcher: CardNumberTextWatcher? = null
    private val savedCardDialogHelper = SavedCardsSheet()
    val paymentCallbacks = BottomSheetPresenter()

    val modalHelper = ContactUsSheet()
    val configRepository: ConfigRepository = ConfigRepository.instance()

    /**
     * The host must be a BaseActivity, otherwise the cast below throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The analytics service the host activity was injected with (the billing address edit tracks).
        viewModelFactory = (context as BaseActivity).analyticsService
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.fragment_make_a_payment_payment_method, container, false
        )
        // Lets bound LiveData expressions in the layout stop updating once this fragment's view is
        // no longer started.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Passing true for isRefreshCardList asks checkPaymentCardErrors to update the card section as
     * well (its billing address buttons take the error style); the info boxes are reset first.
     */
    fun buildPaymentCardLayout(isRefreshCardList: Boolean): PaymentCardFragment.PaymentErrorBoxInfo  {
        // The error box info comes straight from checkPaymentCardErrors; CardSelectionCallback
        // discards it.
        return checkPaymentCardErrors(
            viewModel = viewModel,
            layoutPaymentCard = binding.actionSection,
            scrollView = binding.scrollContainer,
            layoutErrorBox = binding.infoSection,
            highlightErrors = isRefreshCardList,
            doResetInfoBox = ValidationCallback(this, 2)
        )
    }

    fun resetInfoBoxes() {
        // Used as the doResetInfoBoxes lambda in setupPaymentCardViews, clearing both the
        // closeable box and the card section's first info box.
        PaymentCardFragment.clearInfoBox(binding.closeableInfoBox);  PaymentCardFragment.clearInfoBox(binding.actionSection.firstInfoBox)
    }

    fun showSavedCardDialog() {
        val bottomSheetHelper = nativeActivity?.bottomSheetHelper

        // The context is wrapped through Hilt's FragmentComponentManager and cast to the
        // FragmentContextWrapper the sheet takes. bottomSheetHelper is null when nativeActivity
        // is, and the callback dismisses the same helper after a pick.
        savedCardDialogHelper.showSavedCardsSheet(
            hostActivity = FragmentComponentManager.createContextWrapper(requireContext(), this) as ViewComponentManager.FragmentContextWrapper,
            bottomSheetManager = bottomSheetHelper,
            title = getString(StringResources.payment_saved_card),
            listener = CardSelectionCallback(this)
        )

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the account address is re-read whenever the screen comes back
        // to the foreground, not only on first display.
        viewModel.updateAccountAddress()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // State is kept through the view model's saveState; nothing is written into outState.
        viewModel.saveState()
    }

    override fun onStart() {
        super.onStart()
        val cardBinding = binding.actionSection.promoSection.actionsBinding

        // A fresh watcher is built on each start, and the removal in onStop keeps repeated
        // start/stop cycles from stacking listeners on the same field.
        textWatcher = CardNumberTextWatcher(
            cardEditText = cardBinding.textInput,
            cardImageView = cardBinding.iconView
        )

        cardBinding.textInput.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        // Null-safe in case onStop runs without a watcher having been created.
        textWatcher?.let {
            binding.actionSection.promoSection.actionsBinding.textInput.removeTextChangedListener(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        // The five click listeners here get distinct indices (6, 4, 2, 3, 5), and each index
        // selects that listener's behaviour.
        binding.leftImage.setOnClickListener(PaymentMethodClickListener(this,6))
        binding.rightImage.visibility = View.VISIBLE;binding.rightImage.setOnClickListener(PaymentMethodClickListener(this,4))
        binding.actionSection.promoSection.actionsBinding.iconView.visibility = View.VISIBLE
        // Sets up the card section before any observers are registered, passing resetInfoBoxes for
        // clearing the info boxes.
        setupPaymentCardViews(
            viewModel = viewModel,
            layoutPaymentCard = binding.actionSection,
            scrollView = binding.scrollContainer,
            layoutErrorBox = binding.infoSection,
            doResetInfoBoxes = { resetInfoBoxes() },
            addressEditAnalytics = ValidationCallback(this, 0)
        )
        binding.actionSection.footerSection.primaryButton.setOnClickListener(PaymentMethodClickListener(this,2))
        binding.actionSection.promoSection.confirmButton.setOnClickListener(PaymentMethodClickListener(this,3))
        // The card section is shown inline here, so its padding is removed and its header, summary
        // and first info box are hidden.
        binding.actionSection.root.setPadding(0, 0, 0, 0)
        binding.actionSection.headerSection.root.visibility = View.GONE
        binding.actionSection.summarySection.root.visibility = View.GONE; binding.actionSection.firstInfoBox.visibility = View.GONE;binding.titleText.root.background= ContextCompat.getDrawable(requireContext(), DrawableIds.info_box_background_blue)
        binding.greenInfoBox.infoText.text = viewModel.accountRepository.infoMessage
        binding.greenInfoBox.closeButton.setOnClickListener(PaymentMethodClickListener(this,5))
        // Seven LiveData sources map to PaymentMethodAction indices 0 to 6. They are bound to
        // viewLifecycleOwner, so they stop delivering when the view is destroyed.
        viewModel.paymentUseCases.selectedCardLive.observe(viewLifecycleOwner, PaymentMethodAction(this,0))
        viewModel.creditRetryLive.observe(viewLifecycleOwner, PaymentMethodAction(this,1))
        viewModel.loadingLive.observe(viewLifecycleOwner, PaymentMethodAction(this,2))
        viewModel.generalErrorLive.observe(viewLifecycleOwner, PaymentMethodAction(this,3))
        viewModel.emailErrorLive.observe(viewLifecycleOwner, PaymentMethodAction(this,4))
        viewModel.paymentErrorLive.observe(viewLifecycleOwner, PaymentMethodAction(this,5))
        viewModel.orderPlacedLive.observe(viewLifecycleOwner, PaymentMethodAction(this,6))
        // The base class observers are registered after this screen's own, with the same card,
        // scroll and error box views used in setup.
        observeViewModel(
            viewModel = viewModel,
            layoutPaymentCard = binding.actionSection,
            scrollView = binding.scrollContainer,
            layoutErrorBox = binding.infoSection,
            paymentCardInfoBoxView = binding.actionSection.firstInfoBox
        )
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }

}
