/*
 * Collects the current back stack entries and hands each one to a BackStackEntryCollector; the
 * call suspends while collection runs.
 */
package com.raltevo.android.vhbuildertools.callbacks

import androidx.appcompat.widget.Toolbar
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

suspend fun observeToolbarNavigation(activity: BaseActivity, toolbar: Toolbar?) {
    activity.navController.currentBackStackEntryFlow.collect(BackStackEntryCollector(activity, toolbar))
}
