package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.creditnavtype.PreviousAddressNavType
import com.raltevo.android.vhbuildertools.creditsheet.ManualPreviousAddressBottomSheet
import com.raltevo.android.vhbuildertools.navdestination.ArgsDestination
import com.raltevo.android.vhbuildertools.navdestination.BaseDestination
import com.raltevo.android.vhbuildertools.navdestination.DestinationId
import com.raltevo.android.vhbuildertools.navdestination.DestinationRoute
import com.raltevo.android.vhbuildertools.navscope.AppComponentProvider
import com.raltevo.android.vhbuildertools.navsupport.getArg
import com.raltevo.android.vhbuildertools.sheetstyle.BottomSheetStyle

/**
 * Sheet destination for entering a previous address by hand; it has no path arguments, so route
 * equals base route.
 */
object ManualPreviousAddressBottomSheetDestination : BaseDestination(), ArgsDestination<Unit>, DestinationRoute {
    override val route: String = "credit/manual_previous_address_bottom_sheet"
    override val baseRoute: String = "credit/manual_previous_address_bottom_sheet"
    override val arguments: List<Any> get() = emptyList()
    override val deepLinks: List<Any> get() = emptyList()
    override val type: DestinationId = BottomSheetStyle

    /**
     * Returns the object itself, since there is nothing to append to the route.
     */
    override operator fun invoke(navArgs: Unit): DestinationRoute {
        return this
    }

    @Composable
    override fun AppComponentProvider<Unit>.Content(): Unit {
        // The previous-address value is obtained through getArg with PreviousAddressNavType rather
        // than from navArgs.
        ManualPreviousAddressBottomSheet(getArg(PreviousAddressNavType))
    }

    /**
     * Unit args: both overloads ignore their input and accept a null bundle without failing.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun toString(): String = "ManualPreviousAddressBottomSheetDestination"
}
