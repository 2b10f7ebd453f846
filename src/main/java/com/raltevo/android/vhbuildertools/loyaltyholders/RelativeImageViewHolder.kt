package com.raltevo.android.vhbuildertools.loyaltyholders

import com.raltevo.android.vhbuildertools.binding.LoyaltyLogoBinding
import com.raltevo.android.vhbuildertools.lc.m
import com.raltevo.android.vhbuildertools.lc.s
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.raltevo.android.vhbuildertools.nc.e
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

class RelativeImageViewHolder(
    val binding: LoyaltyLogoBinding
) : LoyaltyViewHolder(binding.root) {
    /**
     * Failures show the not-found drawable and are logged through ImageErrorLogListener, and no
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
            .G(ImageErrorLogListener())
            .E(binding.ivLoyalty)
    }
}
