package com.raltevo.android.vhbuildertools.closeaccountviewholder

import androidx.core.view.isVisible
import com.raltevo.android.vhbuildertools.closeaccount2.CloseAccountNetworkObject
import com.raltevo.android.vhbuildertools.databinding.ItemCloseAccountOutstandingCreditBinding

/**
 * The outstanding-credit row; its button (shown only when showCta is true) hands the item's link
 * to onMakeAPaymentClick.
 */
class OutstandingCreditViewHolder(
    private val binding: ItemCloseAccountOutstandingCreditBinding,
    private val onMakeAPaymentClick: (String) -> Unit,
) : BaseCloseAccountViewHolder(binding.root) {

    override fun bind(item: CloseAccountNetworkObject) {
        showText(binding.title, item.title)
        showText(binding.text, item.text)
        binding.button.text = item.buttonTitle
        binding.button.isVisible = item.showCta == true
        binding.button.setOnClickListener { onMakeAPaymentClick(linkOf(item)) }
    }
}
