package com.raltevo.android.vhbuildertools.callbacks

import android.net.Uri
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

fun BaseActivity.setupNavigation(toolbar: Toolbar?, onNavigationAction: (String?) -> Unit) {
    navController.addOnDestinationChangedListener(DestinationChangeListener(this, onNavigationAction))
    // The launch is tied to the activity lifecycle, so collection stops when the activity is destroyed.
    lifecycleScope.launch {
        observeToolbarNavigation(this@setupNavigation, toolbar)
    }
}

/**
 * Builds the route template with one placeholder, for example path "pdp" and argumentName "item" give
 * "pdp/{item}".
 */
fun NavigationRoute.routePattern() = "$path/{$argumentName}"

val NavigationRoute.routePattern: String get() = routePattern()

// Existing percent signs are escaped before the JSON is URL-encoded
fun NavigationRoute.routeWithArgument(item: Any) =
    "$path/${try {
        Uri.encode(Gson().toJson(item).replace("%", "%25"))
    } catch (e: Exception) {
        ""
    }}"

fun NavigationController.navigateTo(route: NavigationRoute) = navigateInDirection(route)
