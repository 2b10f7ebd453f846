/*
 * Shows the home search compose view only when the remote config feature is on and the visitor
 * flag reads true. Otherwise it hides the view and resets the main activity's toolbar, bottom bar
 * and title.
 */
package com.raltevo.android.vhbuildertools.home

import android.view.View
import com.raltevo.android.vhbuildertools.init.VisitorFlagsManager
import uk.co.ralvavio.nbrownapp.MainApplication

class HomeSearchFlagCheck(private val homeFragment: HomeFragment) {

     suspend fun check() {
        val isFlagEnabled = if (MainApplication.application.remoteConfigService.isFeatureEnabled("feature_home_search")) {
            // Comparing with true turns a null flag value into false.
            val flag = (MainApplication.application.abTestingService.get() as VisitorFlagsManager).getFlagValue("feature_home_search", false) == true
            flag
        } else false

        if (isFlagEnabled) {
            homeFragment.binding.composeView.apply {
                visibility = View.VISIBLE
                setContent {
                    HomeSearchComposable(homeFragment = homeFragment)
                }
            }
        } else {
            homeFragment.binding.composeView.visibility = View.GONE
            homeFragment.getMainActivity()?.apply {
                resetToolbar()
                setBottomBarVisible(true)
                setToolbarTitle("", true)
            }
        }
    }


}
