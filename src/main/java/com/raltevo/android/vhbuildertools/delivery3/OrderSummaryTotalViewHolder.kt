package com.raltevo.android.vhbuildertools.delivery3

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.OrderSummaryPromoCodeBinding

/**
 * The order summary's promo code line, code and saving (item type 1); the adapter fills it.
 */
class OrderSummaryTotalViewHolder(val binding: OrderSummaryPromoCodeBinding) : RecyclerView.ViewHolder(binding.root)
