package com.raltevo.android.vhbuildertools.delivery3

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.OrderSummaryEditBagBinding
import com.raltevo.android.vhbuildertools.ordersummary.OrderSummaryCallback

/**
 * The order summary's "edit bag" link row (item type 3); a tap goes to the callback
 * (clicklisteners.ViewClickDispatcher kind 14).
 */
class OrderSummaryLinkViewHolder(
    val binding: OrderSummaryEditBagBinding,
    val callback: OrderSummaryCallback?
) : RecyclerView.ViewHolder(binding.root)
