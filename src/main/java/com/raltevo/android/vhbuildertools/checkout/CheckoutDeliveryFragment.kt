package com.raltevo.android.vhbuildertools.checkout

import android.content.Context
import android.os.Bundle
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.apierror.ApiStatus
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.binding.ComposeBottomSheetBinding
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType
import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel
import com.raltevo.android.vhbuildertools.checkout2.searchPostcode
import com.raltevo.android.vhbuildertools.checkoutdelivery.CheckoutDeliveryCallbacks
import com.raltevo.android.vhbuildertools.checkoutdelivery.ParcelShopListAdapter
import com.raltevo.android.vhbuildertools.checkoutdelivery.DeliveryOptionsAdapter
import com.raltevo.android.vhbuildertools.dateutils.formatNominatedDate
import com.raltevo.android.vhbuildertools.delivery.DeliveryInstruction
import com.raltevo.android.vhbuildertools.delivery.DeliveryOption
import com.raltevo.android.vhbuildertools.delivery.SelectedDeliveryOption
import com.raltevo.android.vhbuildertools.clickandcollect.ClickAndCollectListData
import com.raltevo.android.vhbuildertools.init.ABTestingService
import com.raltevo.android.vhbuildertools.resources3.DrawableIds
import com.raltevo.android.vhbuildertools.resources3.LayoutIds
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import com.raltevo.android.vhbuildertools.resources3.StringResources
import java.math.BigDecimal
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity
import uk.co.ralvavio.nbrownapp.screens.checkout.viewModel.delivery.ClickAndCollectSearchResult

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
        binding.lifecycleOwner = viewLifecycleOwner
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
            // The order confirmation reads the delivery details from the shared state.
            if (response != null) getSharedViewModel().deliveryResponse = response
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
        // The delivery method: home delivery, or click and collect from a shop found by postcode.
        binding.ratingSummary.root.findViewById<View>(ResourceIds.delivery_method).setOnClickListener {
            viewModel.markDeliverySelected()
            viewModel.isClickAndCollect.value = false
            updateTotalPrice()
        }
        binding.ratingSummary.root.findViewById<View>(ResourceIds.layout_click_and_collect).setOnClickListener {
            viewModel.selectClickAndCollect()
            viewModel.isDelivery.value = false
            updateTotalPrice()
        }
        binding.filterSection.bottomSection.addButton.setOnClickListener { searchPostcode() }
        viewModel.deliverySubscriptionVm.navigationEvents.observe(viewLifecycleOwner) { event ->
            (event.getContentIfNotHandled() as? ClickAndCollectSearchResult)?.let { showSearchResults(it) }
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

    /** The summary bar's total: the order value with the chosen delivery (for click and collect, the cart's). */
    fun updateTotalPrice() {
        val price = if (viewModel.isClickAndCollect.value == true) null else currentDeliveryPrice
        viewModel.checkoutTotalPrice.value = CartService.getInstance().calculateCartTotal(price, price == null)
    }

    /** Searches the collection points near the postcode typed in the click and collect search. */
    fun searchPostcode() {
        val postcode = viewModel.deliverySubscriptionVm.postcodeSearchInput.value?.trim().orEmpty()
        if (postcode.isEmpty()) {
            getCheckoutActivity()?.showSnackbar(getString(StringResources.delivery_cc_error_required))
            return
        }
        val noResult = getString(StringResources.delivery_cc_no_result)
        viewModel.isLoading.value = com.raltevo.android.vhbuildertools.apifeedback.Event(true)
        viewModel.viewModelScope.launch { viewModel.searchPostcode(postcode, noResult) }
    }

    /**
     * Lists the shops a postcode search found, nearest first, under the search (three, then a
     * show more row); a tapped shop becomes the selected one (ParcelShopClickListener).
     */
    fun showSearchResults(result: ClickAndCollectSearchResult) {
        val collect = viewModel.deliverySubscriptionVm
        collect.searchResult = result
        collect.updateSelectedShop(null, null)
        collect.resultPostCode.value = result.postcode
        collect.resultsLiveData.value = SpannedString(getString(StringResources.delivery_cc_result_for) + " " + result.postcode)
        val list = binding.filterSection.list
        val adapter = list.adapter as? ParcelShopListAdapter ?: ParcelShopListAdapter(
            CheckoutDeliveryCallbacks(this), getString(StringResources.show_more), getString(StringResources.show_less)
        ).also {
            list.layoutManager = LinearLayoutManager(requireContext())
            list.adapter = it
        }
        adapter.selectedPosition = null
        adapter.differ.submitList(result.parcelShops.map { shop ->
            val hours = shop.businessHours.joinToString("\n") { "${it.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.UK)} ${it.openTime} - ${it.closeTime}" }
            val miles = String.format(getString(StringResources.delivery_cc_miles), shop.distanceKm * 0.6213712f)
            ClickAndCollectListData(shop.parcelShopId, false, miles, shop.shopName, DrawableIds.ic_shop, shop.address, hours, hours)
        })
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
