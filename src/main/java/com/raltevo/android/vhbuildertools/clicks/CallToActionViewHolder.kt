/*
 * Binds a call-to-action bar with a blurb text, a tappable text and a tappable button. Both
 * tappable controls get their own CallToActionClickListener, built from this holder, the item, the
 * adapter position and a control index. toCtaData turns an item and its position into the
 * BannerClickData that goes to the onCallToAction callback along with analytics data and an
 * optional CTA title.
 */
package com.raltevo.android.vhbuildertools.clicks

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.binding.CtaBarBinding
import com.raltevo.android.vhbuildertools.homepage.HomeItemBinder

class CallToActionViewHolder(val binding: CtaBarBinding,
                              val onCallToAction: (HomeScreenItem, BannerClickData, FirebaseAnalyticsEventData, String?) -> Unit)
    : RecyclerView.ViewHolder(binding.rootLayout), HomeItemBinder {

    companion object {
        const val VIEW_TYPE = 0

        /**
         * Missing campaign data or title become empty strings, so an item with no campaignData
         * gives campaignId "" and campaignTitle "". itemCount is passed by position as the last
         * constructor argument.
         */
        fun toCtaData(item: HomeScreenItem,
                      index: Int,
                      ctaTitle: String?,
                      itemCount: Int) = BannerClickData(
            campaignId = item.campaignData?.promotionId ?: "",
            campaignTitle = item.campaignData?.promotionName ?: "",
            elementTitle = item.title ?: "",
            bannerPosition = index,
            ctaTitle = ctaTitle,
            itemCount
        )
    }

    override fun bind(item: HomeScreenItem) {
        // The position is read once at bind time and baked into both listeners, so a tap reports
        // where the item was when bound. This can be RecyclerView.NO_POSITION (-1) if the holder
        // has no adapter position.
        val index = bindingAdapterPosition
        binding.leftBlurbText.text = item.text
        // The last argument tells the listener which control was tapped: 0 = text, 1 = button
        binding.leftCtaText.apply {
            text = item.title
            setOnClickListener(CallToActionClickListener(this@CallToActionViewHolder, item, index, 0))
        }
        binding.rightCtaButton.apply {
            text = item.subtitle
            setOnClickListener(CallToActionClickListener(this@CallToActionViewHolder, item, index, 1))
        }
    }
}
