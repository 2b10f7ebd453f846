package com.raltevo.android.vhbuildertools.shopdestinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.categories.CategoriesScreen
import com.raltevo.android.vhbuildertools.compose2.CategoriesViewModel
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Destination for the shop categories screen; it takes no arguments, so the route is the fixed
 * base path and the object is its own direction.
 */
object ShopScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, Direction {
    private const val ROUTE = "shop/shop_screen"
    override val baseRoute: String = ROUTE

    override val deepLinks: List<Nothing>
        get() = listOf()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The top-level shop screen (categories/CategoriesScreens.kt) with its own view model.
        CategoriesScreen(
            navigator = destinationsNavigator,
            uiState = hiltViewModel<CategoriesViewModel>(),
        )
    }

    override val route = ROUTE

    override val arguments: List<Nothing>
        get() = emptyList()

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * With no arguments, every invocation returns this same object as its route.
     */
    override operator fun invoke(navArgs: Unit): Direction = this

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit
    override fun argsFrom(bundle: Bundle?) = Unit

    override fun toString(): String {
        return "ShopScreenDestination"
    }
}
