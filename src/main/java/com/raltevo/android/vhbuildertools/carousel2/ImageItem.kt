/*
 * A list entry of one image URL, with view type 6, whose equality compares hash codes built from
 * the URL and that type.
 */
package com.raltevo.android.vhbuildertools.carousel2

class ImageItem(val imageUrl: String) : ItemTyped {
    override fun getItemType(): Int = 6

    override fun equals(other: Any?) = other is ImageItem && other.hashCode() == hashCode()

    override fun hashCode(): Int {
        var result = imageUrl.hashCode()
        result = 31 * result + 6
        return result
    }
}
