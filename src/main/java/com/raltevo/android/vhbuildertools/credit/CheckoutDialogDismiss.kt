package com.raltevo.android.vhbuildertools.credit

import uk.co.ralvavio.nbrownapp.screens.checkout.CheckoutActivity

/**
 * Closes the checkout activity's open dialog; target is the
 * CheckoutActivity.
 */
class CheckoutDialogDismiss(val target: Any?) : Function0<Any?> {
    override fun invoke(): Any? = run {
        (target as CheckoutActivity).dialogManager.dismiss()
        Unit
    }
}
