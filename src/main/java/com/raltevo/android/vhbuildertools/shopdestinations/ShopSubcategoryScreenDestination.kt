package com.raltevo.android.vhbuildertools.shopdestinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.categories.CategorySection
import com.raltevo.android.vhbuildertools.categories.SubcategoriesScreen
import com.raltevo.android.vhbuildertools.categoryargs.NavStringType
import com.raltevo.android.vhbuildertools.navargs.FlowChunks
import com.raltevo.android.vhbuildertools.navigation.ArgsDestination
import com.raltevo.android.vhbuildertools.navigation.BaseDestination
import com.raltevo.android.vhbuildertools.navigation.DestinationId
import com.raltevo.android.vhbuildertools.navigation.DestinationRoute
import com.raltevo.android.vhbuildertools.navigation.DestinationRouteImpl
import com.raltevo.android.vhbuildertools.navscope.AppComponentProvider
import com.raltevo.android.vhbuildertools.routes.encodeForRoute
import com.raltevo.android.vhbuildertools.textargs.NavIntType
import uk.co.ralvavio.nbrownapp.core.act.ActCategoriesConfig

/**
 * Destination for a shop subcategory screen, carrying its categories, title and view-all URL as
 * path segments of the route.
 */
object ShopSubcategoryScreenDestination :
    BaseDestination(),
    ArgsDestination<CategorySection> {
    private const val BASE_ROUTE = "shop/shop_subcategory_screen"
    override val baseRoute: String = BASE_ROUTE
    override val deepLinks: List<Nothing>
        get() = listOf()

    @Composable
    override fun AppComponentProvider.Content() {
        SubcategoriesScreen(
            configuration = configuration,
            navArgs = null,
        )
    }

    /**
     * Placeholder names here must match the navArgument names below and the keys read in both
     * argsFrom overloads.
     */
    private val ROUTE_PATTERN = BASE_ROUTE + "/{categories}/{title}/{viewAllRelativeUrl}"

    override val route = ROUTE_PATTERN

    override val arguments
        get() =
            listOf(
                FlowChunks.navArgument("categories") { type = NavStringType.type },
                FlowChunks.navArgument("title") { type = NavIntType.type },
                FlowChunks.navArgument("viewAllRelativeUrl") { type = NavIntType.type },
            )
    override val kind: DestinationId
        get() = DestinationId.SheetKindDefault
    override operator fun invoke(navArgs: CategorySection): DestinationRoute =
        createRoute(
            categories = navArgs.categories,
            title = navArgs.title,
            viewAllRelativeUrl = navArgs.viewAllRelativeUrl,
        )

    /**
     * Every argument is required; a missing one throws instead of returning a partial section.
     */
    override fun argsFrom(bundle: Bundle?): CategorySection {
        return CategorySection(
            categories =
                NavStringType.type[bundle, "categories"]
                    ?: throw RuntimeException("'categories' argument is mandatory, but was not present!"),
            title =
                NavIntType.type[bundle, "title"]
                    ?: throw RuntimeException("'title' argument is mandatory, but was not present!"),
            viewAllRelativeUrl =
                NavIntType.type[bundle, "viewAllRelativeUrl"]
                    ?: throw RuntimeException(
                        "'viewAllRelativeUrl' argument is mandatory, but was not present!",
                    ),
        )
    }

    /**
     * Builds a concrete route in the same segment order as the route pattern: categories, title,
     * view-all URL.
     */
    fun createRoute(
        categories: Array<ActCategoriesConfig.ShopCategory>,
        title: String,
        viewAllRelativeUrl: String,
    ): DestinationRouteImpl {
        // Categories are joined with an encoded comma inside brackets and then encoded as one
        // segment, so the list cannot split the path.
        val encodedCategories =
            categories
                ?.let { it ->
                    ("[" + it.joinToString("%2C", transform = NavStringType.type::getAsString) + "]").encodeForRoute()
                } ?: "%02null%03"
        // Title and URL are serialized before being appended, so their text stays inside a single
        // path segment.
        val encodedTitle = NavIntType.type.serializeValue("title", title)
        val encodedViewAllRelativeUrl =
            NavIntType.type.serializeValue("viewAllRelativeUrl", viewAllRelativeUrl)
        return DestinationRouteImpl(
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
     * Reads the same three keys as the Bundle overload, with the same mandatory-argument failures.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CategorySection {
        val categories =
            NavStringType.type.get(savedStateHandle, "categories")
                ?: throw RuntimeException(
                    "'categories' argument is mandatory, but was not present!",
                )
        val title =
            NavIntType.type.get(savedStateHandle, "title")
                ?: throw RuntimeException("'title' argument is mandatory, but was not present!")
        val viewAllRelativeUrl =
            NavIntType.type.get(savedStateHandle, "viewAllRelativeUrl")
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
