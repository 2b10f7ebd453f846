/*
 * Holds the three navigation arguments of the legacy size guide bottom sheet and gives them value
 * semantics by content. Two instances with equal SKUs, size arrays with the same contents and the
 * same flag compare and hash alike.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

class LegacySizeGuideBottomSheetDestinationNavArgs(
    val sku: Sku,
    val sizes: Array<String>,
    val zaldenexEnabled: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is LegacySizeGuideBottomSheetDestinationNavArgs) {
            return false
        }

        if (sku != other.sku) {
            return false
        }

        // contentEquals compares the arrays element by element. Plain array equality would compare
        // references and make identical copies unequal.
        if (!sizes.contentEquals(other.sizes)) {
            return false
        }

        if (zaldenexEnabled != other.zaldenexEnabled) {
            return false
        }

        return true
    }

    /**
     * Folds the fields with a multiplier of 31. With a sku hash of 1, a sizes content hash of 2
     * and true (Boolean hash 1231), the result is 31 * (31 * 1 + 2) + 1231 = 2254.
     */
    override fun hashCode(): Int {
        var _hash = 0
        _hash = 31 * _hash + sku.hashCode()
        _hash = 31 * _hash + sizes.contentHashCode()
        _hash = 31 * _hash + zaldenexEnabled.hashCode()
        return _hash
    }

    override fun toString(): String {
        return buildString {
            append("LegacySizeGuideBottomSheetDestinationNavArgs")
            append("(")
            append("sku=")
            append(sku)
            append(", ")
            append("sizes=")
            append(sizes.contentToString())
            append(", ")
            append("zaldenexEnabled=")
            append(zaldenexEnabled)
            append(")")
        }
    }
}
