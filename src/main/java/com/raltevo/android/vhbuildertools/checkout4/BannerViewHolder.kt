/*
 * Wraps a binding so its root view serves as a list row, exposing the binding to whoever fills it.
 */
package com.raltevo.android.vhbuildertools.checkout4

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.OrderSummaryEditBagBinding

class BannerViewHolder(val binding: OrderSummaryEditBagBinding) :
    RecyclerView.ViewHolder(binding.root)
