/*
 * Holder that loads a logo image with Glide, scaled to fit.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import com.raltevo.android.vhbuildertools.binding.LoyaltyLogoBinding
import com.bumptech.glide.Glide
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

class RelativeImageViewHolder(
    val binding: LoyaltyLogoBinding
) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        // Scales the whole image inside ivLoyalty. Failures show the not-found drawable and are
        // logged by ImageErrorLogger.
        Glide.with(binding.root.context)
            .load(loyaltyObject.imageFile)
            .fitCenter()
            .transition(
                DrawableTransitionOptions.withCrossFade()
            )
            .error(DrawableIds.ic_error_image_not_found)
            .listener(ImageErrorLogger())
            .into(binding.ivLoyalty)
    }
}
