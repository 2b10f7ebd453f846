package com.raltevo.android.vhbuildertools.checkout

import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.basket.ProductType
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
                    fragment.getSharedViewModel().state.k(content)
                }
                return Unit
            }
            else -> {
                val response = value as CheckoutDeliveryResponse
                val deliveryOption = fragment.getViewModel().deliveryOption
                // Next-day click and collect needs both a click-and-collect option and the feature
                // switch on; a null delivery option counts as false.
                val isNextDayClickAndCollect =
                    (deliveryOption?.isClickAndCollect ?: false) && fragment.getViewModel().isNextDayCollectEnabled()
                // Keeps the bag items that the chosen collection type cannot fulfil
                val unavailableItems = fragment.bagViewModel.bagItems.d()?.filter { bagObject ->
                    if (fragment.getViewModel().deliveryOption?.isExpressCollect() ?: false) {
                        // Comparing with != true treats missing availability data as unavailable,
                        // so such items are kept in the list.
                        bagObject.getProductAvailability()?.getExpressCollectAvailableItem() != true
                    } else {
                        bagObject.getProductAvailability()?.getHpsAvailable() != true
                    }
                }
                fragment.binding.recyclerView.isFocusable = false
                val recyclerView = fragment.binding.recyclerView
                val context = recyclerView.context
                // A fresh layout manager and adapter are set on every response, replacing any
                // earlier list rather than updating it.
                recyclerView.layoutManager = LinearLayoutManager(context)
                val collectPerson = fragment.getViewModel().collectPerson
                // Row order here is the on-screen order: header, optional 13 when the remote flag
                // is on, then fixed rows, one row per order item, and two closing rows.
                val arrayList = ArrayList<CheckoutRow>()
                arrayList.add(CheckoutRow(0))
                if ((MainApplication.getApplication().remoteConfigService as RemoteConfigService).isFeatureEnabled("feature_rokt")) {
                    arrayList.add(CheckoutRow(13))
                }
                arrayList.add(CheckoutRow(1))
                // Both the 3/2 and 5/4 choices hang on the same flag, so the two rows always
                // switch together.
                if (isNextDayClickAndCollect) {
                    arrayList.add(CheckoutRow(3))
                } else {
                    arrayList.add(CheckoutRow(2))
                }
                if (isNextDayClickAndCollect) {
                    arrayList.add(CheckoutRow(5))
                } else {
                    arrayList.add(CheckoutRow(4))
                }
                // Row 11 needs both names; if either is null, row 6 is used instead.
                if (collectPerson?.getFirstName() != null && collectPerson.getLastName() != null) {
                    arrayList.add(CheckoutRow(11))
                } else {
                    arrayList.add(CheckoutRow(6))
                }
                arrayList.add(CheckoutRow(7))
                for (bagObject in fragment.getViewModel().orderItems) {
                    val bagPageObject = bagObject.getBagPageObject()
                    // Free gifts get row type 12 so they render apart from normal items (8); an
                    // item with no bag page object counts as a normal item.
                    if (bagPageObject?.getProductType() == ProductType.FREE_GIFT.getValue()) {
                        arrayList.add(CheckoutRow(12, bagObject))
                    } else {
                        arrayList.add(CheckoutRow(8, bagObject))
                    }
                }
                arrayList.add(CheckoutRow(9))
                arrayList.add(CheckoutRow(10))
                val email = fragment.getViewModel().email
                val orderTotal = fragment.getViewModel().orderTotal
                val addressTitle = fragment.getViewModel().addressTitle
                val addressContent = fragment.getViewModel().addressContent
                val selectedDeliveryOption = fragment.getViewModel().deliveryOption
                // This tests isNextDayCollection, not the click-and-collect option used for the
                // rows above, so the text and the rows can take different branches.
                val string = if (fragment.getViewModel().isNextDayCollection && fragment.getViewModel().isNextDayCollectEnabled()) {
                    val requiredContext = fragment.requireContext()
                    val isExpress = selectedDeliveryOption?.isExpressCollect() ?: false
                    val viewModel = fragment.getViewModel()
                    val price = PaymentHelpers.formatPrice(requiredContext, selectedDeliveryOption?.price)
                    // Falls back to a fixed subtitle when there is no checkout activity or it
                    // returns no date.
                    val collectionDate = fragment.getCheckoutActivity()
                        ?.getCollectionDate(isExpress, response, fragment.getViewModel().collectionSlot, true)
                        ?: fragment.getString(
                            if (isExpress) StringResources.next_day_cc_express_subtitle_fallback
                            else StringResources.next_day_cc_standard_subtitle_fallback
                        )
                    // A title from the text provider wins; the built-in string is used only when
                    // it gives none.
                    val title = viewModel.deliveryTextProvider.getCollectionOption(isExpress)?.getTitle()
                        ?: requiredContext.getString(
                            if (isExpress) StringResources.next_day_cc_express_title
                            else StringResources.next_day_cc_standard_title
                        )
                    requiredContext.getString(StringResources.next_day_cc_delivery_details, title, price, collectionDate)
                } else {
                    fragment.getViewModel().getDeliveryDetails(selectedDeliveryOption)
                }
                val orderNumber = fragment.getViewModel().orderNumber
                val confirmedCollectPerson = fragment.getViewModel().collectPerson
                // Nullable values are replaced with empty defaults so the adapter never gets null
                // for these.
                val deliveryNote = fragment.getViewModel().deliveryNote ?: ""
                val filteredItems = unavailableItems ?: emptyList()
                val accountNumber = fragment.getViewModel().getAccountNumber()
                val cartId = fragment.getViewModel().cartRepository.cartId
                val cartEntry = fragment.getViewModel().cartRepository.cartEntry.d()
                val entryId = cartEntry?.getEntryId()
                val cartItems = fragment.getViewModel().cartRepository.cartItems.d() ?: emptyList()
                recyclerView.adapter = CheckoutConfirmationAdapter(
                    arrayList, email, orderTotal, addressTitle, addressContent, string, orderNumber,
                    confirmedCollectPerson, deliveryNote, filteredItems, accountNumber, cartId, entryId,
                    cartItems, OrderConfirmationParcelShopConfig(fragment)
                )
                return Unit
            }
        }
    }
}
