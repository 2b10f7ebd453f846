/*
 * Holder for a titled carousel whose images come from relative paths on the configured base URL.
 */
package com.raltevo.android.vhbuildertools.loyaltyholders

import com.raltevo.android.vhbuildertools.analytics.ConfigRepository
import com.raltevo.android.vhbuildertools.carousel2.CarouselViewHolder.CarouselImageItem
import com.raltevo.android.vhbuildertools.binding.LoyaltyImageCarouselBinding
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyObject
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageCarouselAdapter

class RecyclerViewHolder(val binding: LoyaltyImageCarouselBinding) : LoyaltyViewHolder(binding.root) {
    override fun bind(loyaltyObject: LoyaltyObject) {
        binding.title.text = loyaltyObject.title
        binding.subtitle.text = loyaltyObject.subtitle
        val baseUrl = ConfigRepository.instance().baseUrl()
        // Each path is joined to the base URL with a slash. For example, base "B" and "img/a.png"
        // give "B/img/a.png".
        val imageUrls = loyaltyObject.imageFiles?.map {
            CarouselImageItem(
                "$baseUrl/$it"
            )
        }
        binding.imageCarousel.apply {
            // When imageFiles is null the adapter is not replaced, so a recycled view keeps its
            // previous images.
            if (imageUrls != null) {
                adapter = ImageCarouselAdapter(imageUrls)
            }
        }
        binding.imageCarousel.contentDescription = loyaltyObject.altText
    }
}
