package com.raltevo.android.vhbuildertools.delivery3

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.OrderSummaryPricesBinding

/**
 * An order summary line with a title and a price (item type 0); the adapter fills it.
 */
class OrderSummaryTextViewHolder(val binding: OrderSummaryPricesBinding) : RecyclerView.ViewHolder(binding.root)
