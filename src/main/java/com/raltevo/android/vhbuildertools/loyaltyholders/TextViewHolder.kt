/*
 * Holder that shows only the object's title as plain text.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import com.raltevo.android.vhbuildertools.binding.ItemLeaveFeedbackTextBinding
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject

class TextViewHolder(
    val binding: ItemLeaveFeedbackTextBinding
) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.text.text = loyaltyObject.title
    }
}
