/*
 * Binds a carousel card with title, subtitle and an optional icon, and attaches a new click
 * listener for the bound object on every bind.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import android.view.View
import com.raltevo.android.vhbuildertools.binding.NeedAHandCarouselItemBinding
import com.raltevo.android.vhbuildertools.loyalty2.InjectableHost
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject

/**
 * Carousel card whose clicks go to the injected host by way of NeedAHandClickListener (kind 0 of
 * LoyaltyClickListener).
 */
class NeedAHandViewHolder(
    val binding: NeedAHandCarouselItemBinding,
    val needAHandCarouselClickHandler: InjectableHost
) : LoyaltyViewHolder(binding.root) {

    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.titleText.text = loyaltyObject.title
        binding.subtitleText.text = loyaltyObject.subtitle

        // let is called without a safe call, so the block runs even when NBIcon or its resourceId
        // is null; that branch sets GONE, so a recycled card does not keep a previous item's icon.
        loyaltyObject.NBIcon?.resourceId.let {
            binding.needAHandIcon.apply {
                if (it != null) {
                    setImageResource(it)
                    visibility = View.VISIBLE
                } else visibility = View.GONE
            }
        }

        // The listener is replaced on each bind, so a click always refers to the object most
        // recently bound.
        val listener = NeedAHandClickListener(loyaltyObject, this)
        binding.root.setOnClickListener(listener)
    }
}
