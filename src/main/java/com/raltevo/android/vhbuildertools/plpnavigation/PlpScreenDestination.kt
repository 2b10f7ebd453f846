package com.raltevo.android.vhbuildertools.plpnavigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.plp.ProductListRoute
import com.raltevo.android.vhbuildertools.plp.SearchViewModel
import com.raltevo.android.vhbuildertools.ps.l
import kotlin.jvm.functions.Function0

/**
 * Product list screen with no route arguments; the object is its own direction.
 */
object PlpScreenDestination : com.raltevo.android.vhbuildertools.ps.a(), l<Unit>,
    com.raltevo.android.vhbuildertools.ps.e {
    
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
    override fun com.raltevo.android.vhbuildertools.os.b<Unit>.a() {
        // Resolved once so all three dependencies come from the same scope.
        val navScope = f()
        ProductListRoute(
                viewModel = navScope.d(SearchViewModel::class) as SearchViewModel,
                onProductClick = navScope.d(Function0::class) as Function0<Unit>,
                onBackClick = navScope.d(Function0::class) as Function0<Unit>,
            )
    }

    override fun b(): com.raltevo.android.vhbuildertools.ps.c =
        com.raltevo.android.vhbuildertools.ps.c.b.a

    override fun invoke(navArgs: Unit): com.raltevo.android.vhbuildertools.ps.e = this

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override fun toString(): String = "PlpScreenDestination"
}
