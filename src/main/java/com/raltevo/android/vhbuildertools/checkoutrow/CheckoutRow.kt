package com.raltevo.android.vhbuildertools.checkoutrow

import com.raltevo.android.vhbuildertools.model3.BagObject

/**
 * One row of the order confirmation list: viewType picks the holder in CheckoutConfirmationAdapter
 * (0 to 13); only product (8) and free gift (12) rows carry a bag object.
 */
data class CheckoutRow(
    val viewType: Int,
    val bagObject: BagObject? = null
)
