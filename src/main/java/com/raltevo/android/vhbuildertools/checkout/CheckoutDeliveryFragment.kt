package com.raltevo.android.vhbuildertools.checkout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.binding.ComposeBottomSheetBinding
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType
import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel
import com.raltevo.android.vhbuildertools.checkoutdelivery.DeliveryOptionsAdapter
import com.raltevo.android.vhbuildertools.dateutils.formatNominatedDate
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstruction
import com.raltevo.android.vhbuildertools.delivery.DeliveryOption
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryOption
import com.raltevo.android.vhbuildertools.clickandcollect.ClickAndCollectListData
import com.raltevo.android.vhbuildertools.init.ABTestingService
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.math.BigDecimal
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity

/**
 * The delivery step of checkout (fragment_checkout_delivery, bound to checkout2.DeliveryViewModel).
 * Written from its callers: only the members they use. Its Hilt base BaseCheckoutFragment injects
 * abTestingService and analyticsService on the first attach.
 */
class CheckoutDeliveryFragment : BaseCheckoutFragment() {
    lateinit var abTestingService: ABTestingService
    lateinit var analyticsService: AnalyticsService

    val viewModel: DeliveryViewModel by viewModels()

    lateinit var binding: ComposeBottomSheetBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_checkout_delivery,
            container,
            false
        )
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The summary bar's order total follows the cart, as the bag's does.
        CartService.getInstance().cartLiveData.observe(viewLifecycleOwner) {
            viewModel.checkoutTotalPrice.value = CartService.getInstance().calculateCartTotal(null, true)
            // The delivery options follow the cart: its speeds, their charges and the one chosen.
            if (it != null) {
                viewModel.deliverySummaryVm.refreshDeliveryOptions(requireContext(), it, viewModel.isSubscriptionNeeded(viewModel.customerDetailsLive.value))
                binding.sortSection.recyclerView.adapter?.notifyDataSetChanged()
                updateTotalPrice()
            }
        }
        getCheckoutActivity()?.setToolbarTitle(getString(StringResources.checkout), true)
        viewModel.resultLiveData.observe(viewLifecycleOwner) { onMultiApiResult() }
        viewModel.customerDetailsLive.observe(viewLifecycleOwner) { onMultiApiResult() }
        viewModel.isLoading.observe(viewLifecycleOwner) { event ->
            event.content?.let { getSharedViewModel().isLoading.value = it }
        }
        viewModel.deliveryResponseLive.observe(viewLifecycleOwner) { response ->
            val adapter = binding.sortSection.recyclerView.adapter as? DeliveryOptionsAdapter
            if (adapter == null) setupViews() else if (response != null) {
                adapter.checkoutDelivery = response
                adapter.notifyDataSetChanged()
            }
        }
        // A delivery choice reached the cart: the address, the summary bar and continue follow it.
        viewModel.nextStepEvent.observe(viewLifecycleOwner) { event ->
            if (event.content == true && context != null) {
                viewModel.paymentBtnEnabled.value = true
                viewModel.deliveryAddress.value = CartService.getInstance().formattedDeliveryAddress(false)
                updateTotalPrice()
            }
        }
        // The chosen delivery stands in the cart: on to payment (false leaves checkout).
        viewModel.expressChoiceEvent.observe(viewLifecycleOwner) { event ->
            when (event.getContentIfNotHandled()) {
                true -> getCheckoutActivity()?.nbNavigator?.navigateInDirection(NavigationRoute.CHECKOUT_PAYMENT)
                false -> activity?.finish()
                null -> Unit
            }
        }
        viewModel.deliveryErrorEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { getCheckoutActivity()?.showSnackbar(it.textResource.resolve(requireContext())) }
        }
        binding.summaryBar.floatingOrderSummary.setOnClickListener {
            getCheckoutActivity()?.showOrderSummary(false, currentDeliveryPrice ?: BigDecimal.ZERO, null)
        }
        binding.summaryBar.continueButton.setOnClickListener {
            if (validateSelections()) {
                CheckoutDeliveryFragment.toDeliveryOption(viewModel.deliverySummaryVm.selectedDeliveryOption?.deliveryModeCode)?.let {
                    analyticsService.track(AnalyticsEvent.DeliveryInteractionEvent(AnalyticsEvent.DeliveryInteractionEvent.DeliveryType.CONTINUE_TO_PAYMENT, it))
                }
                viewModel.requestDeliveryUpdate(1)
            }
        }
        if (savedInstanceState == null) viewModel.initCheckoutSteps(false)
    }

    // The same host as getCheckoutActivity(), read as a property by the delivery step's listeners.
    val checkoutActivity: CheckoutActivity? @JvmName("checkoutActivityHost") get() = getCheckoutActivity()

    val deliveryViewModel: DeliveryViewModel get() = viewModel

    /** The view a delivery step snackbar is shown on. */
    val snackbarAnchor: View? get() = view

    val dialogHelper = CheckoutDialogHelper()

    /** Whether the start-up steps' delivery restore (step 0) has been asked for. */
    var deliveryRestored = false

    /** The chosen option's delivery charge, null before one is chosen. */
    val currentDeliveryPrice: BigDecimal? get() = viewModel.deliverySummaryVm.selectedDeliveryOption?.deliveryCharge

    /**
     * Once every start-up step (customer, addresses, delivery details, cut-off, bag) has come back:
     * all well sets the delivery address and restores the cart's delivery choice (step 0); a
     * failure shows the error box.
     */
    fun onMultiApiResult() {
        val steps = viewModel.multipleApiResults
        // The bag step waits for the delivery details step (initFetchBag does nothing meanwhile).
        if (steps[DeliveryViewModel.CheckoutInitStep.INIT_FETCH_BAG.ordinal] == null &&
            steps[DeliveryViewModel.CheckoutInitStep.INIT_DELIVERY_DETAILS.ordinal]?.status == ApiStatus.SUCCESS
        ) {
            viewModel.initFetchBag(true)
        }
        val results = steps.values
        if (results.size < DeliveryViewModel.CheckoutInitStep.values().size - 3 || results.any { it.status == ApiStatus.IN_PROGRESS }) return
        if (results.all { it.status == ApiStatus.SUCCESS }) {
            // Once, with the customer's details in hand (their account address is the default).
            if (!deliveryRestored && viewModel.customerDetailsLive.value != null) {
                deliveryRestored = true
                viewModel.requestDeliveryUpdate(0, true)
            }
        } else {
            viewModel.isLoading.value = com.raltevo.android.vhbuildertools.apifeedback.Event(false)
            viewModel.isErrorBoxVisible.value = true
        }
    }

    /** Puts the delivery options in their list (include_delivery_options). */
    fun setupViews() {
        val recyclerView = binding.sortSection.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = DeliveryOptionsAdapter(
            viewModel.deliveryResponseLive.value,
            null,
            viewModel.deliverySummaryVm.deliveryOptions,
            viewModel.isSubscriptionNeeded(viewModel.customerDetailsLive.value),
            CheckoutRecyclerHolder(this, recyclerView)
        )
    }

    /** The summary bar's total: the order value with the chosen delivery. */
    fun updateTotalPrice() {
        viewModel.checkoutTotalPrice.value = CartService.getInstance().calculateCartTotal(currentDeliveryPrice, currentDeliveryPrice == null)
    }

    /** Home delivery needs a chosen option, and a nominated day one its day; click and collect a shop. */
    fun validateSelections(): Boolean {
        val selected = viewModel.deliverySummaryVm.selectedDeliveryOption
        return when {
            viewModel.isClickAndCollect.value == true -> viewModel.deliverySubscriptionVm.selectedShopId != null
            selected == null -> false
            selected.deliveryModeCode == DeliveryType.NOM -> selected.nominatedDay?.date != null
            else -> true
        }
    }

    /**
     * The user chose a home delivery option (the row, or a day from the nominated day picker):
     * it becomes the selected option and goes to the cart (step 2), or, for a nominated day
     * without a day yet, the day picker opens.
     */
    fun handleDeliveryTypeChange(context: Context, option: DeliveryOption, fromDayPicker: Boolean, index: Int) {
        val mode = option.deliveryModeCode ?: return
        val summary = viewModel.deliverySummaryVm
        summary.selectedDeliveryPosition = index
        val day = option.nomDeliveryDates?.firstOrNull {
            it.date == option.nomDeliverySelectedDate &&
                (option.nomDeliverySelectedTimeOfDay == null || it.servicePeriod?.name == option.nomDeliverySelectedTimeOfDay)
        }
        summary.selectedDeliveryOption = SelectedDeliveryOption(mode, option.chargeValue, if (mode == DeliveryType.NOM) day else null)
        updateTotalPrice()
        if (mode == DeliveryType.NOM && day == null) {
            if (!fromDayPicker) showNominatedDaySlots(index, option.chargeValue)
            return
        }
        viewModel.requestDeliveryUpdate(2)
    }

    /** The nominated day picker: the cart's day slots; a chosen one is applied as the nominated day. */
    fun showNominatedDaySlots(index: Int, charge: BigDecimal) {
        val option = viewModel.deliverySummaryVm.deliveryOptions.getOrNull(index) ?: return
        val slots = option.nomDeliveryDates.orEmpty().filter { it.available != false }
        val labels = slots.map { slot -> slot.date.orEmpty().formatNominatedDate() + (slot.servicePeriod?.let { " $it" } ?: "") }
        AlertDialog.Builder(requireContext())
            .setTitle(StringResources.nominated_select_a_delivery_day)
            .setItems(labels.toTypedArray()) { _, which ->
                val slot = slots[which]
                val chosen = DeliveryOption(
                    itemType = option.itemType, chargeText = option.chargeText, chargeValue = charge,
                    selectedTitle = option.selectedTitle, unselectedTitle = option.unselectedTitle,
                    selectedSubtext = option.selectedSubtext, unselectedSubtext = option.unselectedSubtext,
                    showImage = option.showImage, selected = true, deliveryModeCode = DeliveryType.NOM,
                    nomDeliveryDates = option.nomDeliveryDates, nomDeliverySelectedDate = slot.date,
                    nomDeliverySelectedTimeOfDay = slot.servicePeriod?.name
                )
                viewModel.deliverySummaryVm.deliveryOptions[index] = chosen
                binding.sortSection.recyclerView.adapter?.notifyItemChanged(index)
                handleDeliveryTypeChange(requireContext(), chosen, true, index)
            }
            .show()
    }

    /**
     * A delivery instruction chosen in the instructions sheet: it shows as the chosen
     * instruction row (item type 2) under the options, in place of any earlier one.
     */
    fun onDeliveryInstructionSelected(instruction: DeliveryInstruction) {
        removeUnavailableItems()
        viewModel.deliverySummaryVm.deliveryOptions.add(DeliveryOption(itemType = 2, chosenInstruction = instruction.title))
        binding.sortSection.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Drops the instruction rows (add instructions, an earlier chosen instruction) from the
     * delivery options, so a newly chosen instruction replaces them.
     */
    fun removeUnavailableItems() {
        viewModel.deliverySummaryVm.deliveryOptions.removeAll { it.itemType != 0 }
    }

    companion object {
        /** Read (and unused) by the listeners before they act, like the other checkout fragments' constants. */
        const val INITIAL_STATE = 0

        /** Compose stability flags of this class, read by CheckoutErrorContent. */
        @JvmField
        val stableFlags = 0

        /**
         * Selects the tapped parcel shop of the list as the shop shown on the map: its details
         * (name, distance, address, opening times, 1-based marker label) and the selected shop id.
         */
        @JvmStatic
        fun selectMarkerAt(fragment: CheckoutDeliveryFragment, item: ClickAndCollectListData, position: Int) {
            fragment.viewModel.deliverySubscriptionVm.updateSelectedShop(item, position)
        }

        /**
         * The analytics value of a delivery mode: standard, next day (express) and nominated day
         * have one; any other mode (or none) gives null, and the callers then track nothing.
         */
        @JvmStatic
        fun toDeliveryOption(deliveryModeCode: DeliveryType?): AnalyticsEvent.DeliveryInteractionEvent.DeliveryType? =
            when (deliveryModeCode) {
                DeliveryType.STANDARD -> AnalyticsEvent.DeliveryInteractionEvent.DeliveryType.DELIVERY_TYPE_STANDARD
                DeliveryType.EXPRESS -> AnalyticsEvent.DeliveryInteractionEvent.DeliveryType.DELIVERY_TYPE_NEXT_DAY
                DeliveryType.NOM -> AnalyticsEvent.DeliveryInteractionEvent.DeliveryType.DELIVERY_TYPE_NOMINATED
                else -> null
            }
    }
}
