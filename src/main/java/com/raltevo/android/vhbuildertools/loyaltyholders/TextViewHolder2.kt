/*
 * Binds a subtitle-styled row from the object's title; the object's subtitle field is not read.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import com.raltevo.android.vhbuildertools.binding.LoyaltySubtitleBinding
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject

class TextViewHolder2(val binding: LoyaltySubtitleBinding) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.subtitle.text = loyaltyObject.title
    }
}
