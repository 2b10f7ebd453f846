package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.creditnavtype.ManualAddressNavType
import com.raltevo.android.vhbuildertools.manualaddress.ManualAddressRoute
import com.raltevo.android.vhbuildertools.navdestination.ArgsDestination
import com.raltevo.android.vhbuildertools.navdestination.BaseDestination
import com.raltevo.android.vhbuildertools.navdestination.DestinationId
import com.raltevo.android.vhbuildertools.navdestination.DestinationRoute
import com.raltevo.android.vhbuildertools.navscope.AppComponentProvider
import com.raltevo.android.vhbuildertools.navsupport.getArg

/**
 * Destination for manual address entry; unlike the sheets here, its type is
 * DestinationId.SheetKindDefault, a getter, rather than BottomSheetStyle.
 */
object ManualAddressDestination : BaseDestination(), ArgsDestination<Unit>, DestinationRoute {
    override val route: String = "credit/manual_address"
    override val baseRoute: String = "credit/manual_address"
    override val arguments: List<Any> get() = emptyList()
    override val deepLinks: List<Any> get() = emptyList()
    override val type: DestinationId get() = DestinationId.SheetKindDefault

    /**
     * No path arguments, so the route is always this object.
     */
    override operator fun invoke(navArgs: Unit): DestinationRoute {
        return this
    }

    @Composable
    override fun AppComponentProvider<Unit>.Content(): Unit {
        // The first parameter is passed as null; the address value is fetched with getArg and
        // ManualAddressNavType.
        ManualAddressRoute(null, getArg(ManualAddressNavType))
    }

    /**
     * Unit args, so saved state and bundle are ignored.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun toString(): String = "ManualAddressDestination"
}
