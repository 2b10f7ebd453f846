/*
 * Wraps the navigator as a no-argument callback that navigates up when called.
 */
package com.raltevo.android.vhbuildertools.sizeguide2

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

class NavigateUpReference(private val navigator: DestinationsNavigator) : () -> Unit {
    override fun invoke() {
        navigator.navigateUp()
    }
}
