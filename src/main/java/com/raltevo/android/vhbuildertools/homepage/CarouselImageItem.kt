/*
 * Wraps a HomeScreenItem as an always unlocked, active CarouselItem that shows only its title and
 * keeps its index for click reporting.
 */
package com.raltevo.android.vhbuildertools.homepage

import com.raltevo.android.vhbuildertools.appconfig.HomeScreenItem
import com.raltevo.android.vhbuildertools.carousel.CarouselItem

class CarouselImageItem(
    val item: HomeScreenItem,
    val position: Int,
    baseImageUrl: String
) : CarouselItem {
    /**
     * Paths starting with http pass through; others get baseImageUrl prepended, so banner.jpg
     * becomes baseImageUrl/banner.jpg.
     */
    override val imageUrl: String =
        if (item.imageFile?.startsWith("http") == true)
            item.imageFile ?: ""
        else
            "$baseImageUrl/${item.imageFile ?: ""}"
    override val subtitle: String? = null
    override val isLocked: Boolean = false
    override val description: String? = null
    override val isActive: Boolean = true
    override val title: String? = item.title
}
