/*
 * Function object that asks the given NavController to navigate up each time it is invoked.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import androidx.navigation.NavController

class NavigateUpFunction(private val receiver: NavController) : () -> Unit {

    override fun invoke() {
        receiver.navigateUp()
    }

}
