/*
 * Declares a bottom-sheet destination that captures a previous address with the same manual
 * address form that ManualAddressDestination shows full-screen. It takes no arguments and routes
 * to itself as its Direction. It returns the entered Address through a typed result back
 * navigator.
 */
package com.raltevo.android.vhbuildertools.credit4

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.bottomsheet.spec.DestinationStyleBottomSheet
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
 * Shares its content with ManualAddressDestination but has its own route and a bottom-sheet style.
 * The two therefore register as separate destinations, and each sends its Address result to the
 * entry beneath it on the back stack.
 */
object ManualPreviousAddressBottomSheetDestination : BaseRoute(), DirectionDestinationSpec {
    override val route: String = "credit/manual_previous_address_bottom_sheet"
    override val baseRoute: String = "credit/manual_previous_address_bottom_sheet"
    override val arguments: List<NamedNavArgument> get() = emptyList()
    override val deepLinks: List<NavDeepLink> get() = emptyList()
    /**
     * Stored once as a plain value, unlike ManualAddressDestination's getter; either way the style
     * never changes.
     */
    override val style: DestinationStyle = DestinationStyleBottomSheet

    override operator fun invoke(navArgs: Unit): Direction {
        return this
    }

    @Composable
    override fun DestinationScope<Unit>.Content(): Unit {
        // The previous address is typed in the manual address form and goes back to step one
        // through the result back navigator, with the Address nav type step one's recipient
        // decodes it with.
        ManualAddressRoute(resultBackNavigator = resultBackNavigator<Address>(AddressNavType))
    }

    override fun toString(): String = "ManualPreviousAddressBottomSheetDestination"
}
