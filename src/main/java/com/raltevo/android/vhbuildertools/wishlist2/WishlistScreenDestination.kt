package com.raltevo.android.vhbuildertools.wishlist2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.destinations.ArgsDestination
import com.raltevo.android.vhbuildertools.destinations.BaseDestination
import com.raltevo.android.vhbuildertools.destinations.DestinationId
import com.raltevo.android.vhbuildertools.destinations.DestinationRoute
import com.ramcosta.composedestinations.scope.DestinationScope
import com.raltevo.android.vhbuildertools.wishlist3.WishlistRoute

/**
 * Navigation destination for the wishlist screen, taking no arguments, so every argument hook
 * returns Unit.
 */
public data object WishlistScreenDestination : BaseDestination(),
    ArgsDestination, DestinationRoute {

    override val baseRoute: String = BASE_ROUTE

    override val deepLinks: List<NavDeepLink> = emptyList()
    override val arguments: List<NamedNavArgument> = emptyList()

    /**
     * The route equals the base route because there are no path or query arguments to append.
     */
    override val route: String = ROUTE

    /**
     * Shown with the default sheet kind of destination.
     */
    override val type: DestinationId = DestinationId.SheetKindDefault

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    /**
     * With no arguments, invoking returns this object itself as the route.
     */
    override operator fun invoke(navArgs: Unit): DestinationRoute = this

    @Composable
    override fun DestinationScope.Content() {
        // Passes null, so the wishlist route gets no value for its parameter.
        WishlistRoute(null)
    }

    private companion object {
        const val BASE_ROUTE = "wishlist/wishlist_screen"

        const val ROUTE = BASE_ROUTE
    }
}
