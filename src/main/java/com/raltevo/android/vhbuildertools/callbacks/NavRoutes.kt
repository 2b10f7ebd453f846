package com.raltevo.android.vhbuildertools.callbacks

/**
 * The route a main-graph destination is registered under; the same template that routePattern
 * gives, so navigating to routePattern(route) finds it.
 */
fun route(route: NavigationRoute): String = route.routePattern()

fun routePattern(route: NavigationRoute): String = route.routePattern()

fun routeWithArgument(route: NavigationRoute, item: Any): String = route.routeWithArgument(item)
