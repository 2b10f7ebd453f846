package com.raltevo.android.vhbuildertools.creditcheckui

import android.app.Activity
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsEvent
import com.raltevo.android.vhbuildertools.analytics3.AnalyticsService
import com.raltevo.android.vhbuildertools.callbacks.NavigationRoute
import com.raltevo.android.vhbuildertools.callbacks.routePattern
import com.raltevo.android.vhbuildertools.creditapplication3.ContinueToCheckout
import com.raltevo.android.vhbuildertools.creditapplication3.GoToMyAccount
import com.raltevo.android.vhbuildertools.creditapplication3.StartShopping
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity

/**
 * Handles the completion screen's button events: each CTA is tracked, then the credit
 * application ends. Start shopping opens the main screen, my account opens it on the account
 * route, and continue checkout returns to the screen that started the application.
 */
class CreditCompleteEventHandler(
    val analyticsService: AnalyticsService,
    val activity: Activity,
    val screenState: CreditApplicationCompleteUiState,
) : (Any) -> Unit {

    override fun invoke(event: Any) {
        analyticsService.track(event as AnalyticsEvent)
        when (event) {
            is StartShopping -> activity.startActivity(MainActivity.createIntentWithDefaults(activity))
            is GoToMyAccount -> activity.startActivity(
                MainActivity.createIntentWithDefaults(activity, routePattern(NavigationRoute.ACCOUNT))
            )
            is ContinueToCheckout -> {}
        }
        activity.finish()
    }
}
