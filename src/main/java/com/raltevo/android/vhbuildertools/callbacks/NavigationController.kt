/*
 * Wraps the activity's NavController so callers navigate by route string. Pushes use one shared
 * set of slide animations, while navigateReplacingTop uses its own options with no animations.
 * Calls that reach the main screen call MainActivity directly when the host already is one, and
 * otherwise start it with an intent. Subclasses can override openPlp, openMainScreenWithBasket and
 * buildDialog; the base buildDialog returns null.
 */
package com.raltevo.android.vhbuildertools.callbacks

import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.raltevo.android.vhbuildertools.deeplink.DeepLinkParser
import com.raltevo.android.vhbuildertools.resources3.AnimRes
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity
import uk.co.ralvavio.nbrownapp.screens.main.MainActivity
import uk.co.ralvavio.nbrownapp.screens.plp.PlpNavArgs

open class NavigationController(val activity: BaseActivity) {

    /**
     * Forward navigation slides in from the right, and popping reverses the direction.
     */
    private val navOptions: NavOptions = NavOptions.Builder()
        .setEnterAnim(AnimRes.slide_in_from_right)
        .setExitAnim(AnimRes.slide_out_to_left)
        .setPopEnterAnim(AnimRes.slide_in_from_left)
        .setPopExitAnim(AnimRes.slide_out_to_right)
        .build()

    /**
     * Navigates to the route's placeholder template, for example "pdp/{item}", not to a filled-in
     * route.
     */
    fun navigateInDirection(navDirection: NavigationRoute) {
        activity.navController
            .navigate(navDirection.routePattern(), navOptions)
    }

    fun navigateToMain() {
        if (activity is MainActivity) {
            activity.navigateToBag(false)
        } else {
            val intent = MainActivity.IntentFactory.createIntent(activity)
            activity.startActivity(intent)
        }
    }

    fun navigateToHome(clearBackStack: Boolean = false) {
        if (activity is MainActivity) {
            activity.navigateToHome(null, clearBackStack)
        } else {
            // Outside MainActivity, the home route pattern is passed into the intent instead of
            // navigating in place.
            val intent = MainActivity.IntentFactory.createIntent(
                activity, null, NavigationRoute.HOME.routePattern()
            )
            activity.startActivity(intent)
        }
    }

    fun navigateReplacingTop(navDirections: String) {
        val navOptions = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setPopUpTo(activity.navController.graph.findStartDestination().id, false, true)
            .setRestoreState(true)
            .build()
        activity.navController.navigate(navDirections, navOptions)
    }

    fun popAndNavigate(navDirections: String, pop: Boolean) {
        // With pop true, the current entry is removed before navigating, so the new screen
        // replaces it; with pop false it is simply pushed.
        if (pop)
            activity.navController.popBackStack()
        activity.navController.navigate(navDirections, navOptions)
    }

    fun navigateToHomePage(clearBackStack: Boolean = false) = navigateToHome(clearBackStack)

    open fun openPlp(plpNavArgs: PlpNavArgs) {
        // The PLP arguments are serialized into the route itself, and the new screen is pushed
        // without popping.
        popAndNavigate(NavigationRoute.PLP.routeWithArgument(plpNavArgs), false)
    }

    open fun openMainScreenWithBasket(scrollToFirstItem: Boolean, focusQuantityAtPosition: Int?) {
        // The base version always goes home and clears the back stack.
        navigateToHome(true)
    }

    open fun buildDialog(deepLink: String?, title: String?): DeepLinkParser.LinkParseResult? = null
}
