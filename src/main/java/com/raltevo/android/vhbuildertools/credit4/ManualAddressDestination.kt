package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.raltevo.android.vhbuildertools.creditnavtypes.AddressNavType
import com.raltevo.android.vhbuildertools.manualaddress.ManualAddressRoute
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Destination for manual address entry; unlike the sheets here, its style is
 * DestinationStyle.Default, a getter, rather than the bottom-sheet style.
 */
object ManualAddressDestination : BaseRoute(), DirectionDestinationSpec {
    override val route: String = "credit/manual_address"
    override val baseRoute: String = "credit/manual_address"
    override val arguments: List<NamedNavArgument> get() = emptyList()
    override val deepLinks: List<NavDeepLink> get() = emptyList()
    override val style: DestinationStyle get() = DestinationStyle.Default

    /**
     * No path arguments, so the route is always this object.
     */
    override operator fun invoke(navArgs: Unit): Direction {
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.Content(): Unit {
        // The view model is left to its default; the address result goes back through the result
        // back navigator with the Address nav type.
        ManualAddressRoute(resultBackNavigator = resultBackNavigator<Address>(AddressNavType))
    }

    /**
     * Unit args, so saved state and bundle are ignored.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit = Unit
    override fun argsFrom(bundle: Bundle?): Unit = Unit

    override fun toString(): String = "ManualAddressDestination"
}
