/*
 * Wraps a navigation controller as a no-argument function that navigates up when invoked, ignoring
 * the returned boolean.
 */
package com.raltevo.android.vhbuildertools.address

import androidx.navigation.NavHostController

class NavigateUpReference(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }
}
