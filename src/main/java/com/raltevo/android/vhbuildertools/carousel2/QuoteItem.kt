/*
 * A list entry for a quote's text and image URL, with view type 2; equality compares hash codes
 * built from text, URL and type.
 */
package com.raltevo.android.vhbuildertools.carousel2

class QuoteItem(
    val text: String,
    val imageUrl: String,
) : ItemTyped {
    override fun getItemType(): Int = 2

    override fun equals(other: Any?) = other is QuoteItem && other.hashCode() == hashCode()

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + 2
        return result
    }
}
