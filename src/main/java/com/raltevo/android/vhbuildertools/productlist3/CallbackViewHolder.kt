/*
 * Holds an inspiration-look item binding together with the product list callback, so bind code can
 * reach both from one holder, and builds the holder's view from the binding's rootView.
 */
package com.raltevo.android.vhbuildertools.productlist3

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ItemBeInspiredLookBinding
import com.raltevo.android.vhbuildertools.productlist.ProductListCallback

/**
 * The [RecyclerView.ViewHolder] class holding an [ItemBeInspiredLookBinding]
 */
internal class CallbackViewHolder(val binding: ItemBeInspiredLookBinding, val callback: ProductListCallback) :
    RecyclerView.ViewHolder(binding.rootView) {
    companion object {
        /**
         * Constant to provide default count
         */
        const val DEFAULT_COUNT = 0
    }
}
