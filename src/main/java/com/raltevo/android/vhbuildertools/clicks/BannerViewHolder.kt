/*
 * Binds a home-screen item into a call-to-action row. The item title becomes the button text and
 * the row is painted white. Each click is forwarded to a listener that holds both the item and
 * this holder, so it can reach onCallToAction.
 */
package com.raltevo.android.vhbuildertools.clicks

import androidx.recyclerview.widget.RecyclerView

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.binding.CallToActionBinding
import com.raltevo.android.vhbuildertools.homepage.HomeItemBinder
import com.raltevo.android.vhbuildertools.resources3.ColorIds

/**
 * Home-screen call-to-action row. Clicks go through BannerCallToActionClickListener, which calls
 * onCallToAction.
 */
class BannerViewHolder(
    val binding: CallToActionBinding,
    val onCallToAction: (
        item: HomeScreenItem,
        bannerData: BannerClickData,
        firebaseCallData: FirebaseAnalyticsEventData,
        action: String?
    ) -> Unit,
) : RecyclerView.ViewHolder(binding.root), HomeItemBinder {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    override fun bind(item: HomeScreenItem) {
        binding.actionButton.text = item.title
        binding.root.setBackgroundColor(binding.root.context.getColor(ColorIds.nb_white))
        // A new listener is set on every bind, so a recycled holder always reports the item it was
        // last bound to.
        binding.actionButton.setOnClickListener(BannerCallToActionClickListener(item, this))
    }
}
