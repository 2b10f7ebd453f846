/*
 * A name/value row for the adapter's table layout. It compares by viewType, name and value, so the
 * differ sees a row whose value changes as a different item.
 */
package com.raltevo.android.vhbuildertools.productdetails

import com.raltevo.android.vhbuildertools.listeners.StringResource

internal class ProductDetailsTableRowObject(val name: StringResource, val value: String) : ProductDetailsItem {
    /**
     * Fixed at 3, the adapter's table-row type, so every table row always gets a
     * TableRowViewHolder.
     */
    override val viewType: Int
        get() = 3
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ProductDetailsTableRowObject

        if (viewType != other.viewType) return false
        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = viewType
        result = 31 * result + name.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
