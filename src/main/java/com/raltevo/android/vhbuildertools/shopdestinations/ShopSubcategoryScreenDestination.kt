/*
 * Defines the navigation destination for a shop subcategory screen whose arguments form a
 * CategorySection. invoke forwards to createRoute, which encodes the categories array, the title
 * and the relative URL as three path segments after the base route. argsFrom reads the same three
 * keys back from a Bundle or a SavedStateHandle and throws when any is missing. Content shows
 * CategoriesScreen with a Hilt-provided ShopSubcategoriesViewModel. The argument names must match
 * across ROUTE_PATTERN, arguments, createRoute and both argsFrom methods.
 */
package com.raltevo.android.vhbuildertools.shopdestinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.raltevo.android.vhbuildertools.categories.CategoriesScreen
import com.raltevo.android.vhbuildertools.categories.CategorySection
import com.raltevo.android.vhbuildertools.compose2.ShopSubcategoriesViewModel
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig

object ShopSubcategoryScreenDestination : TypedDestinationSpec<CategorySection> {
    private const val BASE_ROUTE = "shop/shop_subcategory_screen"
    override val baseRoute: String = BASE_ROUTE
    /**
     * No deep link is declared, so this screen is reached through its route.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf()

    @Composable
    override fun DestinationScope<CategorySection>.Content() {
        // The subcategory screen reads its arguments through ShopSubcategoriesViewModel.
        CategoriesScreen(
            navigator = destinationsNavigator,
            viewModel = hiltViewModel<ShopSubcategoriesViewModel>(),
        )
    }

    /**
     * Each placeholder is a required path segment, and their order here must match the append
     * order in createRoute.
     */
    private val ROUTE_PATTERN = BASE_ROUTE + "/{categories}/{title}/{viewAllRelativeUrl}"

    override val route = ROUTE_PATTERN

    /**
     * The list is built fresh on each read. Navigation matches these names to the placeholders in
     * route, typing categories with shopCategoryArrayNavType and the other two as plain strings.
     */
    override val arguments: List<NamedNavArgument>
        get() =
            listOf(
                navArgument("categories") { type = shopCategoryArrayNavType },
                navArgument("title") { type = DestinationsStringNavType },
                navArgument("viewAllRelativeUrl") { type = DestinationsStringNavType },
            )
    override val style: DestinationStyle = DestinationStyle.Default
    override operator fun invoke(navArgs: CategorySection): Direction =
        createRoute(
            categories = navArgs.categories,
            title = navArgs.title,
            viewAllRelativeUrl = navArgs.viewAllRelativeUrl,
        )

    /**
     * A missing value raises a RuntimeException that names the argument; no default is
     * substituted.
     */
    override fun argsFrom(bundle: Bundle?): CategorySection {
        return CategorySection(
            categories =
                shopCategoryArrayNavType.safeGet(bundle, "categories")
                    ?: throw RuntimeException("'categories' argument is mandatory, but was not present!"),
            title =
                DestinationsStringNavType.safeGet(bundle, "title")
                    ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            viewAllRelativeUrl =
                DestinationsStringNavType.safeGet(bundle, "viewAllRelativeUrl")
                    ?: throw RuntimeException(
                        "'viewAllRelativeUrl' argument is mandatory, but was not present!",
                    ),
        )
    }

    /**
     * With categories a and b, each turned into its route string by the serializer, the result is
     * the base route, then encodeForRoute("[a%2Cb]"), then the encoded title and the encoded URL,
     * all joined by "/".
     */
    fun createRoute(
        categories: Array<ActCategoriesConfig.ShopCategory>,
        title: String,
        viewAllRelativeUrl: String,
    ): Direction {
        // Items are joined with %2C, which is the percent-encoded comma, inside brackets. An empty
        // array still yields the bracket pair passed to encodeForRoute.
        val encodedCategories =
            categories
                ?.let { it ->
                    encodeForRoute("[" + it.joinToString("%2C") { shopCategoryArrayNavType.serializer.toRouteString(it) } + "]")
                } ?: "%02null%03"
        val encodedTitle = DestinationsStringNavType.serializeValue("title", title)
        val encodedViewAllRelativeUrl =
            DestinationsStringNavType.serializeValue("viewAllRelativeUrl", viewAllRelativeUrl)
        // The parts are joined with "/" in the order of the pattern: base route, categories,
        // title, relative URL.
        return Direction(
            buildString {
                append(BASE_ROUTE)
                append("/")
                append(encodedCategories)
                append("/")
                append(encodedTitle)
                append("/")
                append(encodedViewAllRelativeUrl)
            },
        )
    }

    /**
     * This uses the same three keys and the same rule for missing values as the Bundle version,
     * but reads them from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CategorySection {
        val categories =
            shopCategoryArrayNavType.get(savedStateHandle, "categories")
                ?: throw RuntimeException(
                    "'categories' argument is mandatory, but was not present!",
                )
        val title =
            DestinationsStringNavType.get(savedStateHandle, "title")
                ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
        val viewAllRelativeUrl =
            DestinationsStringNavType.get(savedStateHandle, "viewAllRelativeUrl")
                ?: throw RuntimeException(
                    "'viewAllRelativeUrl' argument is mandatory, but was not present!",
                )
        return CategorySection(
            categories = categories,
            title = title,
            viewAllRelativeUrl = viewAllRelativeUrl,
        )
    }

    override fun toString(): String {
        return "ShopSubcategoryScreenDestination"
    }
}
