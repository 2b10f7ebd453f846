/*
 * Adapts SearchViewModel.onPromoTermsApplyClick into a String-to-Unit callback function.
 */
package com.raltevo.android.vhbuildertools.plp

class PromoTermsApplyReference(private val receiver: SearchViewModel) : Function1<String, Unit> {
    override fun invoke(promoTerms: String) = receiver.onPromoTermsApplyClick(promoTerms)
}
