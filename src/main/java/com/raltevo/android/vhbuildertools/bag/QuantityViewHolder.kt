/*
 * Pairs a quantity row's binding with the callback that receives the clicked quantity.
 */
package com.raltevo.android.vhbuildertools.bag

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.BagQuantityOptionBinding

class QuantityViewHolder(val binding: BagQuantityOptionBinding, val onClickListener: (clickedQuantity: Int) -> Unit) :
    RecyclerView.ViewHolder(binding.root)
