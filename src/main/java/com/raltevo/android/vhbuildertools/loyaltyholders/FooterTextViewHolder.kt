/*
 * Binds a footer row by copying the object's title into the title view of a
 * LoyaltyTitleViewBinding; nothing else is read.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import com.raltevo.android.vhbuildertools.binding.LoyaltyTitleViewBinding
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject

class FooterTextViewHolder(val binding: LoyaltyTitleViewBinding) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.titleView.text = loyaltyObject.title
    }
}
