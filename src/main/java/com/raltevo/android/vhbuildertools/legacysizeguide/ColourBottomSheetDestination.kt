package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.raltevo.android.vhbuildertools.colourselect.showColourSheet
import com.raltevo.android.vhbuildertools.savedstate.ColourTokenHolder
import com.raltevo.android.vhbuildertools.savedstate.ColourTypeHolder
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails

/**
 * Navigation destination for the colour sheet. The route carries the whole colour array as its one
 * path argument.
 */
object ColourBottomSheetDestination : com.raltevo.android.vhbuildertools.ps.a(), com.raltevo.android.vhbuildertools.ps.l {

    override val baseRoute: String = "pdp/colour_bottom_sheet"
    /**
     * The "{colours}" placeholder must match the navArgument name and the key read in both
     * argsFrom overloads. Renaming only one of them makes argsFrom throw.
     */
    override val route: String = "pdp/colour_bottom_sheet/{colours}"

    override fun b(): com.raltevo.android.vhbuildertools.ps.c = com.raltevo.android.vhbuildertools.lr.b

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("colours") { type = ColourTypeHolder.navType }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun com.raltevo.android.vhbuildertools.os.b.a() {
        val parsedArgs = a.value as ColourBottomSheetDestinationNavArgs
        val colours = parsedArgs.colours
        val actionHandler = com.raltevo.android.vhbuildertools.mz.d1.T(this, ColourTokenHolder.navType)
        showColourSheet(colours = colours, actionHandler = actionHandler)
    }

    override fun invoke(args: Any): com.raltevo.android.vhbuildertools.ps.e {
        val parsedArgs = args as ColourBottomSheetDestinationNavArgs
        return buildRoute(parsedArgs.colours)
    }

    /**
     * Throws when "colours" is absent. A route built without that argument fails only when its
     * args are read, not when the route is built.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Any {
        val rawColours = savedStateHandle.get<Array<ProductDetails.Colour>?>("colours")
            ?: throw RuntimeException("'colours' argument is mandatory, but was not present!")
        val colours = rawColours
        return ColourBottomSheetDestinationNavArgs(colours)
    }

    override fun argsFrom(bundle: Bundle?): Any {
        val rawColours = ColourTypeHolder.navType.j(bundle, "colours")
            ?: throw RuntimeException("'colours' argument is mandatory, but was not present!")
        val colours = rawColours as Array<ProductDetails.Colour>
        return ColourBottomSheetDestinationNavArgs(colours)
    }

    /**
     * Builds "pdp/colour_bottom_sheet/" followed by the encoded array. Elements are joined with
     * "%2C", the percent-encoded comma, inside brackets, so two colours become "[a%2Cb]" before
     * the outer encoding call.
     */
    fun buildRoute(
        colours: Array<ProductDetails.Colour>
    ): com.raltevo.android.vhbuildertools.ps.f {
        // "%02null%03" stands for a null argument value in the route
        val colourstr = if (colours==null) "%02null%03"
        else com.raltevo.android.vhbuildertools.h2.q.n(colours.joinToString(prefix = "[",separator = "%2C",transform = {ColourTypeHolder.navType.encodeSerializable(it)}
        )+"]")
        return com.raltevo.android.vhbuildertools.ps.f(buildString {
            append(baseRoute)
            append('/')
            append(colourstr)
        })
    }

    override fun toString(): String = "ColourBottomSheetDestination"
}
