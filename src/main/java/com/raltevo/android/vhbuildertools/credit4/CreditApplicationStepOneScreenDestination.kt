/*
 * Declares the argument-free step-one destination of the credit flow and connects it to
 * CreditApplicationScreen. Content gathers the navigator, a CreditCheckViewModel taken from the
 * dependency container and four result recipients. Each recipient is keyed by the destination type
 * that sends a result back and by the nav type that decodes that result. All of them are handed
 * positionally to CreditApplicationScreen, so their order must match that function's parameters.
 */
package com.raltevo.android.vhbuildertools.credit4

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navargs.primitives.booleanNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.raltevo.android.vhbuildertools.credit.CreditCheckViewModel
import com.raltevo.android.vhbuildertools.credit.CreditApplicationScreen
import com.raltevo.android.vhbuildertools.creditnavtypes.AddressNavType
import uk.co.ralvavio.nbrownapp.utils.Address

public object CreditApplicationStepOneScreenDestination : BaseRoute(), DirectionDestinationSpec {
    override val baseRoute: String = "credit/credit_application_step_one_screen"

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val route: String
        get() = baseRoute

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navigator = destinationsNavigator
        // The view model comes from the nav host's dependencies (the one of the whole credit
        // graph) rather than this entry.
        val creditCheckViewModel = buildDependencies().require<CreditCheckViewModel>()
        // The Address? type means this sheet may return null, and AddressNavType must be the same
        // type the sending side uses to serialize its result.
        val previousAddressBottomSheetResult =
            resultRecipient<ManualPreviousAddressBottomSheetDestination, Address?>(AddressNavType)
        // Each Boolean recipient is tied to its own sender type, so results from the date-of-birth
        // sheet and from the exit sheet stay separate even though both use booleanNavType.
        val isDateOfBirthCallingSuffixResult =
            resultRecipient<DateOfBirthBottomSheetDestination, Boolean>(booleanNavType)
        // The changed home address comes back from the address sheet's manual address form, as an
        // Address.
        val screenAtTimeOfNavigation =
            resultRecipient<ManualAddressDestination, Address?>(AddressNavType)
        val hasUserConfirmedExitFlow =
            resultRecipient<ExitConfirmationBottomSheetDestination, Boolean>(booleanNavType)
        // Recipients are passed in the order previous address, date of birth, manual address, exit
        // confirmation.
        CreditApplicationScreen(navigator, creditCheckViewModel, previousAddressBottomSheetResult, isDateOfBirthCallingSuffixResult, screenAtTimeOfNavigation, hasUserConfirmedExitFlow)
    }

    override fun toString(): String = "CreditApplicationStepOneScreenDestination"

    override val style: DestinationStyle = DestinationStyle.Default
}
