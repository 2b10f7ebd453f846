/*
 * Registers a bottom-sheet destination that carries a list of product detail components as a
 * single path argument and shows them in ProductDetailsScreen. Callers get a Direction from
 * buildRoute or invoke, which serialize the list into the route with
 * PdpBottomSheetHolder.bottomSheetType. On arrival, either argsFrom overload reads it back through
 * the same nav type and wraps it in the nav args class. Content then hands the components and a
 * string-typed result navigator to the screen.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import com.raltevo.android.vhbuildertools.savedstate.PdpBottomSheetHolder
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.ProductDetailsScreen

object PdpProductDetailsBottomSheetDestination : BaseRoute(),
    TypedDestinationSpec<PdpProductDetailsBottomSheetDestinationNavArgs> {

    override val baseRoute: String = "pdp/pdp_product_details_bottom_sheet"

    /**
     * The {pdpComponents} placeholder, the key in arguments and the key read in both argsFrom
     * overloads must be the same string. Renaming only one of them leaves the argument unreadable,
     * and argsFrom then throws.
     */
    override val route: String = "pdp/pdp_product_details_bottom_sheet/{pdpComponents}"

    override val style: DestinationStyle = DestinationStyleBottomSheet

    override val arguments
        get() = listOf(
            navArgument("pdpComponents") { type = PdpBottomSheetHolder.bottomSheetType },
        )

    override val deepLinks: List<Nothing>
        get() = emptyList()

    /**
     * A missing argument is not defaulted but raises an exception, so the sheet cannot open
     * without its components.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): PdpProductDetailsBottomSheetDestinationNavArgs {
        val pdpComponents = PdpBottomSheetHolder.bottomSheetType.get(savedStateHandle, "pdpComponents")
            ?: throw RuntimeException("'pdpComponents' argument is mandatory, but was not present!")
        return PdpProductDetailsBottomSheetDestinationNavArgs(pdpComponents)
    }

    /**
     * Follows the same rule for a Bundle, which may itself be null; any null result from safeGet
     * ends in the RuntimeException.
     */
    override fun argsFrom(bundle: Bundle?): PdpProductDetailsBottomSheetDestinationNavArgs {
        val pdpComponents = PdpBottomSheetHolder.bottomSheetType.safeGet(bundle, "pdpComponents")
            ?: throw RuntimeException("'pdpComponents' argument is mandatory, but was not present!")
        return PdpProductDetailsBottomSheetDestinationNavArgs(pdpComponents)
    }

    /**
     * Builds the route with the serialized components as its argument.
     */
    fun buildRoute(pdpComponents: ArrayList<PdpProductDetailsBottomSheetComponent>): Direction =
        Direction("$baseRoute/${PdpBottomSheetHolder.bottomSheetType.serializeValue(pdpComponents)}")

    @Composable
    override fun DestinationScope<PdpProductDetailsBottomSheetDestinationNavArgs>.Content() {
        // The result navigator uses the string nav type (the clicked link), matching the recipient
        // the PDP screen registers for this destination.
        ProductDetailsScreen(
            navArgs.pdpComponents,
            resultBackNavigator(stringNavType),
        )
    }

    /**
     * Delegates to buildRoute, so navigating with a nav args instance or with a raw list produces
     * the same route string.
     */
    override fun invoke(navArgs: PdpProductDetailsBottomSheetDestinationNavArgs): Direction =
        buildRoute(navArgs.pdpComponents)

    /**
     * Returns a fixed readable name instead of the default object string.
     */
    override fun toString(): String = "PdpProductDetailsBottomSheetDestination"
}
