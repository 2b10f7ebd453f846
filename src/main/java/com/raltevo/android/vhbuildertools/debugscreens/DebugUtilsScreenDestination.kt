package com.raltevo.android.vhbuildertools.debugscreens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.debugutils.DebugUtilsRoute
import com.raltevo.android.vhbuildertools.scope.AppComponentProvider
import com.raltevo.android.vhbuildertools.destinations.ArgsDestination
import com.raltevo.android.vhbuildertools.destinations.BaseDestination
import com.raltevo.android.vhbuildertools.destinations.DestinationId
import com.raltevo.android.vhbuildertools.destinations.DestinationRoute
import com.raltevo.android.vhbuildertools.runtime.CoroutineBuilders

/**
 * Same shape as the analytics destination: no arguments, no deep links, sheet presentation, and
 * the object is its own route.
 */
object DebugUtilsScreenDestination : BaseDestination(), ArgsDestination<Unit>, DestinationRoute {
    override val route = "debug/debug_utils_screen"
    /**
     * No placeholders, so the base route and full route are the same string.
     */
    override val baseRoute = route

    @Composable
    override fun AppComponentProvider.Content() {
        // Second argument is always null since this destination carries no arguments.
        DebugUtilsRoute(navigator(), null)
    }

    override fun presentation(): DestinationId {
        return DestinationId.SheetKindDefault
    }

    override val arguments = emptyList<NamedNavArgument>()
    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * Every invocation yields this object because Unit holds no data.
     */
    override operator fun invoke(navArgs: Unit): DestinationRoute = this

    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedState: SavedStateHandle) {
        // Saved state is passed to CoroutineBuilders.start only; nothing is read back as
        // arguments.
        CoroutineBuilders.start(savedState)
    }

    override fun toString(): String = "DebugUtilsScreenDestination"
}
