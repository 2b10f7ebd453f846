package com.raltevo.android.vhbuildertools.callback

/**
 * The product list's promo banner buttons: the info button shows the offer terms, the copy button
 * copies the offer code.
 */
interface PromoBannerCallback {
    fun onInfoButtonClick(offerTerms: String)
    fun onCopyButtonClick(offerCode: String)
}
