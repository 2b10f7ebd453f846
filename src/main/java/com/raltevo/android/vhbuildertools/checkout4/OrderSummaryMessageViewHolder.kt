/*
 * Holds the binding for an order-summary item-changed row and adds no binding logic.
 */
package com.raltevo.android.vhbuildertools.checkout4

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ItemOrderSummaryItemChangedBinding

class OrderSummaryMessageViewHolder(val binding: ItemOrderSummaryItemChangedBinding) :
    RecyclerView.ViewHolder(binding.rootView) {

}
