/*
 * RecyclerView holder that displays the root of an order summary checkout binding and keeps an
 * optional callback, which may be null.
 */
package com.raltevo.android.vhbuildertools.bag

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.OrderSummaryCheckoutBinding
import com.raltevo.android.vhbuildertools.ordersummary.OrderSummaryCallback

class BagItemViewHolder(val binding: OrderSummaryCheckoutBinding, val listener: OrderSummaryCallback?) :
    RecyclerView.ViewHolder(binding.rootView) {
    val marginStart = 57
    val marginEnd = 82

}
