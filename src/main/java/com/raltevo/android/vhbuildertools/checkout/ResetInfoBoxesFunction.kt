/*
 * Adapts the fragment's resetInfoBoxes call to a no-argument function value for use as a callback.
 */
package com.raltevo.android.vhbuildertools.checkout

class ResetInfoBoxesFunction(
    private val receiver: CreditPaymentFragment
) : () -> Unit {

    override fun invoke() {
        receiver.resetInfoBoxes()
    }
}
