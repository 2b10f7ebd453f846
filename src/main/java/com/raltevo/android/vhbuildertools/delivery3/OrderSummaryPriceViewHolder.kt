package com.raltevo.android.vhbuildertools.delivery3

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ItemOrderSummaryTotalPricesBinding

/**
 * The order summary's total line (item type 2); the adapter fills it.
 */
class OrderSummaryPriceViewHolder(val binding: ItemOrderSummaryTotalPricesBinding) : RecyclerView.ViewHolder(binding.root)
