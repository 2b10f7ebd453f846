/*
 * Holder that shows a title, a description and an icon from a local drawable resource.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import com.raltevo.android.vhbuildertools.binding.LoyaltyDetailBinding
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

class ImageViewHolder(
    val binding: LoyaltyDetailBinding
) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.titleView.text = loyaltyObject.title
        binding.descriptionView.text = loyaltyObject.subtitle
        // Uses ic_present when NBIcon is null or has no resourceId.
        binding.iconView.setImageResource(
            loyaltyObject.NBIcon?.resourceId ?: DrawableIds.ic_present
        )
    }
}
