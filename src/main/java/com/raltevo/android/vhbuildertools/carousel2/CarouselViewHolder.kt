/*
 * Wraps an ImageCarouselView as a RecyclerView row, with a nested CarouselItem that carries only
 * an image URL.
 */
package com.raltevo.android.vhbuildertools.carousel2

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.carousel.CarouselItem
import uk.co.ralvavio.nbrownapp.screens.carousel.ImageCarouselView

/**
 * ViewHolder for carousel items.
 */
class CarouselViewHolder(
    val carouselView: ImageCarouselView
) : RecyclerView.ViewHolder(carouselView) {

    /**
     * Every other CarouselItem property is a constant: never a video, always enabled, and title,
     * description and subtitle are null.
     */
    class CarouselImageItem(
        override val imageUrl: String,
    ) : CarouselItem {
        override val isVideo: Boolean
            get() = false
        override val isEnabled: Boolean
            get() = true
        override val title: String?
            get() = null
        override val description: String?
            get() = null
        override val subtitle: String?
            get() = null
    }
}
