package com.raltevo.android.vhbuildertools.shopdestinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.categories.CategoriesScreen
import com.raltevo.android.vhbuildertools.navigation.ArgsDestination
import com.raltevo.android.vhbuildertools.navigation.BaseDestination
import com.raltevo.android.vhbuildertools.navigation.DestinationId
import com.raltevo.android.vhbuildertools.navigation.DestinationRoute
import com.raltevo.android.vhbuildertools.navscope.AppComponentProvider

/**
 * Destination for the shop categories screen; it takes no arguments, so the route is the fixed
 * base path.
 */
object ShopScreenDestination :
    BaseDestination(),
    ArgsDestination<Unit>,
    DestinationRoute {
    private const val ROUTE = "shop/shop_screen"
    override val baseRoute: String = ROUTE
    override val deepLinks: List<Nothing>
        get() = listOf()

    @Composable
    override fun AppComponentProvider.Content() {
        // navArgs is null because this screen has no arguments to pass.
        CategoriesScreen(
            configuration = configuration,
            navArgs = null,
        )
    }

    override val route = ROUTE

    override val arguments: List<Nothing>
        get() = emptyList()
    override val kind: DestinationId
        get() = DestinationId.SheetKindDefault
    /**
     * With no arguments, every invocation returns this same object as its route.
     */
    override operator fun invoke(navArgs: Unit): DestinationRoute = this

    override fun argsFrom(savedStateHandle: SavedStateHandle) {}
    override fun argsFrom(bundle: Bundle?) = Unit

    override fun toString(): String {
        return "ShopScreenDestination"
    }
}
