package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.credit2.CreditApplicationStepTwoArgs
import com.raltevo.android.vhbuildertools.creditnavtypes.AddressNavType
import com.raltevo.android.vhbuildertools.creditnavtypes.CreditCheckResponseNavType
import com.raltevo.android.vhbuildertools.destination.ArgsDestination
import com.raltevo.android.vhbuildertools.destination.BaseDestination
import com.raltevo.android.vhbuildertools.destination.CreditRequest
import com.raltevo.android.vhbuildertools.destination.DestinationId
import com.raltevo.android.vhbuildertools.destination.DestinationRoute
import com.raltevo.android.vhbuildertools.encoding.encodeAddress
import com.raltevo.android.vhbuildertools.flow.FlowChunks
import com.raltevo.android.vhbuildertools.reviewsummary.NavArgumentConfigurer
import com.raltevo.android.vhbuildertools.navigation.NavArgumentSpec
import com.raltevo.android.vhbuildertools.navtypes.BooleanNavType
import com.raltevo.android.vhbuildertools.navtypes.StringNavType
import com.raltevo.android.vhbuildertools.navutils.rememberDestinationResult
import com.raltevo.android.vhbuildertools.navutils.toCreditRequest
import com.raltevo.android.vhbuildertools.scope.AppComponentProvider
import com.raltevo.android.vhbuildertools.steptwo.BindingAdapters
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Navigation entry for the second step; three mandatory path segments map onto
 * CreditApplicationStepTwoArgs.
 */
public object CreditApplicationStepTwoScreenDestination : BaseDestination(), ArgsDestination<CreditApplicationStepTwoArgs> {
    override val baseRoute: String = "credit/credit_application_step_two_screen"

    /**
     * The placeholder names must match arguments, argsFrom and the segment order in createRoute.
     */
    override val route: String = "$baseRoute/{customerName}/{customerAddress}/{creditCheckResponse}"

    override val deepLinks: List<Nothing>
        get() = emptyList()

    /**
     * Arguments are matched by name; keep these names in step with the route and both argsFrom
     * overloads.
     */
    override val arguments: List<NavArgumentSpec>
        get() = listOf(FlowChunks.navArgument("customerName", NavArgumentConfigurer(15)),
            FlowChunks.navArgument("customerAddress", NavArgumentConfigurer(16)),
            FlowChunks.navArgument("creditCheckResponse", NavArgumentConfigurer(17)))

    /**
     * Throws RuntimeException on the first missing argument, including when the bundle is null.
     */
    public override fun argsFrom(bundle: Bundle?): CreditApplicationStepTwoArgs {
        val customerNameArg = StringNavType.getFromBundle(bundle, "customerName")
                ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!")
        val customerAddressArg = AddressNavType.getFromBundle(bundle, "customerAddress")
                ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!")
        val creditCheckResponseArg = CreditCheckResponseNavType.getFromBundle(bundle, "creditCheckResponse")
                ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        return CreditApplicationStepTwoArgs(customerNameArg, customerAddressArg,
                creditCheckResponseArg)
    }

    /**
     * Mirrors the bundle overload so a restored entry fails in the same way on a missing argument.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CreditApplicationStepTwoArgs {
        val customerNameArg = StringNavType.getFromHandle(savedStateHandle, "customerName")
                ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!")
        val customerAddressArg = AddressNavType.getFromHandle(savedStateHandle, "customerAddress")
                ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!")
        val creditCheckResponseArg = CreditCheckResponseNavType.getFromHandle(savedStateHandle, "creditCheckResponse")
                ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        return CreditApplicationStepTwoArgs(customerNameArg, customerAddressArg,
                creditCheckResponseArg)
    }

    /**
     * Builds the route with name, address and response in template order; the last segment is
     * added without a trailing slash.
     */
    public fun createRoute(
        customerName: String,
        customerAddress: Address,
        creditCheckResponse: CreditCheckResponse,
    ): CreditRequest {
        val customerNameNavArg = StringNavType.encodeArg("customerName", customerName)
        // The address is serialized and then encoded so it fits into a single route segment.
        val customerAddressNavArg =
                encodeAddress(AddressNavType.serializer.serialize(customerAddress))
        val creditCheckResponseNavArg = CreditCheckResponseNavType.serializeValue(creditCheckResponse)
        val finalUrl = "$baseRoute/$customerNameNavArg/$customerAddressNavArg/" +
                creditCheckResponseNavArg
        return finalUrl.toCreditRequest()
    }

    @Composable
    override fun AppComponentProvider.Content() {
        val navigator = consentNavigator()
        val hasUserConfirmedExitFlow =
                rememberDestinationResult(navEntry(), ExitConfirmationBottomSheetDestination::class, BooleanNavType)
        // Only the exit confirmation result is forwarded; the parsed step two arguments are not
        // used here.
        BindingAdapters.StepTwoHost(navigator, null, hasUserConfirmedExitFlow)
    }

    override fun toString(): String = "CreditApplicationStepTwoScreenDestination"

    override fun getType(): DestinationId = DestinationId.SheetKindDefault

    /**
     * Builds the route from the args fields in the same order that createRoute expects them.
     */
    override fun invoke(navArgs: CreditApplicationStepTwoArgs): DestinationRoute {
        return createRoute(navArgs.customerName, navArgs.customerAddress, navArgs.creditCheckResponse)
    }
}
