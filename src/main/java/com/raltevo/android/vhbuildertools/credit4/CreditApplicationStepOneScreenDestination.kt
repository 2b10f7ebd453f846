package com.raltevo.android.vhbuildertools.credit4

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.credit.CreditCheckViewModel
import com.raltevo.android.vhbuildertools.credit.CreditScreens
import com.raltevo.android.vhbuildertools.creditnavtypes.AddressNavType
import com.raltevo.android.vhbuildertools.creditnavtypes.CreditScreenNavType
import com.raltevo.android.vhbuildertools.destination.ArgsDestination
import com.raltevo.android.vhbuildertools.destination.BaseDestination
import com.raltevo.android.vhbuildertools.destination.DestinationId
import com.raltevo.android.vhbuildertools.destination.DestinationRoute
import com.raltevo.android.vhbuildertools.navigation.NavArgumentSpec
import com.raltevo.android.vhbuildertools.navtypes.BooleanNavType
import com.raltevo.android.vhbuildertools.navutils.consumeSavedState
import com.raltevo.android.vhbuildertools.navutils.rememberDestinationResult
import com.raltevo.android.vhbuildertools.scope.AppComponentProvider

/**
 * Navigation entry for the first credit application step; it takes no arguments, so its route is
 * the base route alone.
 */
public object CreditApplicationStepOneScreenDestination : BaseDestination(), ArgsDestination<Unit>, DestinationRoute {
    override val baseRoute: String = "credit/credit_application_step_one_screen"

    override val arguments: List<NavArgumentSpec>
        get() = emptyList()

    override val route: String
        get() = baseRoute

    override val deepLinks: List<Nothing>
        get() = emptyList()

    public override fun argsFrom(savedStateHandle: SavedStateHandle) {
        savedStateHandle.consumeSavedState()
    }

    public override fun argsFrom(bundle: Bundle?) {
    }

    @Composable
    override fun AppComponentProvider.Content() {
        val navigator = consentNavigator()
        // The view model comes from the navigation scope rather than this entry.
        val creditCheckViewModel = navScope().getComposeViewModel(CreditCheckViewModel::class)
        // Each result below is keyed by the destination class that sends it back and decoded with
        // the nav type given; the sender must write a value of that same type.
        val previousAddressBottomSheetResult =
            rememberDestinationResult(navEntry(), ManualPreviousAddressBottomSheetDestination::class, AddressNavType)
        val isDateOfBirthCallingSuffixResult =
            rememberDestinationResult(navEntry(), DateOfBirthBottomSheetDestination::class, BooleanNavType)
        val screenAtTimeOfNavigation =
            rememberDestinationResult(navEntry(), CreditScreenResultDestination::class, CreditScreenNavType)
        val hasUserConfirmedExitFlow =
            rememberDestinationResult(navEntry(), ExitConfirmationBottomSheetDestination::class, BooleanNavType)
        // The order of the four results must match the parameter order of CreditApplicationScreen,
        // since previous address, date of birth, screen and exit results are passed by position.
        CreditScreens.CreditApplicationScreen(navigator, creditCheckViewModel, previousAddressBottomSheetResult, isDateOfBirthCallingSuffixResult, screenAtTimeOfNavigation, hasUserConfirmedExitFlow)
    }

    override fun toString(): String = "CreditApplicationStepOneScreenDestination"

    override fun getType(): DestinationId = DestinationId.SheetKindDefault

    // This destination takes no arguments, so it is its own route.
    override fun invoke(navArgs: Unit): DestinationRoute = this
}
