/*
 * Takes back stack entries from a flow and updates toolbar visibility on the main thread, but only
 * for entries that are still current.
 */
package com.raltevo.android.vhbuildertools.callbacks

import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class BackStackEntryCollector(
    private val activity: BaseActivity,
    private val toolbar: Toolbar?
) : FlowCollector<NavBackStackEntry> {

    override suspend fun emit(value: NavBackStackEntry) {
        // Entries that are no longer the current one by the time they arrive are skipped.
        if (value.id == activity.navController.currentBackStackEntry?.id) {
            withContext(Dispatchers.Main) {
                updateToolbarVisibility(toolbar, value)
            }
        }
    }
}
