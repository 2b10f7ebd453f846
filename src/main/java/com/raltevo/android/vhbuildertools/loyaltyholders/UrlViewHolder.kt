/*
 * Call-to-action button that opens the object's link through a callback.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import com.raltevo.android.vhbuildertools.binding.CallToActionBinding
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject

class UrlViewHolder(
    val binding: CallToActionBinding,
    val onUrlClick: (String) -> Unit
) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.actionButton.text = loyaltyObject.title
        binding.actionButton.setOnClickListener {
            // When urlLink is null, a tap does nothing.
            loyaltyObject.urlLink?.let { onUrlClick(it) }
        }
    }
    companion object {
        val VIEW_TYPE = 0x00
    }
}
