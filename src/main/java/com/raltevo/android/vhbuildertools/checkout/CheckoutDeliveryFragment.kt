package com.raltevo.android.vhbuildertools.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.binding.ComposeBottomSheetBinding
import com.raltevo.android.vhbuildertools.cart.CartService
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType
import com.raltevo.android.vhbuildertools.checkout2.DeliveryViewModel
import com.raltevo.android.vhbuildertools.clickandcollect.ClickAndCollectListData
import com.raltevo.android.vhbuildertools.init.ABTestingService
import com.raltevo.android.vhbuildertools.resources3.LayoutIds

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
        }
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
