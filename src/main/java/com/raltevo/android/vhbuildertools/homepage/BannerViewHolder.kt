/*
 * Binds one home-screen banner item into a reused row. It toggles the title overlay by whether a
 * call to action exists, starts a Glide image load with a spinner placeholder and a failure
 * listener, and wires clicks by isActionable. Visibility and clickability are set on every bind,
 * so nothing carries over from a previous item on a reused row.
 */
package com.raltevo.android.vhbuildertools.homepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.Preconditions
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.binding.BannerBinding
import com.raltevo.android.vhbuildertools.clicks.CampaignBannerClickListener
import com.raltevo.android.vhbuildertools.deeplink.UrlHelper
import com.raltevo.android.vhbuildertools.listeners.SpinnerFactory

/**
 * ViewHolder for home-screen banners. Shows the banner image and, when present, its call to
 * action; the banner is clickable only when [isActionable] holds.
 */
class BannerViewHolder(
    val binding: BannerBinding,
    val onBannerClick: (HomeScreenItem, BannerClickData, FirebaseAnalyticsEventData) -> Unit,
) : RecyclerView.ViewHolder(binding.root),
    HomeItemBinder {

    override fun bind(item: HomeScreenItem) {
        // The row is made visible on every bind because the holder may have shown another item
        // before.
        itemView.setVisibility(View.VISIBLE)
        val callToAction = item.callToAction
        // An empty string counts as no call to action, so both null and "" hide the gradient and
        // title.
        if (callToAction != null && callToAction.length != 0) {
            binding.bannerGradient.setVisibility(View.VISIBLE)
            binding.bannerTitle.setVisibility(View.VISIBLE)
            binding.bannerTitle.setText(item.callToAction)
        } else {
            binding.bannerGradient.setVisibility(View.GONE)
            binding.bannerTitle.setVisibility(View.GONE)
        }
        itemView.setContentDescription(item.altText)
        // ARGB_8888 is set for both the static and the GIF decoders, so banners decode at full
        // colour depth either way.
        val decodeFormat = DecodeFormat.PREFER_ARGB_8888
        Preconditions.checkNotNull(decodeFormat)
        // The image path gets the base URL prefixed. Integer.MIN_VALUE in both dimensions is
        // Glide's SIZE_ORIGINAL, so the image loads at its source size rather than the view's.
        Glide.with(itemView.getContext())
            .load(UrlHelper.Companion.prefixBaseUrl(item.imageFile))
            .placeholder(SpinnerFactory.createDefault(itemView.getContext()))
            .apply(
                RequestOptions()
                    .set(Downsampler.DECODE_FORMAT, decodeFormat)
                    .set(GifOptions.DECODE_FORMAT, decodeFormat)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE))
            .listener(GlideLoadListener(this))
            .into(binding.bannerImage)
        // A listener is attached only for actionable items. setOnClickListener also makes the view
        // clickable, so clickability is set explicitly afterwards. On a reused row, an earlier
        // listener may remain for a non-actionable item, but the view is not clickable.
        if (isActionable(item)) {
            itemView.setOnClickListener(CampaignBannerClickListener(item, this))
        }
        itemView.setClickable(isActionable(item))
    }

    /**
     * The match is case-sensitive. For example, actionType "weblink" with action "None" is not
     * actionable, and neither is any actionType outside the four listed.
     */
    companion object {
        const val DEFAULT_VIEW_TYPE: Int = 0

        /**
         * Banner is actionable only when its actionType names a known navigation kind and its
         * action is not "None".
         */
        @JvmStatic
        fun isActionable(item: HomeScreenItem): Boolean =
            (item.actionType == "freeText" ||
                item.actionType == "query" ||
                item.actionType == "weblink" ||
                item.actionType == "deeplink") &&
                item.action != "None"
    }
}
