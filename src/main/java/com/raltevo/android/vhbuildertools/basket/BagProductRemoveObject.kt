/*
 * Pairs a sku7 with a nullable bosOfferCode as one Serializable value.
 */
package com.raltevo.android.vhbuildertools.basket

import java.io.Serializable

data class BagProductRemoveObject(
    val sku7: String,
    val bosOfferCode: Int?,
) : Serializable
