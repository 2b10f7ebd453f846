/*
 * A list entry of several image URLs, with view type 5, whose equality compares hash codes built
 * from the URL list and that type.
 */
package com.raltevo.android.vhbuildertools.carousel2

class CarouselItem(val imageUrls: List<String>) : ItemTyped {
    override fun getItemType(): Int = 5

    override fun equals(other: Any?) = other is CarouselItem && other.hashCode() == hashCode()

    override fun hashCode(): Int {
        var result = imageUrls.hashCode()
        result = 31 * result + 5
        return result
    }
}
