package com.raltevo.android.vhbuildertools.callbacks

import android.net.Uri
import androidx.appcompat.widget.Toolbar
import com.google.gson.Gson
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import uk.co.ralvavio.nbrownapp.screens.base.BaseActivity

fun BaseActivity.setupNavigation(toolbar: Toolbar?, onNavigationAction: (String?) -> Unit) {
    navController.addOnDestinationChangedListener(DestinationChangeListener(this, onNavigationAction))
    // The GlobalScope launch is not tied to the activity, so collection continues until the
    // process ends or the flow completes.
    GlobalScope.launch {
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
