package com.raltevo.android.vhbuildertools.loyaltyholders

import android.view.View
import com.raltevo.android.vhbuildertools.binding.LoyaltyAntavoFeedObjectBinding
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory
import com.raltevo.android.vhbuildertools.resources3.DrawableIds

class AntavoObjectViewHolder(
    val binding: LoyaltyAntavoFeedObjectBinding,
    val onAntavoObjectClicked: ((LoyaltyObject) -> Unit)? = null
) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.feedItemTitle.text = loyaltyObject.title
        // A null or empty subtitle hides the subtitle view, so recycled holders never show stale
        // text.
        loyaltyObject.subtitle.takeUnless {
            it.isNullOrEmpty()
        }?.let {
            binding.feedItemSubtitle.text = loyaltyObject.subtitle
            binding.feedItemSubtitle.visibility = View.VISIBLE
        } ?: run {
            binding.feedItemSubtitle.visibility = View.GONE
        }
        // The whole row is clickable, and the callback receives the bound object; without a
        // callback the row sets no click listener.
        onAntavoObjectClicked?.let { onClick ->
            binding.root.setOnClickListener {
                onClick(loyaltyObject)
            }
        }
        // Shows the error drawable on failure and a spinner while loading, and logs failures
        // through ImageErrorLogger.
        Glide.with(binding.root.context)
            .load(loyaltyObject.imageFile)
            .centerCrop()
            .transition(
                DrawableTransitionOptions.withCrossFade()
            )
            .error(DrawableIds.ic_error_image_not_found)
            .placeholder(
                SpinnerFactory.createDefault(binding.root.context)
            )
            .listener(ImageErrorLogger())
            .into(binding.feedItemImage)
    }
}
