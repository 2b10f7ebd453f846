package com.raltevo.android.vhbuildertools.debugscreens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.scope.AppComponentProvider
import com.raltevo.android.vhbuildertools.destinations.ArgsDestination
import com.raltevo.android.vhbuildertools.destinations.BaseDestination
import com.raltevo.android.vhbuildertools.destinations.DestinationId
import com.raltevo.android.vhbuildertools.destinations.DestinationRoute
import com.raltevo.android.vhbuildertools.runtime.CoroutineBuilders
import com.raltevo.android.vhbuildertools.screens.DebugAnalyticsRoute

/**
 * Destination with no arguments; the object itself serves as its own route, so every navigation to
 * it resolves to the same string.
 */
object DebugAnalyticsScreenDestination : BaseDestination(), ArgsDestination<Unit>, DestinationRoute {
    override val route = "debug/debug_analytics_screen"
    /**
     * Equal to route because no argument placeholders are appended.
     */
    override val baseRoute = route

    @Composable
    override fun AppComponentProvider.Content() {
        // Passes null as the second argument on every entry; no value comes from navigation
        // arguments.
        DebugAnalyticsRoute(navigator(), null)
    }

    override fun presentation(): DestinationId {
        return DestinationId.SheetKindDefault
    }

    override val arguments = emptyList<NamedNavArgument>()
    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * Unit arguments carry nothing, so the route is always this object.
     */
    override operator fun invoke(navArgs: Unit): DestinationRoute = this

    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedState: SavedStateHandle) {
        // Returns Unit like the Bundle overload; the saved state is only handed to
        // CoroutineBuilders.start, not read for arguments.
        CoroutineBuilders.start(savedState)
    }

    override fun toString(): String = "DebugAnalyticsScreenDestination"
}
