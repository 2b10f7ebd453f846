package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.creditexit.ExitConfirmation
import com.raltevo.android.vhbuildertools.navdestination.ArgsDestination
import com.raltevo.android.vhbuildertools.navdestination.BaseDestination
import com.raltevo.android.vhbuildertools.navdestination.DestinationId
import com.raltevo.android.vhbuildertools.navdestination.DestinationRoute
import com.raltevo.android.vhbuildertools.navscope.AppComponentProvider
import com.raltevo.android.vhbuildertools.navsupport.getArg
import com.raltevo.android.vhbuildertools.navtype.BooleanNavType
import com.raltevo.android.vhbuildertools.sheetstyle.BottomSheetStyle

/**
 * Navigation destination for the exit confirmation sheet; route and base route are identical
 * because no path arguments exist.
 */
object ExitConfirmationBottomSheetDestination : BaseDestination(), ArgsDestination<Unit>, DestinationRoute {
    override val route: String = "credit/exit_confirmation_bottom_sheet"
    override val baseRoute: String = "credit/exit_confirmation_bottom_sheet"
    override val arguments: List<Any> get() = emptyList()
    override val deepLinks: List<Any> get() = emptyList()
    override val type: DestinationId = BottomSheetStyle

    /**
     * Argument-free destination, so invoking it always returns the object itself as the route.
     */
    override operator fun invoke(navArgs: Unit): DestinationRoute {
        return this
    }

    @Composable
    override fun AppComponentProvider<Unit>.Content(): Unit {
        // The Boolean is read through getArg from the entry, independent of the Unit navArgs.
        ExitConfirmation(getArg(BooleanNavType))
    }

    /**
     * Nothing to restore; both overloads return Unit for any input, including a null bundle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun toString(): String = "ExitConfirmationBottomSheetDestination"
}
