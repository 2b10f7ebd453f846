/*
 * Pairs a row binding with a nullable price; it holds no binding logic of its own.
 */
package com.raltevo.android.vhbuildertools.checkout4

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.CheckoutOrderDateDetailsBinding
import java.math.BigDecimal

class PriceViewHolder(val binding: CheckoutOrderDateDetailsBinding, val price: BigDecimal?) :
    RecyclerView.ViewHolder(binding.root)
