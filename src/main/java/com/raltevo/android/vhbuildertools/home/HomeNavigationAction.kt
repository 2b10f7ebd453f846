/*
 * Runs one of two header actions as a no-argument function: action 0 flags a pending initial
 * product search and switches the bottom navigation to search; any other value opens the account
 * screen and records an Account interaction.
 */
package com.raltevo.android.vhbuildertools.home

import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.resources3.ResourceIds
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment

class HomeNavigationAction(
    private val homeFragment: HomeFragment,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                MainActivity.sInitialized = true
                ProductSearchFragment.pendingInitialSearch = true
                val mainActivity = homeFragment.getMainActivity()
                // If the activity or its binding is null nothing is selected, though both flags
                // stay set.
                mainActivity?.binding?.bottomNavigation?.selectedItemId = ResourceIds.navigation_search
            }
            else -> {
                homeFragment.getMainActivity()?.openAccount()
                homeFragment.analyticsService.trackEvent(AnalyticsEvent.HeaderFooterInteractionEvent("Account"))
            }
        }
    }

}
