package com.raltevo.android.vhbuildertools.creditapplication

import com.raltevo.android.vhbuildertools.creditapplication3.ContinueToCheckout
import com.raltevo.android.vhbuildertools.creditapplication3.GoToMyAccount
import com.raltevo.android.vhbuildertools.creditapplication3.StartShopping

/**
 * The completion screen's button clicks, chosen by kind: 3 continues the checkout, 4 starts
 * shopping, 5 opens the account; each sends its CTA event to onEvent.
 */
class FunctionGroup(
    private val onEvent: (Any) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> onEvent(ContinueToCheckout.INSTANCE)
            4 -> onEvent(StartShopping.INSTANCE)
            5 -> onEvent(GoToMyAccount.INSTANCE)
        }
    }
}
