/*
 * Sets the toolbar's visibility from the current route, and does nothing when the toolbar is null.
 */
package com.raltevo.android.vhbuildertools.callbacks

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavBackStackEntry

fun updateToolbarVisibility(toolbar: Toolbar?, backStackEntry: NavBackStackEntry) {
    toolbar?.visibility = backStackEntry.destination.route.run {
        // The toolbar is GONE for these five route patterns and VISIBLE for any other route,
        // including a null route, which never equals a pattern.
        if (this != NavigationRoute.SHOP_COMPOSE.routePattern() &&
            this != NavigationRoute.WISHLIST_COMPOSE.routePattern() &&
            this != NavigationRoute.PDP_COMPOSE.routePattern() &&
            this != NavigationRoute.PLP_COMPOSE.routePattern() &&
            this != NavigationRoute.CREDIT_APPLICATION.routePattern()) View.VISIBLE
        else
            View.GONE
    }
}
