/*
 * A content-free separator row. viewType defaults to 1, the adapter's line-break type, and
 * equality rests on viewType alone, so any two default instances compare equal.
 */
package com.raltevo.android.vhbuildertools.productdetails

internal class ProductDetailsLineBreakObject(override val viewType: Int = 1) : ProductDetailsItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductDetailsLineBreakObject

        if (viewType != other.viewType) return false

        return true
    }

    override fun hashCode(): Int {
        return viewType
    }
}
