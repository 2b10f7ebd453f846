/*
 * On every destination change, refreshes the activity's current fragment, if there is one, and
 * then passes the new route, which may be null, to onNavigate.
 */
package com.raltevo.android.vhbuildertools.callbacks

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class DestinationChangeListener(
    private val activity: BaseActivity,
    private val onNavigate: (String?) -> Unit
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The fragment refresh runs before the route is reported to onNavigate.
        activity.currentFragment?.refresh()
        onNavigate(destination.route)
    }
}
