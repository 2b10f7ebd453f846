/*
 * Fills a video header row from a HomeScreenItem: the gradient and title appear only when the
 * call-to-action text is non-empty, the video view gets the item's alt text, and url takes the
 * campaign name. With a video the inherited bind is called with it; without one the whole row is
 * hidden and the method returns.
 */
package com.raltevo.android.vhbuildertools.homepage

import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.listeners.VideoViewHolder

internal class CarouselHeaderViewHolder(
    itemView: View,
) : VideoViewHolder(itemView), HomeItemBinder {

    override fun onItemClick(item: HomeScreenItem) {
        val callToAction = item.callToAction
        if (callToAction.isNullOrEmpty()) {
            binding.gradientView.isVisible = false
            binding.titleView.isVisible = false
        } else {
            binding.gradientView.isVisible = true
            binding.titleView.apply {
                isVisible = true
                text = callToAction
            }
        }

        binding.videoView.contentDescription = item.altText

        url = item.campaignName

        item.video?.let {
            bind(it)
        } ?: let {
            itemView.isGone = true
            return
        }
    }
}
