/*
 * Declares the product page as a full-screen, argument-free destination that is also its own
 * Direction, so it can be navigated to directly. Its Content takes the PdpViewModel from the
 * destination's dependencies. It then creates one result recipient for each sheet or screen that
 * reports back to the page and passes them, with the navigator, into PdpScreen.
 */
package com.raltevo.android.vhbuildertools.legacysizeguide

import com.raltevo.android.vhbuildertools.savedstate.sizeSheetResultNavType
import com.raltevo.android.vhbuildertools.savedstate.ColourTokenHolder
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.scope.resultRecipient
import com.raltevo.android.vhbuildertools.pdpscreen.PdpScreen
import com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel
import uk.co.ralvavio.nbrownapp.pdp.data.product.ProductDetails
import uk.co.ralvavio.nbrownapp.pdp.feature.bottomsheets.size.SizeResult
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * Implementing Direction lets the object itself be passed to navigation calls. The route equals
 * baseRoute because there are no placeholders to fill.
 */
object PdpScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, Direction {

    override val baseRoute: String = "pdp/pdp_screen"

    override val route: String = "pdp/pdp_screen"

    /**
     * DestinationStyle.Default makes this a regular screen, unlike the bottom-sheet destinations
     * it opens.
     */
    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override val arguments: List<Nothing>
        get() = emptyList()

    override val deepLinks: List<Nothing>
        get() = emptyList()

    /**
     * With no arguments, both overloads return Unit and cannot fail.
     */
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencies = buildDependencies()
        val navigator = destinationsNavigator
        val pdpViewModel = dependencies.require<PdpViewModel>()

        // Results delivered back to the PDP by the destinations it opens
        val colourTokenResultRecipient = resultRecipient<ColourBottomSheetDestination, ProductDetails.Colour?>(ColourTokenHolder.colourToken)
        val sizeResultRecipient = resultRecipient<SizeBottomSheetDestination, SizeResult?>(sizeSheetResultNavType)
        // Both size guide recipients expect Boolean results and differ only in the sending
        // destination type, so each must stay paired with its own destination.
        val booleanResultBottomSheetRecipient = resultRecipient<SizeGuideBottomSheetDestination, Boolean?>(booleanNavType)
        val booleanResultRecipient = resultRecipient<SizeGuideDestination, Boolean?>(booleanNavType)
        // This recipient's string nav type must match the one used by the product details sheet's
        // result navigator, or its result cannot be read back.
        val productDetailsResultRecipient = resultRecipient<PdpProductDetailsBottomSheetDestination, String?>(stringNavType)

        // Recipients are passed by position. The two Boolean recipients share one type, so
        // swapping them would still compile but deliver each result to the wrong handler.
        PdpScreen(
            navigator,
            pdpViewModel,
            colourTokenResultRecipient,
            sizeResultRecipient,
            booleanResultBottomSheetRecipient,
            booleanResultRecipient,
            productDetailsResultRecipient,
        )
    }

    /**
     * Returns the object itself, because the route has nothing to serialize.
     */
    override fun invoke(navArgs: Unit): Direction = this

    override fun toString(): String = "PdpScreenDestination"
}
