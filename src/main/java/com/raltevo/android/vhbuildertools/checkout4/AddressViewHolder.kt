package com.raltevo.android.vhbuildertools.checkout4

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ItemCheckoutOrderDetailsBinding

/**
 * ViewHolder for address items
 */
class AddressViewHolder(
    val binding: ItemCheckoutOrderDetailsBinding,
    val addressTitle: String,
    val addressContent: String
) : RecyclerView.ViewHolder(binding.rootLayout)
