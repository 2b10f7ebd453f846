/*
 * Adapts the receiver into a callback taking an optional integer, passed with true to the activity
 * navigator's be-inspired navigation.
 */
package com.raltevo.android.vhbuildertools.wishlist3

import com.raltevo.android.vhbuildertools.t20.ActionsCompat
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

internal class NavigateToBeInspiredFunction(

    private val receiver: ActionsCompat
) : Function1<Int?,Unit>{


    override fun invoke(integer: Int?) {
        return (receiver as BaseActivity<*>).nbNavigator.navigateToBeInspired(true, integer)
    }
}
