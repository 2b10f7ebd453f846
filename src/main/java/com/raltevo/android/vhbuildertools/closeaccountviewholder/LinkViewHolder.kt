package com.raltevo.android.vhbuildertools.closeaccountviewholder

import com.raltevo.android.vhbuildertools.closeaccount2.CloseAccountNetworkObject
import com.raltevo.android.vhbuildertools.databinding.ItemCloseAccountLinkBinding

/** An additional-info row whose link title opens the item's link. */
class LinkViewHolder(
    private val binding: ItemCloseAccountLinkBinding,
    private val onUrlClicked: (String) -> Unit,
) : BaseCloseAccountViewHolder(binding.root) {

    override fun bind(item: CloseAccountNetworkObject) {
        showText(binding.title, item.title)
        showText(binding.text, item.text)
        showText(binding.link, item.linkTitle)
        binding.link.setOnClickListener { onUrlClicked(linkOf(item)) }
    }
}
