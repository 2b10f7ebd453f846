package com.raltevo.android.vhbuildertools.loyaltyholders

import com.raltevo.android.vhbuildertools.binding.LoyaltyImageViewBinding
import com.raltevo.android.vhbuildertools.lc.m
import com.raltevo.android.vhbuildertools.lc.s
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.nc.e
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

class GlideImageViewHolder(
    val binding: LoyaltyImageViewBinding
) : LoyaltyViewHolder(binding.root) {
    /**
     * Failures show the not-found drawable and are logged through ImageErrorLogger, and no
     * placeholder is set.
     */
    override fun bind(loyaltyObject: LoyaltyObject) {
        com.bumptech.glide.a.c(binding.root.context)
            .m(loyaltyObject.imageFile)
            .q(
                m.a,
                s(),
                true
            )
            .I(
                e.b()
            )
            .h(DrawableIds.ic_error_image_not_found)
            .G(ImageErrorLogger())
            .E(binding.imageView)
    }
}
