package com.raltevo.android.vhbuildertools.closeaccountviewholder

import com.raltevo.android.vhbuildertools.closeaccount2.CloseAccountNetworkObject
import com.raltevo.android.vhbuildertools.databinding.ItemCloseAccountGuidanceBinding

/** The close-account guidance row; its link title opens the guidance link. */
class GuidanceViewHolder(
    private val binding: ItemCloseAccountGuidanceBinding,
    private val onUrlClicked: (String) -> Unit,
) : BaseCloseAccountViewHolder(binding.root) {

    override fun bind(item: CloseAccountNetworkObject) {
        showText(binding.title, item.title)
        showText(binding.text, item.text)
        showText(binding.link, item.linkTitle)
        binding.link.setOnClickListener { onUrlClicked(linkOf(item)) }
    }
}
