/*
 * Defines the step-two destination, whose route carries a customer name, an address and a credit
 * check response as path segments that are rebuilt into CreditApplicationStepTwoArgs. createRoute
 * and invoke produce the path, and the two argsFrom overloads read it back, throwing on any
 * missing value. Content hosts BindingAdapters.StepTwoHost with the navigator, null and the exit
 * confirmation result. It follows the same pattern as the step-three destination, without the
 * Boolean flag.
 */
package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navargs.primitives.stringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.raltevo.android.vhbuildertools.credit2.CreditApplicationStepTwoArgs
import com.raltevo.android.vhbuildertools.creditnavtypes.AddressNavType
import com.raltevo.android.vhbuildertools.creditnavtypes.CreditCheckResponseNavType
import com.raltevo.android.vhbuildertools.steptwo.BindingAdapters
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.utils.Address

public object CreditApplicationStepTwoScreenDestination : BaseRoute(), TypedDestinationSpec<CreditApplicationStepTwoArgs> {
    override val baseRoute: String = "credit/credit_application_step_two_screen"

    /**
     * There are three placeholders; their names must match the keys in arguments and argsFrom, and
     * their order must match the segments appended in createRoute.
     */
    override val route: String = "$baseRoute/{customerName}/{customerAddress}/{creditCheckResponse}"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * The custom nav types handle converting the address and the response, and only the name uses
     * a primitive type.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("customerName") { type = stringNavType },
            navArgument("customerAddress") { type = AddressNavType },
            navArgument("creditCheckResponse") { type = CreditCheckResponseNavType })

    /**
     * Reads the keys in route order and throws a RuntimeException naming the first missing one, so
     * the args object is built only when all three values are present.
     */
    public override fun argsFrom(bundle: Bundle?): CreditApplicationStepTwoArgs {
        val customerNameArg = stringNavType.safeGet(bundle, "customerName")
                ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!")
        val customerAddressArg = AddressNavType.safeGet(bundle, "customerAddress")
                ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!")
        val creditCheckResponseArg = CreditCheckResponseNavType.safeGet(bundle, "creditCheckResponse")
                ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        return CreditApplicationStepTwoArgs(customerNameArg, customerAddressArg,
                creditCheckResponseArg)
    }

    /**
     * Mirrors the Bundle overload against the SavedStateHandle, using get in place of safeGet and
     * giving the same failure messages.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CreditApplicationStepTwoArgs {
        val customerNameArg = stringNavType.get(savedStateHandle, "customerName")
                ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!")
        val customerAddressArg = AddressNavType.get(savedStateHandle, "customerAddress")
                ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!")
        val creditCheckResponseArg = CreditCheckResponseNavType.get(savedStateHandle, "creditCheckResponse")
                ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        return CreditApplicationStepTwoArgs(customerNameArg, customerAddressArg,
                creditCheckResponseArg)
    }

    /**
     * Appends the three serialized values after baseRoute, so args with name Sam, address a and
     * response r route to baseRoute/<serialized Sam>/<serialized a>/<serialized r>.
     */
    public fun createRoute(
        customerName: String,
        customerAddress: Address,
        creditCheckResponse: CreditCheckResponse,
    ): Direction {
        // Only the string nav type is given the argument name along with the value.
        val customerNameNavArg = stringNavType.serializeValue("customerName", customerName)
        // The address is serialized and then encoded so it fits into a single route segment.
        val customerAddressNavArg = AddressNavType.serializeValue(customerAddress)
        val creditCheckResponseNavArg = CreditCheckResponseNavType.serializeValue(creditCheckResponse)
        // The last segment is added without a trailing slash, which matches the route ending at
        // {creditCheckResponse}.
        val finalUrl = "$baseRoute/$customerNameNavArg/$customerAddressNavArg/" +
                creditCheckResponseNavArg
        return Direction(finalUrl)
    }

    @Composable
    override fun DestinationScope<CreditApplicationStepTwoArgs>.Content() {
        val navigator = destinationsNavigator
        // The navigation arguments are not read here, and null is passed as StepTwoHost's second
        // argument; only the exit confirmation result is wired in.
        val hasUserConfirmedExitFlow =
                resultRecipient<ExitConfirmationBottomSheetDestination, Boolean>(booleanNavType)
        BindingAdapters.StepTwoHost(navigator, null, hasUserConfirmedExitFlow)
    }

    override fun toString(): String = "CreditApplicationStepTwoScreenDestination"

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Passes the three fields straight into createRoute, so a Direction built here and argsFrom
     * carry the same fields in the same order.
     */
    override fun invoke(navArgs: CreditApplicationStepTwoArgs): Direction {
        return createRoute(navArgs.customerName, navArgs.customerAddress, navArgs.creditCheckResponse)
    }
}
