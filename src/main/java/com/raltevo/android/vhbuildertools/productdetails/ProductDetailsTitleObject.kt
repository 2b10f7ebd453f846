/*
 * A heading row whose title is a StringResource that is resolved at bind time. Equality covers
 * viewType and title, and viewType must be 0 for the adapter to create a TitleViewHolder.
 */
package com.raltevo.android.vhbuildertools.productdetails

import com.raltevo.android.vhbuildertools.listeners.StringResource

internal class ProductDetailsTitleObject(override val viewType: Int, val title: StringResource) : ProductDetailsItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductDetailsTitleObject

        if (viewType != other.viewType) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + title.hashCode()
        return result
    }
}
