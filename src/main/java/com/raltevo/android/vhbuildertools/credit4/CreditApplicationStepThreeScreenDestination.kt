package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.creditapplication.CreditApplicationContent
import com.raltevo.android.vhbuildertools.creditapplication.CustomerDetails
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
import uk.co.ralvavio.nbrownapp.credit.data.creditcheck.CreditCheckResponse
import uk.co.ralvavio.nbrownapp.utils.Address

/**
 * Navigation entry for the third step; all four path segments are mandatory and map onto
 * CustomerDetails.
 */
public object CreditApplicationStepThreeScreenDestination : BaseDestination(), ArgsDestination<CustomerDetails> {
    override val baseRoute: String = "credit/credit_application_step_three_screen"

    /**
     * The placeholder names here must match the argument names in arguments and argsFrom, and the
     * segment order must match createRoute.
     */
    override val route: String =
            "$baseRoute/{customerName}/{customerAddress}/{creditCheckResponse}/{hasOptedForAutomaticCreditIncreases}"

    override val deepLinks: List<Nothing>
        get() = emptyList()

    /**
     * Each argument is looked up by name, so renaming one here means renaming it in route, both
     * argsFrom overloads and createRoute.
     */
    override val arguments: List<NavArgumentSpec>
        get() = listOf(FlowChunks.navArgument("customerName", NavArgumentConfigurer(11)),
            FlowChunks.navArgument("customerAddress", NavArgumentConfigurer(12)),
            FlowChunks.navArgument("creditCheckResponse", NavArgumentConfigurer(13)),
            FlowChunks.navArgument("hasOptedForAutomaticCreditIncreases", NavArgumentConfigurer(14)))

    /**
     * Throws RuntimeException on the first missing argument, including when the bundle itself is
     * null and the lookup finds nothing.
     */
    public override fun argsFrom(bundle: Bundle?):
            CustomerDetails {
        val customerNameArg = StringNavType.getFromBundle(bundle, "customerName")
                ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!")
        val customerAddressArg = AddressNavType.getFromBundle(bundle, "customerAddress")
                ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!")
        val creditCheckResponseArg = CreditCheckResponseNavType.getFromBundle(bundle, "creditCheckResponse")
                ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        val hasOptedForAutomaticCreditIncreasesArg: Boolean =
                BooleanNavType.getFromBundle(bundle, "hasOptedForAutomaticCreditIncreases")
                ?: throw RuntimeException("'hasOptedForAutomaticCreditIncreases' argument is mandatory, but was not present!")
        return CustomerDetails(customerNameArg, customerAddressArg, creditCheckResponseArg,
                hasOptedForAutomaticCreditIncreasesArg)
    }

    /**
     * Same rules as the bundle overload, so restored state fails the same way on a missing
     * argument.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): CustomerDetails {
        val customerNameArg = StringNavType.getFromHandle(savedStateHandle, "customerName")
                ?: throw RuntimeException("'customerName' argument is mandatory, but was not present!")
        val customerAddressArg = AddressNavType.getFromHandle(savedStateHandle, "customerAddress")
                ?: throw RuntimeException("'customerAddress' argument is mandatory, but was not present!")
        val creditCheckResponseArg = CreditCheckResponseNavType.getFromHandle(savedStateHandle, "creditCheckResponse")
                ?: throw RuntimeException("'creditCheckResponse' argument is mandatory, but was not present!")
        val hasOptedForAutomaticCreditIncreasesArg: Boolean =
                BooleanNavType.getFromHandle(savedStateHandle, "hasOptedForAutomaticCreditIncreases")
                ?: throw RuntimeException("'hasOptedForAutomaticCreditIncreases' argument is mandatory, but was not present!")
        return CustomerDetails(customerNameArg, customerAddressArg, creditCheckResponseArg,
                hasOptedForAutomaticCreditIncreasesArg)
    }

    /**
     * Builds the concrete route with segments in the same order as the route template.
     */
    public fun createRoute(
        customerName: String,
        customerAddress: Address,
        creditCheckResponse: CreditCheckResponse,
        hasOptedForAutomaticCreditIncreases: Boolean
    ): CreditRequest {
        // The name goes through encodeArg, while the other values are serialized into their
        // segments.
        val customerNameNavArg = StringNavType.encodeArg("customerName", customerName)
        // The address is serialized and then encoded so it fits into a single route segment.
        val customerAddressNavArg =
                encodeAddress(AddressNavType.serializer.serialize(customerAddress))
        // The credit check response is serialized straight into its segment, with no extra
        // encoding step like the address gets.
        val creditCheckResponseNavArg = CreditCheckResponseNavType.serializeValue(creditCheckResponse)
        val hasOptedForAutomaticCreditIncreasesNavArg =
                BooleanNavType.serializeValue(hasOptedForAutomaticCreditIncreases)
        // A value whose encoded form contains a slash would split into extra segments and no
        // longer match the four placeholders.
        val finalUrl = "$baseRoute/$customerNameNavArg/$customerAddressNavArg/" +
                "$creditCheckResponseNavArg/$hasOptedForAutomaticCreditIncreasesNavArg"
        return finalUrl.toCreditRequest()
    }

    @Composable
    override fun AppComponentProvider.Content() {
        val navigator = consentNavigator()
        val hasUserConfirmedExitFlow =
                rememberDestinationResult(navEntry(), ExitConfirmationBottomSheetDestination::class, BooleanNavType)
        // Only the exit confirmation result is used; the parsed CustomerDetails are not passed
        // into this content.
        CreditApplicationContent.ExitBottomSheetHost(navigator, null, hasUserConfirmedExitFlow)
    }

    override fun toString(): String = "CreditApplicationStepThreeScreenDestination"

    override fun getType(): DestinationId = DestinationId.SheetKindDefault

    /**
     * assumedPass is passed into the hasOptedForAutomaticCreditIncreases segment, so that field is
     * what fills the fourth segment.
     */
    override fun invoke(navArgs: CustomerDetails): DestinationRoute {
        return createRoute(navArgs.customerName, navArgs.customerAddress, navArgs.creditCheckResponse,
                navArgs.assumedPass)
    }
}
