/*
 * Declares the navigation destination that opens the colour sheet as a bottom sheet, with an array
 * of product colours carried in one route segment. Callers get a Direction through invoke or
 * buildRoute, which serialize the array into the route. On arrival, argsFrom rebuilds the array
 * from the saved state or bundle. Content then hands the array to the sheet, together with a
 * navigator that sends a result back under the colour token.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import com.raltevo.android.vhbuildertools.colourselect.showColourSheet
import com.raltevo.android.vhbuildertools.savedstate.ColourTokenHolder
import com.raltevo.android.vhbuildertools.savedstate.ColourTypeHolder
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

object ColourBottomSheetDestination : BaseRoute(), TypedDestinationSpec<ColourBottomSheetDestinationNavArgs> {

    override val baseRoute: String = "pdp/colour_bottom_sheet"
    /**
     * The placeholder name must match the key used in arguments and in both argsFrom overloads,
     * all of which use "colours".
     */
    override val route: String = "pdp/colour_bottom_sheet/{colours}"

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("colours") { type = ColourTypeHolder.colourType }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<ColourBottomSheetDestinationNavArgs>.Content() {
        val colours = navArgs.colours
        // The sheet reports back to the previous screen through this navigator, which is keyed by
        // the colour token rather than by a primitive nav type.
        val actionHandler = resultBackNavigator(ColourTokenHolder.colourToken)
        showColourSheet(colours = colours, resultBackNavigator = actionHandler)
    }

    override fun invoke(navArgs: ColourBottomSheetDestinationNavArgs): Direction {
        return buildRoute(navArgs.colours)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): ColourBottomSheetDestinationNavArgs {
        // A missing key throws rather than falling back to an empty array.
        val rawColours = ColourTypeHolder.colourType.get(savedStateHandle, "colours")
            ?: throw RuntimeException("'colours' argument is mandatory, but was not present!")
        return ColourBottomSheetDestinationNavArgs(rawColours)
    }

    override fun argsFrom(bundle: Bundle?): ColourBottomSheetDestinationNavArgs {
        val rawColours = ColourTypeHolder.colourType.safeGet(bundle, "colours")
            ?: throw RuntimeException("'colours' argument is mandatory, but was not present!")
        val colours = rawColours as Array<ProductDetails.Colour>
        return ColourBottomSheetDestinationNavArgs(colours)
    }

    fun buildRoute(
        colours: Array<ProductDetails.Colour>
    ): Direction {
        // "%02null%03" stands for a null argument value in the route
        val encodedColours = if (colours==null) "%02null%03"
        else encodeForRoute(colours.joinToString(prefix = "[",separator = "%2C",transform = {ColourTypeHolder.colourType.serializer.toRouteString(it)}
        )+"]")
        return Direction(buildString {
            append(baseRoute)
            append('/')
            append(encodedColours)
        })
    }

    override fun toString(): String = "ColourBottomSheetDestination"
}
