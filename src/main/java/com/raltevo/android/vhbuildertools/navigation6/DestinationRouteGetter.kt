/*
 * Reads a destination's Q value, throwing NullPointerException when it is null.
 */
package com.raltevo.android.vhbuildertools.navigation6

import androidx.navigation.NavDestination

private object DestinationRouteGetter : (NavDestination) -> String {
    override fun invoke(it: NavDestination): String = it.Q!!
}
