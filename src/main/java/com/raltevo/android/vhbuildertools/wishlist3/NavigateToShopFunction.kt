/*
 * Adapts the receiver into a no-argument callback that returns to the main screen; the receiver
 * must be a BaseActivity, or the cast throws.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import com.raltevo.android.vhbuildertools.actions.ActionsCompat
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

internal class NavigateToShopFunction(

    private val receiver: ActionsCompat
) : Function0<Unit>{


    override fun invoke() {
        return (receiver as BaseActivity).returnToMain()
    }
}
