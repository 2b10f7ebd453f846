/*
 * Holds a size or colour option row's binding together with the tap listener that
 * SizeColourAdapter passes in and calls when a bound row is clicked.
 */
package com.raltevo.android.vhbuildertools.bag

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.BagSizeOptionBinding
import com.raltevo.android.vhbuildertools.productdetail.SizeColourSelectorOptionObject

class SizeColourViewHolder(
    val binding: BagSizeOptionBinding,
    val onClickListener: (SizeColourSelectorOptionObject) -> Unit
) : RecyclerView.ViewHolder(binding.root)
