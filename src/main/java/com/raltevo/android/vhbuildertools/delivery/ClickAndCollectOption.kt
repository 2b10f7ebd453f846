/*
 * Holds one click-and-collect choice as a Serializable value: a fixed title, subtitle and express
 * flag, reassignable shop distance, address, nearest and selected flags, and a mutable list of
 * BagObject items. equals, hashCode and toString are written by hand over all eight properties in
 * declaration order, so two instances match only when every property, list contents included,
 * matches.
 */
package com.raltevo.android.vhbuildertools.delivery

import com.raltevo.android.vhbuildertools.model3.BagObject

import java.io.Serializable

class ClickAndCollectOption(
    val title: String,
    val subTitle: String,
    val isExpress: Boolean,
    var shopDistance: String,
    var shopAddress: String,
    var isNearest: Boolean,
    var selected: Boolean = false,
    val unqualifyNdccItems: MutableList<BagObject>
) : Serializable {
    /**
     * Compares properties one at a time and returns false at the first mismatch; the list check
     * uses List equality, element by element in order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClickAndCollectOption) return false

        if (title != other.title) return false
        if (subTitle != other.subTitle) return false
        if (isExpress != other.isExpress) return false
        if (shopDistance != other.shopDistance) return false
        if (shopAddress != other.shopAddress) return false
        if (isNearest != other.isNearest) return false
        if (selected != other.selected) return false
        return unqualifyNdccItems == other.unqualifyNdccItems
    }

    override fun hashCode(): Int {
        var result: Int = title.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + isExpress.hashCode()
        result = 31 * result + shopDistance.hashCode()
        result = 31 * result + shopAddress.hashCode()
        result = 31 * result + isNearest.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + unqualifyNdccItems.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClickAndCollectOption(title=$title, subTitle=$subTitle, isExpress=$isExpress, shopDistance=$shopDistance, shopAddress=$shopAddress, isNearest=$isNearest, selected=$selected, unqualifyNdccItems=$unqualifyNdccItems)"
    }

}
