/*
 * Builds a destination's route string by passing the fixed startDestRoute object and the
 * destination's O entries, each reduced to its a value, to generateRouteWithArgs.
 */
package com.raltevo.android.vhbuildertools.navigation6

import androidx.navigation.NavDestination
import com.raltevo.android.vhbuildertools.route.generateRouteWithArgs

private class DestinationRouteMapper<T: Any>(private val startDestRoute: T) : (NavDestination) -> String {
    override fun invoke(startDestination: NavDestination): String =
        generateRouteWithArgs(
            startDestRoute,
            startDestination.O.toMap()
                .mapValues { it.value.a })

}
