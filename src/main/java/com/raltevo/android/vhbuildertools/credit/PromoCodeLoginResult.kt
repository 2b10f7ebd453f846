package com.raltevo.android.vhbuildertools.credit

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.raltevo.android.vhbuildertools.bag.BagFragment
import com.raltevo.android.vhbuildertools.bag.PromoCodeLambda
import com.raltevo.android.vhbuildertools.basket.PromoCodeRequest

/**
 * Result of the sign-in check before a promo code is applied:
 * firstValue is the BagFragment, secondValue the PromoCodeRequest.
 */
class PromoCodeLoginResult(
    val firstValue: Any?,
    val secondValue: Any?,
) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val ok = p as Boolean
        val bag = firstValue as BagFragment
        if (ok) {
            // A successful check applies the code and clears any prior message and error
            // flag. The network call runs only if the fragment still has a context.
            val request = secondValue as PromoCodeRequest
            bag.applyPromoCode(request)
            bag.updateErrorMessage("")
            bag.promoErrorShown = false
            val context = bag.context
            if (context != null) {
                val viewModel = bag.viewModel
                val scope = viewModel.viewModelScope
                scope.launch(kotlinx.coroutines.Dispatchers.IO, block = { PromoCodeLambda(request, viewModel, context)() })
            }
        } else {
            // A failed check shows an error and skips applying the code.
            bag.requireLoginThen(2001)
        }
        return Unit
    }
}
