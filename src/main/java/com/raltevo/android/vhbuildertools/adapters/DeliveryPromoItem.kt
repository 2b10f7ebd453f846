/*
 * Holds one promo row's drawable resource id and text, which PromoAdapter displays.
 */
package com.raltevo.android.vhbuildertools.adapters

data class DeliveryPromoItem(
    val icon: Int,
    val text: String,
) {
    override fun toString(): String = "DeliveryPromoDummyItem(icon=$icon, text=$text)"
}
