package com.raltevo.android.vhbuildertools.debugscreens

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.debugutils.DebugUtilsRoute
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

/**
 * Same shape as the analytics destination: no arguments, no deep links, default presentation, and
 * the object is its own route.
 */
object DebugUtilsScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, Direction {
    override val route = "debug/debug_utils_screen"
    /**
     * No placeholders, so the base route and full route are the same string.
     */
    override val baseRoute = route

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The view model is left to its default, since this destination carries no arguments.
        DebugUtilsRoute(destinationsNavigator)
    }

    override val style: DestinationStyle get() {
        return DestinationStyle.Default
    }

    override val arguments = emptyList<NamedNavArgument>()
    override val deepLinks = emptyList<NavDeepLink>()

    /**
     * Every invocation yields this object because Unit holds no data.
     */
    override operator fun invoke(navArgs: Unit): Direction = this

    override fun argsFrom(bundle: Bundle?) = Unit

    override fun argsFrom(savedState: SavedStateHandle) {
        // The saved state is only checked for null; nothing is read back as
        // arguments.
        checkNotNull(savedState)
    }

    override fun toString(): String = "DebugUtilsScreenDestination"
}
