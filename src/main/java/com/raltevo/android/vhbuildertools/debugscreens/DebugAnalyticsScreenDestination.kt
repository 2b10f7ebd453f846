package com.raltevo.android.vhbuildertools.debugscreens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.raltevo.android.vhbuildertools.screens.DebugAnalyticsRoute

/**
 * Destination with no arguments; the object itself serves as its own route, so every navigation to
 * it resolves to the same string.
 */
object DebugAnalyticsScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, Direction {
    override val route = "debug/debug_analytics_screen"
    /**
     * Equal to route because no argument placeholders are appended.
     */
    override val baseRoute = route

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Leaves the view model to its default on every entry; no value comes from navigation
        // arguments.
        DebugAnalyticsRoute(destinationsNavigator)
    }

    override val style: DestinationStyle get() {
        return DestinationStyle.Default
    }

    override val arguments = emptyList<NamedNavArgument>()
    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * Unit arguments carry nothing, so the route is always this object.
     */
    override operator fun invoke(navArgs: Unit): Direction = this

    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedState: SavedStateHandle) {
        // Returns Unit like the Bundle overload; the saved state is only checked for null,
        // not read for arguments.
        checkNotNull(savedState)
    }

    override fun toString(): String = "DebugAnalyticsScreenDestination"
}
