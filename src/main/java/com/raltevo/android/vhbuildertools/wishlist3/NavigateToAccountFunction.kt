/*
 * Adapts the receiver into a no-argument callback that opens the account screen.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import com.raltevo.android.vhbuildertools.actions.ActionsCompat

internal class NavigateToAccountFunction(

    private val receiver: ActionsCompat
) : Function0<Unit>{


    override fun invoke() {
        receiver.openAccount()
    }
}
