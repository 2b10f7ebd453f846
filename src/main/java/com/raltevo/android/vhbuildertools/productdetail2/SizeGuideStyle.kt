package com.raltevo.android.vhbuildertools.productdetail2

/**
 * How the product page offers the size guide: as a cell beside the sizes, as a banner, or not at
 * all. Read from the product's "pdpSizeGuideStyle" field.
 */
enum class SizeGuideStyle {
    CELL,
    BANNER,
    NONE
}
