package com.raltevo.android.vhbuildertools.productdetails

/**
 * One row of the product details list; viewType picks the row layout the adapter inflates.
 */
interface ProductDetailsItem {
    val viewType: Int
}
