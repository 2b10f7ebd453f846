/*
 * Holds the code, description and terms text of one promotional banner.
 */
package com.raltevo.android.vhbuildertools.promo

data class PromoBannerData(
    val promoCode: String,
    val promoDescription: String,
    val promoTerms: String
) {
    companion object
}
