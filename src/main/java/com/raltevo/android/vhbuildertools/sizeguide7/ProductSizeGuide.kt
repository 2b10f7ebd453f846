package com.raltevo.android.vhbuildertools.sizeguide7

/**
 * Top-level guide holding the size guide groups.
 */
interface ProductSizeGuide {
    val groups: List<Group>
}
