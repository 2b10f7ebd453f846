/*
 * Lists five delivery options, each holding a readable text string in value; the companion object
 * is empty.
 */
package com.raltevo.android.vhbuildertools.delivery2

enum class DeliveryType(val value: String) {
    DELIVERY_STANDARD("Standard delivery"),
    DELIVERY_NEXT_DAY("Next day delivery"),
    DELIVERY_NOMINATED("Nominated delivery"),
    DELIVERY_DIRECT_DISPATCH("Direct dispatch"),
    CLICK_AND_COLLECT("Click and collect");

    companion object
}
