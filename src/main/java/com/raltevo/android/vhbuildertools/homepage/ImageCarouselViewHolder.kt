/*
 * Binds a home-screen item with children to an ImageCarouselView: onItemClick sets the title and
 * subtitle, builds one CarouselImageItem per child, then installs a click listener. A tile click
 * builds BannerClickData and a FirebaseAnalyticsEventData, hands both to the onItemClick
 * constructor lambda, and then logs a promotion-select event.
 */
package com.raltevo.android.vhbuildertools.homepage

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.banner.BannerClickData
import com.raltevo.android.vhbuildertools.carousel.CarouselItem
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageCarouselView

class ImageCarouselViewHolder(
    private val carouselView: ImageCarouselView,
    private val baseImageUrl: String,
    val onItemClick: (HomeScreenItem, BannerClickData, FirebaseAnalyticsEventData) -> Unit
) :
    RecyclerView.ViewHolder(carouselView), HomeItemBinder {
    companion object {
        const val TYPE_ID = 0
    }

    init {
        // The carousel reads its listener when items are set: one is in place before the first
        // bind, which then sets the real one (the tiles' wrapper reads it on each click).
        carouselView.onItemClickListener = {}
    }

    /**
     * Runs on each bind, rebuilding the items and replacing the listener, so a recycled holder's
     * clicks refer to the item from its latest bind.
     */
    override fun onItemClick(item: HomeScreenItem) {
        carouselView.title = item.title
        carouselView.subtitle = item.subtitle
        carouselView.setItems(
            ArrayList<CarouselItem>((item.children ?: listOf()).map {
                CarouselImageItem(
                    item = it,
                    position = item.children?.indexOf(it) ?: 0,
                    baseImageUrl = baseImageUrl
                )
            })
        )

        // With three arguments, onItemClick here resolves to the constructor lambda, not this
        // method. bindingAdapterPosition is read at click time, so it reflects the holder's
        // current adapter slot. Positions are 0-based except positionInCarousel: the third tile
        // sends 2 to BannerClickData and logPromotionSelect, and 3 to analytics.
        carouselView.onItemClickListener = {
            val carouselItem = it as CarouselImageItem
            val bannerClickData =
                BannerClickData(
                    item.campaignData?.promotionId ?: "",
                    item.campaignData?.promotionName ?: "",
                    item.title ?: "",
                    bindingAdapterPosition,
                    carouselItem.title ?: "",
                    carouselItem.position
                )
            val logEvent = FirebaseAnalyticsEventData(
                eventName = "home_screen_banner_click",
                positionInCarousel = carouselItem.position + 1,
                campaignTitle = item.campaignName,
                startDate = item.startDate,
                endDate = item.endDate,
                type = item.itemType,
                pageTitle = item.children?.get(carouselItem.position)?.action
            )
            onItemClick(carouselItem.item, bannerClickData, logEvent)
            //Log promotion Selected Event
            FirebaseEventTracker.getInstance().logPromotionSelect(
                promotionId = item.campaignData?.promotionId ?: "",
                promotionName = item.campaignData?.promotionName ?: "",
                creativeName = "${item.itemType}",
                creativeSlot = item.title ?: "",
                position = carouselItem.position,
                product = null
            )
        }
    }
}
