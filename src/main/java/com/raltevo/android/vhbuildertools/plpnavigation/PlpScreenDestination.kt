/*
 * Declares the product-list screen destination, which takes no arguments and is its own Direction
 * with route plp/plp_screen. Content builds the dependency scope once and takes from it a
 * SearchViewModel and two callbacks of type () -> Unit. It passes them to ProductListRoute by
 * position.
 */
package com.raltevo.android.vhbuildertools.plpnavigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.plp.ProductListRoute
import com.raltevo.android.vhbuildertools.plp.SearchViewModel
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object PlpScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>,
    Direction {
    
    override val baseRoute: String = "plp/plp_screen"

    override val route: String = baseRoute

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit {
        return Unit
    }

    override fun argsFrom(bundle: Bundle?): Unit {
        return Unit
    }

    override val arguments: List<Nothing>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // Built once, so all three lookups read the same dependency scope.
        val navScope = buildDependencies()
        // The arguments are positional, so their order must match the parameter order of
        // ProductListRoute.
        ProductListRoute(
                navScope.require<SearchViewModel>(),
                navScope.require<() -> Unit>(),
                navScope.require<() -> Unit>(),
            )
    }

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Returns the object itself, because with no arguments the route is fixed.
     */
    override fun invoke(navArgs: Unit): Direction = this

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override fun toString(): String = "PlpScreenDestination"
}
