/*
 * Serves as one click listener for two separate uses, chosen by the constructor that built it.
 * Mode 0 focuses a view in the payment card form and asks the fragment to scroll to it. Mode 1
 * moves the selection in an address change list, signals loading, and launches a save of the
 * chosen address. The target, owner and extra fields hold different types in each mode and are
 * cast back in onClick. A listener therefore only works with the values its own constructor
 * stored.
 */
package com.raltevo.android.vhbuildertools.cardinal

import android.view.View
import android.widget.ScrollView
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.address2.SaveAddressLambda
import com.raltevo.android.vhbuildertools.address6.AddressModelHolder
import com.raltevo.android.vhbuildertools.address7.AddressChangeAdapter
import com.raltevo.android.vhbuildertools.addresslist.AddressItem
import com.raltevo.android.vhbuildertools.deeplink.ProductViewHolder
import com.raltevo.android.vhbuildertools.addressapi.AddressApi

internal class ViewClickListener : View.OnClickListener {

    /**
     * The constructors set this to 0 or 1, and onClick treats every value other than 0 as the
     * address case.
     */
    private val mode: Int

    private val target: Any
    private val owner: Any
    private val extra: Any
    private val position: Int

    // Focuses the clicked view and scrolls the payment card form to it.
    constructor(
        view: View,
        paymentCardFragment: PaymentCardFragment,
        scrollView: ScrollView,
        position: Int,
    ) {
        mode = 0
        this.target = view
        this.owner = paymentCardFragment
        this.extra = scrollView
        this.position = position
    }

    // Selects an address in the address change list and saves it.
    constructor(
        addressChangeAdapter: AddressChangeAdapter,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        addressItem: AddressItem,
    ) {
        mode = 1
        this.target = addressChangeAdapter
        this.position = position
        this.owner = viewHolder
        this.extra = addressItem
    }

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                val view = target as View
                view.requestFocus()
                val paymentCardFragment = owner as PaymentCardFragment
                val scrollViewNew = extra as ScrollView
                paymentCardFragment.scrollToView(scrollViewNew, view, position)
            }
            else -> {
                val addressChangeAdapter = target as AddressChangeAdapter
                val lastPosition = addressChangeAdapter.selectedPosition
                val items = addressChangeAdapter.items
                // When an earlier selection exists, it is saved as pendingPosition, unflagged and
                // redrawn, so only the old and new rows rebind.
                if (lastPosition != null) {
                    addressChangeAdapter.pendingPosition = lastPosition
                    (items[lastPosition]).isSelected = false
                    addressChangeAdapter.notifyItemChanged(lastPosition)
                }
                // The item flagged here uses the position captured at construction.
                items[position].isSelected = true
                addressChangeAdapter.notifyItemChanged(position)
                // selectedPosition comes from the holder's position property, not from the
                // constructor position used above.
                addressChangeAdapter.selectedPosition = (owner as ProductViewHolder).position

                val addressItem = extra as AddressItem
                val addressId = addressItem.id
                val addressRecipient = addressItem.recipient
                val addressDetails = addressItem.addressDetails
                // The cast assumes the adapter's callback is an AddressModelHolder; any other type
                // throws ClassCastException.
                val callback = addressChangeAdapter.callback as AddressModelHolder

                val viewModel = callback.provider.viewModel
                // Loading is signalled before the save is started.
                viewModel.isLoading.value = Event(true)

                val repository = viewModel.cartRepository
                val cartId = repository.cartId

                // The request takes the converted AddressDetails2, while the save lambda receives
                // the original addressDetails.
                val details2 = addressDetails.toAddressDetails2()
                val request = AddressApi.factory.createAddressRequest(
                    cartId, addressId, addressRecipient, details2
                )

                // SaveAddressLambda receives the view model, the built request, the address id and
                // the unconverted details.
                com.raltevo.android.vhbuildertools.mz.f.y(
                    com.raltevo.android.vhbuildertools.mz.d0.a(com.raltevo.android.vhbuildertools.tz.c.J),
                    null, null,
                    SaveAddressLambda(viewModel, request, addressId, addressDetails, null),
                    3
                )
            }
        }
    }
}
