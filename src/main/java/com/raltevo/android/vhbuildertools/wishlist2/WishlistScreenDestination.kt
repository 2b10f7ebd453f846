/*
 * Defines the wishlist screen's navigation destination as one object that is both route spec and
 * direction, with no arguments or deep links. Reading arguments from a bundle or saved state
 * always yields Unit, invoking it with Unit returns the object itself, and its content draws
 * WishlistRoute.
 */
package com.raltevo.android.vhbuildertools.wishlist2

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.raltevo.android.vhbuildertools.wishlist3.WishlistRoute

public data object WishlistScreenDestination : BaseRoute(),
    TypedDestinationSpec<Unit>, Direction {

    override val baseRoute: String = BASE_ROUTE

    override val deepLinks: List<NavDeepLink> = emptyList()
    override val arguments: List<NamedNavArgument> = emptyList()

    override val route: String = ROUTE

    override val style: DestinationStyle = DestinationStyle.Default

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    /**
     * Returning the object itself lets callers navigate straight to it.
     */
    override operator fun invoke(navArgs: Unit): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The view model parameter keeps its default (the Hilt view model of this entry).
        WishlistRoute()
    }

    private const val BASE_ROUTE = "wishlist/wishlist_screen"

    /**
     * The full route equals the base route because there are no arguments to append.
     */
    private const val ROUTE = BASE_ROUTE
}
