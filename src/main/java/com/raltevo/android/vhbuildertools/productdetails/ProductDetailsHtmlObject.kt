/*
 * Holds a Spanned paragraph for the adapter's link rows. Its equality and hash combine viewType
 * and textLink, so the differ matches two items only when both fields agree.
 */
package com.raltevo.android.vhbuildertools.productdetails

import android.text.Spanned

internal class ProductDetailsHtmlObject(override val viewType: Int, val textLink: Spanned) : ProductDetailsItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductDetailsHtmlObject

        if (viewType != other.viewType) return false
        if (textLink != other.textLink) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + textLink.hashCode()
        return result
    }
}
