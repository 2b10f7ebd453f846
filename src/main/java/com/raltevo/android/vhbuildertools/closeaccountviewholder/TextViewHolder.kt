package com.raltevo.android.vhbuildertools.closeaccountviewholder

import com.raltevo.android.vhbuildertools.closeaccount2.CloseAccountNetworkObject
import com.raltevo.android.vhbuildertools.databinding.ItemCloseAccountTextBinding

/** An additional-info row without a link. */
class TextViewHolder(private val binding: ItemCloseAccountTextBinding) : BaseCloseAccountViewHolder(binding.root) {

    override fun bind(item: CloseAccountNetworkObject) {
        showText(binding.title, item.title)
        showText(binding.text, item.text)
    }
}
