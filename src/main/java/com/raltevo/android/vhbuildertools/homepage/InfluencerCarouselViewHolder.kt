/*
 * Binds a home-screen item to an influencer carousel card through view binding: the item's title
 * and optional subtitle go on the card, and each child becomes a SummaryText tile in
 * HsInfluencerImageCarouselView. Tile taps report the child, with BannerClickData and analytics,
 * to onItemClick. Scrolling reports the selected position, with the item's campaign and display
 * orders, to the optional onSelectionChanged.
 */
package com.raltevo.android.vhbuildertools.homepage

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.binding.InfluencerImageCarouselBinding
import com.raltevo.android.vhbuildertools.carousel2.SummaryText
import uk.co.ralvavio.nbrownapp.screens.influencer.HsInfluencerImageCarouselView

class InfluencerCarouselViewHolder(
    private val binding: InfluencerImageCarouselBinding,
    private val view: HsInfluencerImageCarouselView,
    private val onItemClick: (HomeScreenItem, BannerClickData, FirebaseAnalyticsEventData) -> Unit,
    private val onSelectionChanged: ((String?, String?, Int?, Int?, Int?) -> Unit)?,
    private val baseCMSUrl: String
) :
    RecyclerView.ViewHolder(binding.root), HomeItemBinder {
    companion object {
        const val TYPE_ID = 0
    }

    override fun onItemClick(item: HomeScreenItem) {
        // altText describes the whole card to accessibility services.
        itemView.contentDescription = item.altText
        binding.tvTitle.text = item.title
        // A null or empty subtitle hides the view; each branch sets visibility because a recycled
        // holder may carry the other state.
        if (item.subtitle.isNullOrEmpty()) {
            binding.tvSubtitle.visibility = View.GONE
        } else {
            binding.tvSubtitle.text = item.subtitle
            binding.tvSubtitle.visibility = View.VISIBLE
        }

        // With no children the whole card, title and subtitle included, is hidden. The else branch
        // sets the root back to visible.
        if (item.children == null || item.children.isEmpty()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            // Unlike CarouselImageItem, the image path is always prefixed with baseCMSUrl, with no
            // check for an absolute URL.
            view.setItems(item.children.map {
                // SummaryText is Java (title, subtitle, imageUrl, caption); the tile id goes in caption.
                SummaryText(
                    it.subtitle,
                    it.content,
                    "$baseCMSUrl/${it.imageFile}",
                    it.title,
                )
            }, { position ->
                // A tile opens its own target (an influencer page link), reported as a click of this carousel.
                val tile = item.children[position]
                // position indexes item.children directly; BannerClickData gets it 0-based and
                // positionInCarousel adds 1, so the first tile reports 0 and 1.
                onItemClick(
                    tile,
                    BannerClickData(item.campaignData?.promotionId ?: "", item.campaignData?.promotionName ?: "", item.title ?: "", bindingAdapterPosition, tile.title ?: "", position),
                    FirebaseAnalyticsEventData(eventName = "home_screen_banner_click", positionInCarousel = position + 1, campaignTitle = item.campaignName, type = item.itemType)
                )
            })
            // The listener is replaced on each bind; when onSelectionChanged is null, scroll
            // changes are reported nowhere.
            view.setOnScrollListener { selectedPosition ->
                onSelectionChanged?.invoke(
                    item.campaignName,
                    item.campaignData?.promotionId,
                    selectedPosition,
                    item.displayOrderPersonal,
                    item.displayOrderUniversal,
                )
            }
        }
    }


}
