/*
 * Wraps a ResultBackNavigator as a plain function that sends the chosen address back as the
 * navigation result.
 */
package com.raltevo.android.vhbuildertools.manualaddress

import com.ramcosta.composedestinations.result.ResultBackNavigator
import uk.co.ralvavio.nbrownapp.utils.Address

internal class NavigateBackFunction(
    private val receiver: ResultBackNavigator<Address>,
) : (@JvmSuppressWildcards Address) -> Unit {
    override fun invoke(address: Address) = receiver.navigateBack(address)
}
