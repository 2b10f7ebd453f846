/*
 * Recycler view holder that keeps a product selector binding together with the price formatter
 * used with it.
 */
package com.raltevo.android.vhbuildertools.productdetail

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ProductSelectorBinding
import com.raltevo.android.vhbuildertools.deeplink.PriceFormatter

class ProductTextViewHolder(
    val binding: ProductSelectorBinding,
    val productTextFormatter: PriceFormatter
) : RecyclerView.ViewHolder(binding.root)
