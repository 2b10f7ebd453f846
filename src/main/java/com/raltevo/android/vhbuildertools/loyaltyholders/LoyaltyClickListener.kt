/*
 * Routes one click to one of several handlers chosen by kind, with first and second carrying that
 * handler's inputs as untyped values. Each branch casts them to the types it needs, so pairing a
 * kind with the wrong objects fails with ClassCastException only when the view is clicked. Kinds 0
 * and 2 delegate to dedicated listeners; the rest call adapter callbacks, a view holder lambda or
 * a plain action.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import android.view.View
import android.widget.RelativeLayout
import com.raltevo.android.vhbuildertools.address7.AddressChangeAdapter
import com.raltevo.android.vhbuildertools.address7.AddressSuggestionAdapter
import com.raltevo.android.vhbuildertools.address7.TextItemAdapter
import com.raltevo.android.vhbuildertools.addresslist.AddressItem
import com.raltevo.android.vhbuildertools.addressitems.AddressSelection
import com.raltevo.android.vhbuildertools.bagoptions.UnlimitedDeliveryHelper
import com.raltevo.android.vhbuildertools.guidance.GuidanceViewHolder
import com.raltevo.android.vhbuildertools.guidance.ObjectFieldHolderAlt
import com.raltevo.android.vhbuildertools.loqate.LoqateFindResponse
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.makeAPayment.BasePaymentFragment
import kotlin.jvm.internal.Ref

class LoyaltyClickListener(val kind: Int, val first: Any, val second: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind outside 0 to 6 falls to the else branch, which expects the same string box as
        // kind 6 but with an ObjectFieldHolderAlt.
        when (kind) {
            // Kind 0 expects a LoyaltyObject and the NeedAHandViewHolder that bound it; its body
            // stands in NeedAHandClickListener.
            0 -> NeedAHandClickListener(first as LoyaltyObject, second as NeedAHandViewHolder).onClick(view)
            1 -> {
                // The action always receives true, and the sheet is dismissed only after the
                // action returns.
                val action = first as (Boolean) -> Unit
                action(true)
                (second as UnlimitedDeliveryHelper).sheetViewHolder.dismiss()
            }
            2 -> {
                // Kind 2 expects a BasePaymentFragment and the Google Pay button's RelativeLayout;
                // its body stands in GPayButtonClickListener.
                GPayButtonClickListener(first as BasePaymentFragment, second as RelativeLayout).onClick(view)
            }
            3 -> {
                val data = (first as AddressChangeAdapter).callback
                val item = second as AddressItem
                // The item's id and address are passed to the adapter's callback in that order.
                val id = item.id
                val address = item.address
                data.onAddressClicked(id, address)
            }
            4 -> {
                val address = first as LoqateFindResponse.LoqateFind
                val adapter = second as AddressSuggestionAdapter
                // Suggestions whose type is the literal NotFound are ignored, so clicking such a
                // row selects nothing.
                if (address.type == "NotFound") return
                else adapter.callback.onAddressSelected(address)
            }
            5 -> {
                val adapter = first as TextItemAdapter
                adapter.onItemClickedListener.invoke((second as AddressSelection).text)
            }
            6 -> {
                // The string is read through its Ref box at click time, so changes made to the
                // captured variable after the listener was built are seen; blank text sends
                // nothing.
                val content = first as Ref.ObjectRef<String>
                if (content.element.isNotBlank()) {
                    val viewHolder = second as GuidanceViewHolder
                    viewHolder.onClicked.invoke(content.element)
                }
            }
            else -> {
                val content = first as Ref.ObjectRef<String>
                if (content.element.isNotBlank()) {
                    val viewHolder = second as ObjectFieldHolderAlt
                    viewHolder.onClicked.invoke(content.element)
                }
            }
        }
    }
}
