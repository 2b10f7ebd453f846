/*
 * Handles taps on the loyalty screen's buttons, with one listener per button chosen by an integer
 * action code. Each tap first logs a button-click analytics event, then either asks the fragment's
 * view model to join loyalty or sends the user to the loyalty sign-in route through the activity's
 * navigator.
 */
package com.raltevo.android.vhbuildertools.loyalty2

import android.view.View
import com.raltevo.android.vhbuildertools.callbacks.NavigationController
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.loyalty3.LoyaltyState
import com.raltevo.android.vhbuildertools.branding.BrandHelper
import com.raltevo.android.vhbuildertools.branding.BrandName
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

class LoyaltyClickListener(
    val fragment: LoyaltyFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (action) {
            // Join button
            0 -> {
                FirebaseEventTracker.getInstance().logButtonClick(
                    when (BrandHelper.getCurrentBrandKey()) {
                        BrandName.SIMPLYBE.key() -> "Join Perks"
                        BrandName.JDWILLIAMS.key() -> "Join Rewards"
                        else -> ""
                    }
                )

                // Join happens in place only for a logged-in user not signed in on another brand;
                // everyone else must sign in first.
                if (fragment.userSession.isLoggedIn() && fragment.viewModel.signInState.value != LoyaltyState.SIGNED_IN_ON_DIFFERENT_BRAND) {
                    fragment.viewModel.joinLoyalty()
                } else {
                    // The safe calls skip navigation when there is no base activity or navigator.
                    fragment.getBaseActivity()?.nbNavigator?.navigateInDirection(NavigationRoute.LOYALTY_SIGN_IN)
                }
            }
            // Sign in button
            1 -> {
                FirebaseEventTracker.getInstance().logButtonClick("Sign in")
                fragment.getBaseActivity()?.nbNavigator?.navigateInDirection(NavigationRoute.LOYALTY_SIGN_IN)
            }
            else -> {
                // Every action other than 0 or 1 lands here, including negative values.
                FirebaseEventTracker.getInstance().logButtonClick("Sign up")
                fragment.getBaseActivity()?.nbNavigator?.navigateInDirection(NavigationRoute.LOYALTY_SIGN_IN)
            }
        }
    }
}
