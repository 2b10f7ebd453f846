/*
 * Pairs a bag page object with an integer row type.
 */
package com.raltevo.android.vhbuildertools.bag

data class CartItem (
    val type: Int,
    val pageObject: LegacyBagPageObject
)
