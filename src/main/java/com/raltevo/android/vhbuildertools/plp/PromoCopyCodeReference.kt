/*
 * Adapts SearchViewModel.onPromoCopyCodeClick into a String-to-Unit callback.
 */
package com.raltevo.android.vhbuildertools.plp

class PromoCopyCodeReference(private val receiver: SearchViewModel) : Function1<String, Unit> {
    override fun invoke(promoCode: String) = receiver.onPromoCopyCodeClick(promoCode)
}
