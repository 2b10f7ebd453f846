package com.raltevo.android.vhbuildertools.legacysizeguide

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.navresult.resultRecipient
import com.raltevo.android.vhbuildertools.navtypes.colourTokenNavType
import com.raltevo.android.vhbuildertools.navtypes.sizeResultNavType
import com.raltevo.android.vhbuildertools.pdpscreen.PdpScreen
import com.raltevo.android.vhbuildertools.pdpevents.PdpViewModel
import com.raltevo.android.vhbuildertools.resulttypes.booleanNavType
import com.raltevo.android.vhbuildertools.scope.AppComponentProvider
import com.raltevo.android.vhbuildertools.spec.ArgsDestination
import com.raltevo.android.vhbuildertools.spec.BaseDestination
import com.raltevo.android.vhbuildertools.spec.DestinationRoute
import com.raltevo.android.vhbuildertools.spec.DestinationStyle

/**
 * The PDP screen takes no arguments, so the object serves as its own route and its route and base
 * route are the same string.
 */
object PdpScreenDestination : BaseDestination(), ArgsDestination<Unit>, DestinationRoute {

    override val baseRoute: String = "pdp/pdp_screen"

    override val route: String = "pdp/pdp_screen"

    override val type: DestinationStyle
        get() = DestinationStyle.Default

    override val arguments: List<Nothing>
        get() = emptyList()

    override val deepLinks: List<Nothing>
        get() = emptyList()

    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit

    @Composable
    override fun AppComponentProvider<Unit>.Content() {
        val dependencies = dependencies()
        val navigator = navigator()
        // The cast throws if the dependency found is not a PdpViewModel.
        val pdpViewModel = dependencies.find(PdpViewModel::class) as PdpViewModel

        // Results delivered back to the PDP by the destinations it opens
        val colourTokenResultRecipient = resultRecipient(
            navBackStackEntry(),
            ColourTokenResultDestination::class,
            colourTokenNavType,
        )
        // Each recipient is keyed by the destination class it listens to, so a result only arrives
        // here when it comes from that destination.
        val sizeResultRecipient = resultRecipient(
            navBackStackEntry(),
            SizeResultDestination::class,
            sizeResultNavType,
        )
        val booleanResultBottomSheetRecipient = resultRecipient(
            navBackStackEntry(),
            BooleanResultBottomSheetDestination::class,
            booleanNavType,
        )
        val booleanResultRecipient = resultRecipient(
            navBackStackEntry(),
            BooleanResultDestination::class,
            booleanNavType,
        )
        // This recipient's boolean nav type must match the one used by the product details sheet's
        // result navigator, or its result cannot be read back.
        val productDetailsResultRecipient = resultRecipient(
            navBackStackEntry(),
            PdpProductDetailsBottomSheetDestination::class,
            booleanNavType,
        )

        // PdpScreen takes the recipients by position; keep this order in step with its parameters.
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
     * No arguments to encode, so the fixed route is returned as is.
     */
    override fun invoke(navArgs: Unit): DestinationRoute = this

    override fun toString(): String = "PdpScreenDestination"
}
