package com.raltevo.android.vhbuildertools.checkout

import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.cardtype.DeliveryType as CartDeliveryType
import com.raltevo.android.vhbuildertools.adapters.DeliveryType
import com.raltevo.android.vhbuildertools.checkoutconfirmation.CheckoutConfirmationAdapter
import com.raltevo.android.vhbuildertools.checkoutrow.CheckoutRow
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.payment.PaymentHelpers
import com.raltevo.android.vhbuildertools.remoteconfig.RemoteConfigService
import com.raltevo.android.vhbuildertools.resources3.StringResources
import uk.co.ralvavio.nbrownapp.MainApplication
import uk.co.ralvavio.nbrownapp.network.objects.checkout.CheckoutDeliveryResponse
import uk.co.ralvavio.nbrownapp.screens.checkout.OrderConfirmationFragment

/**
 * One class serves two callbacks, picked by kind: 0 handles a one-shot Boolean event, any other
 * value rebuilds the confirmation list from a delivery response.
 */
class CheckoutViewUpdater(
    @JvmField val fragment: OrderConfirmationFragment,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    /**
     * The value is cast to the type the kind expects, so a mismatched pairing throws
     * ClassCastException rather than being ignored.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val event = value as Event<Boolean>
                // The event yields its content only once, so a redelivered event (for example
                // after a configuration change) is not pushed to the shared state again.
                val content = event.getContentIfNotHandled()
                if (content != null) {
                    fragment.getSharedViewModel().isLoading.setValue(content)
                }
                return Unit
            }
            else -> {
                val response = value as CheckoutDeliveryResponse
                val deliveryOption = fragment.getViewModel().address
                // Next-day click and collect needs both a click-and-collect option and the feature
                // switch on; a null delivery option counts as false.
                val isNextDayClickAndCollect =
                    (deliveryOption?.isClickAndCollect ?: false) && fragment.getViewModel().isNextDayClickAndCollectEnabled()
                // Keeps the bag items that the chosen collection type cannot fulfil
                val unavailableItems = fragment.getViewModel().payments.filter { bagObject ->
                    if (fragment.getViewModel().address?.isExpressCollect() ?: false) {
                        // Comparing with != true treats missing availability data as unavailable,
                        // so such items are kept in the list.
                        bagObject.apiCartObj?.expressCollectAvailableItem != true
                    } else {
                        bagObject.apiCartObj?.hpsAvailable != true
                    }
                }
                fragment.binding.recyclerView.isFocusable = false
                val recyclerView = fragment.binding.recyclerView
                val context = recyclerView.context
                // A fresh layout manager and adapter are set on every response, replacing any
                // earlier list rather than updating it.
                recyclerView.layoutManager = LinearLayoutManager(context)
                val payment = fragment.getViewModel().payment
                // Row order here is the on-screen order: header, optional 13 when the remote flag
                // is on, then fixed rows, one row per order item, and two closing rows.
                val rows = ArrayList<CheckoutRow>()
                rows.add(CheckoutRow(0))
                if ((MainApplication.getApplication().remoteConfigService as RemoteConfigService).isFeatureEnabled("feature_rokt")) {
                    rows.add(CheckoutRow(13))
                }
                rows.add(CheckoutRow(1))
                // Both the 3/2 and 5/4 choices hang on the same flag, so the two rows always
                // switch together.
                if (isNextDayClickAndCollect) {
                    rows.add(CheckoutRow(3))
                } else {
                    rows.add(CheckoutRow(2))
                }
                if (isNextDayClickAndCollect) {
                    rows.add(CheckoutRow(5))
                } else {
                    rows.add(CheckoutRow(4))
                }
                // Row 11 is the Google Pay (digital auth) payment row; any other payment, or none,
                // shows the card/credit payment row 6.
                if (payment?.digitalAuthResponse != null) {
                    rows.add(CheckoutRow(11))
                } else {
                    rows.add(CheckoutRow(6))
                }
                rows.add(CheckoutRow(7))
                for (bagObject in fragment.getViewModel().payments) {
                    // Free gifts get row type 12 so they render apart from normal items (8); an
                    // item with no cart entry counts as a normal item.
                    if (bagObject.apiCartObj?.isFreeGift == true) {
                        rows.add(CheckoutRow(12, bagObject))
                    } else {
                        rows.add(CheckoutRow(8, bagObject))
                    }
                }
                rows.add(CheckoutRow(9))
                rows.add(CheckoutRow(10))
                val viewModel = fragment.getViewModel()
                val cart = viewModel.configProvider
                val email = fragment.getViewModel().email
                val orderTotal = viewModel.amount
                val selectedDeliveryOption = viewModel.address
                val isClickAndCollect = selectedDeliveryOption?.isClickAndCollect ?: false
                // The address rows show where the order goes, as the payment page showed it (initPreBasket):
                // the collection point's address for click and collect, else the shipping address.
                val addressTitle = fragment.getString(
                    if (isClickAndCollect) StringResources.delivery_collection_point else StringResources.delivery_address
                )
                val addressContent = fragment.getViewModel().addressContent
                // This tests the same click-and-collect option used for the rows above, so the
                // text and the rows take the same branch.
                val selectedDeliveryMethod = if (isNextDayClickAndCollect) {
                    val requiredContext = fragment.requireContext()
                    val isExpress = selectedDeliveryOption?.isExpressCollect() ?: false
                    val price = PaymentHelpers.formatPrice(requiredContext, selectedDeliveryOption?.deliveryCharge)
                    // The collection date comes from the delivery details answer; the fixed
                    // subtitle is used when it can't be read.
                    val fallback = fragment.getString(
                        if (isExpress) StringResources.next_day_cc_express_subtitle_fallback
                        else StringResources.next_day_cc_standard_subtitle_fallback
                    )
                    val collectionDate =
                        response.getDeliveryDetailsTextFormatted2(requiredContext, fallback, false, true) ?: fallback
                    val title = requiredContext.getString(
                        if (isExpress) StringResources.next_day_cc_express_title
                        else StringResources.next_day_cc_standard_title
                    )
                    requiredContext.getString(StringResources.next_day_cc_delivery_details, title, price, collectionDate)
                } else {
                    // The delivery method's configured name (DeliveryTypeMapping's types).
                    viewModel.settingsProvider.getDeliveryName(
                        when {
                            isClickAndCollect -> DeliveryType.CLICK_AND_COLLECT
                            selectedDeliveryOption?.deliveryModeCode == CartDeliveryType.EXPRESS -> DeliveryType.NEXT_DAY_DELIVERY
                            selectedDeliveryOption?.deliveryModeCode == CartDeliveryType.NOM -> DeliveryType.NOM
                            else -> DeliveryType.STANDARD_DELIVERY
                        }
                    )
                }
                // The order number is the placed cart's id, kept by initPreBasket (the page has cleared the cart by now).
                val orderNumber = fragment.getViewModel().orderNumber
                // The shop distance text the collection-point choice posted to the shared state.
                val shopDistance = fragment.getSharedViewModel().creditLoading.value as String? ?: ""
                recyclerView.adapter = CheckoutConfirmationAdapter(
                    rows, email, orderTotal, addressTitle, addressContent, selectedDeliveryMethod, viewModel.message,
                    payment, shopDistance, unavailableItems, viewModel.paymentMethodName(),
                    BrandHelper.getCurrencyCode(), orderNumber, viewModel.payments,
                    OrderConfirmationParcelShopConfig(fragment)
                )
                return Unit
            }
        }
    }
}
