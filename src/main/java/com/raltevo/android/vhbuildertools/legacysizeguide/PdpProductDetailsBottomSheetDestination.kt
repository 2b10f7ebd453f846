package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.navdsl.navArgumentOf
import com.raltevo.android.vhbuildertools.navresult.resultNavigator
import com.raltevo.android.vhbuildertools.navtypes.pdpComponentListNavType
import com.raltevo.android.vhbuildertools.resulttypes.booleanNavType
import com.raltevo.android.vhbuildertools.scope.AppComponentProvider
import com.raltevo.android.vhbuildertools.spec.ArgsDestination
import com.raltevo.android.vhbuildertools.spec.BaseDestination
import com.raltevo.android.vhbuildertools.spec.DestinationRoute
import com.raltevo.android.vhbuildertools.spec.DestinationStyle
import com.raltevo.android.vhbuildertools.spec.SimpleDestinationRoute
import com.raltevo.android.vhbuildertools.style.BottomSheetStyle
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetComponent
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.PdpProductDetailsBottomSheetContent

/**
 * Bottom sheet that lists the given product detail components, reached through a route that
 * carries them serialized in one path segment.
 */
object PdpProductDetailsBottomSheetDestination : BaseDestination(),
    ArgsDestination<PdpProductDetailsBottomSheetDestinationNavArgs> {

    override val baseRoute: String = "pdp/pdp_product_details_bottom_sheet"

    /**
     * The placeholder name must match the argument name declared in arguments and the keys read in
     * argsFrom, or the value is never found.
     */
    override val route: String = "pdp/pdp_product_details_bottom_sheet/{pdpComponents}"

    override val type: DestinationStyle = BottomSheetStyle

    override val arguments
        get() = listOf(
            navArgumentOf("pdpComponents") { type = pdpComponentListNavType },
        )

    override val deepLinks: List<Nothing>
        get() = emptyList()

    /**
     * Restores args from the saved state of the back stack entry; a missing component list is
     * treated as a broken route and throws.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): PdpProductDetailsBottomSheetDestinationNavArgs {
        val pdpComponents = pdpComponentListNavType.getFromSavedState(savedStateHandle, "pdpComponents")
            ?: throw RuntimeException("'pdpComponents' argument is mandatory, but was not present!")
        return PdpProductDetailsBottomSheetDestinationNavArgs(pdpComponents)
    }

    /**
     * Same rule as the saved state variant: a null bundle or absent key throws rather than showing
     * an empty sheet.
     */
    override fun argsFrom(bundle: Bundle?): PdpProductDetailsBottomSheetDestinationNavArgs {
        val pdpComponents = pdpComponentListNavType.getFromBundle(bundle, "pdpComponents")
            ?: throw RuntimeException("'pdpComponents' argument is mandatory, but was not present!")
        return PdpProductDetailsBottomSheetDestinationNavArgs(pdpComponents)
    }

    /**
     * Builds the route with the serialized components as its argument.
     */
    fun buildRoute(pdpComponents: ArrayList<PdpProductDetailsBottomSheetComponent>): SimpleDestinationRoute =
        SimpleDestinationRoute("$baseRoute/${pdpComponentListNavType.put(pdpComponents)}")

    @Composable
    override fun AppComponentProvider<PdpProductDetailsBottomSheetDestinationNavArgs>.Content() {
        // The result navigator uses the boolean nav type, matching the boolean recipient the PDP
        // screen registers for this destination.
        PdpProductDetailsBottomSheetContent(
            navArgs.pdpComponents,
            resultNavigator(booleanNavType),
        )
    }

    /**
     * Lets the args object itself be turned into a navigable route, so callers can pass navArgs
     * instead of building the string.
     */
    override fun invoke(navArgs: PdpProductDetailsBottomSheetDestinationNavArgs): DestinationRoute =
        buildRoute(navArgs.pdpComponents)

    override fun toString(): String = "PdpProductDetailsBottomSheetDestination"
}
