/*
 * Defines the step-three destination, whose four arguments travel in the route path and are
 * rebuilt into a CustomerDetails. createRoute serializes a name, an address, a credit check
 * response and a Boolean into path segments in the same order as the route's placeholders, and
 * invoke feeds createRoute from a CustomerDetails. The two argsFrom overloads read the same four
 * keys back, from a Bundle or a SavedStateHandle, and fail if any key is missing. Content ignores
 * those arguments and only hosts the exit bottom sheet with its confirmation result.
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
import com.raltevo.android.vhbuildertools.creditapplication.CustomerDetails
import com.raltevo.android.vhbuildertools.creditapplication.ExitBottomSheetHost
import com.raltevo.android.vhbuildertools.creditnavtypes.AddressNavType
import com.raltevo.android.vhbuildertools.creditnavtypes.CreditCheckResponseNavType
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.utils.Address

public object CreditApplicationStepThreeScreenDestination : BaseRoute(), TypedDestinationSpec<CustomerDetails> {
    override val baseRoute: String = "credit/credit_application_step_three_screen"

    /**
     * Each placeholder name must equal its key in arguments and argsFrom, and its position must
     * match the segment order in createRoute; renaming one in only one place breaks the match
     * between route and arguments.
     */
    override val route: String =
            "$baseRoute/{customerName}/{customerAddress}/{creditCheckResponse}/{hasOptedForAutomaticCreditIncreases}"

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * Each placeholder gets a nav type: AddressNavType and CreditCheckResponseNavType convert the
     * custom types to and from strings, while the name and the flag use the library's primitive
     * types.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument("customerName") { type = stringNavType },
            navArgument("customerAddress") { type = AddressNavType },
            navArgument("creditCheckResponse") { type = CreditCheckResponseNavType },
            navArgument("hasOptedForAutomaticCreditIncreases") { type = booleanNavType })

    /**
     * Returns a CustomerDetails only when all four values are present; the first missing value
     * throws a RuntimeException naming its key, so no partial object is built.
     */
    public override fun argsFrom(bundle: Bundle?):
            CustomerDetails {
        val customerNameArg = stringNavType.safeGet(bundle, "customerName")
                ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!")
        val customerAddressArg = AddressNavType.safeGet(bundle, "customerAddress")
                ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!")
        val creditCheckResponseArg = CreditCheckResponseNavType.safeGet(bundle, "creditCheckResponse")
                ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        // Declaring the type as non-null Boolean makes the elvis operator throw when
        // booleanNavType yields null, instead of falling back to false.
        val hasOptedForAutomaticCreditIncreasesArg: Boolean =
                booleanNavType.safeGet(bundle, "hasOptedForAutomaticCreditIncreases")
                ?: throw RuntimeException("'hasOptedForAutomaticCreditIncreases' argument is mandatory, but was not present!")
        return CustomerDetails(customerNameArg, customerAddressArg, creditCheckResponseArg,
                hasOptedForAutomaticCreditIncreasesArg)
    }

    /**
     * Runs the same checks in the same order as the Bundle overload, but reads through each nav
     * type's get on the handle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CustomerDetails {
        val customerNameArg = stringNavType.get(savedStateHandle, "customerName")
                ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!")
        val customerAddressArg = AddressNavType.get(savedStateHandle, "customerAddress")
                ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!")
        val creditCheckResponseArg = CreditCheckResponseNavType.get(savedStateHandle, "creditCheckResponse")
                ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        val hasOptedForAutomaticCreditIncreasesArg: Boolean =
                booleanNavType.get(savedStateHandle, "hasOptedForAutomaticCreditIncreases")
                ?: throw RuntimeException("'hasOptedForAutomaticCreditIncreases' argument is mandatory, but was not present!")
        return CustomerDetails(customerNameArg, customerAddressArg, creditCheckResponseArg,
                hasOptedForAutomaticCreditIncreasesArg)
    }

    /**
     * Joins the four serialized values with slashes after baseRoute, giving
     * baseRoute/<name>/<address>/<response>/<flag>, which mirrors the placeholder order in route.
     */
    public fun createRoute(
        customerName: String,
        customerAddress: Address,
        creditCheckResponse: CreditCheckResponse,
        hasOptedForAutomaticCreditIncreases: Boolean
    ): Direction {
        val customerNameNavArg = stringNavType.serializeValue("customerName", customerName)
        // The address is serialized and then encoded so it fits into a single route segment.
        val customerAddressNavArg = AddressNavType.serializeValue(customerAddress)
        val creditCheckResponseNavArg = CreditCheckResponseNavType.serializeValue(creditCheckResponse)
        val hasOptedForAutomaticCreditIncreasesNavArg =
                booleanNavType.serializeValue(hasOptedForAutomaticCreditIncreases)
        val finalUrl = "$baseRoute/$customerNameNavArg/$customerAddressNavArg/" +
                "$creditCheckResponseNavArg/$hasOptedForAutomaticCreditIncreasesNavArg"
        return Direction(finalUrl)
    }

    @Composable
    override fun DestinationScope<CustomerDetails>.Content() {
        val navigator = destinationsNavigator
        // Only the exit confirmation result is collected here; the CustomerDetails arguments are
        // not passed to ExitBottomSheetHost.
        val hasUserConfirmedExitFlow =
                resultRecipient<ExitConfirmationBottomSheetDestination, Boolean>(booleanNavType)
        ExitBottomSheetHost(navigator, exitBottomSheetResultRecipient = hasUserConfirmedExitFlow)
    }

    override fun toString(): String = "CreditApplicationStepThreeScreenDestination"

    override val style: DestinationStyle = DestinationStyle.Default

    /**
     * Maps a CustomerDetails onto createRoute, filling the Boolean segment from
     * navArgs.assumedPass; argsFrom later passes that segment back as the fourth CustomerDetails
     * constructor argument.
     */
    override fun invoke(navArgs: CustomerDetails): Direction {
        return createRoute(navArgs.customerName, navArgs.customerAddress, navArgs.creditCheckResponse,
                navArgs.assumedPass)
    }
}
