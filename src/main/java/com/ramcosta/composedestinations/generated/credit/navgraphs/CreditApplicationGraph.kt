package com.ramcosta.composedestinations.generated.credit.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import com.raltevo.android.vhbuildertools.credit4.CreditApplicationDeclinedScreenDestination
import com.raltevo.android.vhbuildertools.credit4.CreditCardDestination
import com.raltevo.android.vhbuildertools.credit4.CreditApplicationStepOneScreenDestination
import com.raltevo.android.vhbuildertools.credit4.CreditApplicationStepThreeScreenDestination
import com.raltevo.android.vhbuildertools.credit4.CreditApplicationStepTwoScreenDestination
import com.raltevo.android.vhbuildertools.credit4.DateOfBirthBottomSheetDestination
import com.raltevo.android.vhbuildertools.credit4.ExitConfirmationBottomSheetDestination
import com.raltevo.android.vhbuildertools.credit4.ManualPreviousAddressBottomSheetDestination
import com.raltevo.android.vhbuildertools.credit4.TermsAndConditionsBottomSheetDestination

/**
 * Kept by name so the object survives shrinking.
 * The credit application: its three steps (step one is the start), the declined and completion
 * screens and the sheets they open. The address sheet's destinations (manual address included) form
 * AddressBottomSheetGraph, hosted inside step one's address sheet, not this graph.
 */
@Keep
public object CreditApplicationGraph : DirectionNavHostGraphSpec {

  /**
   * Opening this graph lands on the first step. The start destination must also appear in
   * destinations.
   */
  public override val startRoute: TypedRoute<Unit> = CreditApplicationStepOneScreenDestination

  public override val defaultStartDirection: Direction = Direction(startRoute.route)

  public override val defaultTransitions: NavHostAnimatedDestinationStyle = DefaultFadingTransitions

  public override val route: String = "credit/credit_application"

  public override val baseRoute: String
    get() = route

  public override val defaultStartArgs: Unit
    get() = Unit

  /**
   * Empty, so the graph takes Unit arguments and the direction needs no argument encoding.
   */
  public override val arguments: List<NamedNavArgument>
    get() = emptyList()

  public override val destinations: List<TypedDestinationSpec<*>>
    get() = listOf(
      CreditApplicationStepOneScreenDestination,
      CreditApplicationStepTwoScreenDestination,
      CreditApplicationStepThreeScreenDestination,
      CreditApplicationDeclinedScreenDestination,
      CreditCardDestination,
      DateOfBirthBottomSheetDestination,
      ManualPreviousAddressBottomSheetDestination,
      TermsAndConditionsBottomSheetDestination,
      ExitConfirmationBottomSheetDestination
    )

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val nestedNavGraphs: List<TypedNavGraphSpec<*, *>>
    get() = emptyList()

  // The graph has no arguments, so it is its own direction.
  public override operator fun invoke(navArgs: Unit): Direction = this

  public override operator fun invoke(): Direction = this

  public override fun argsFrom(savedStateHandle: SavedStateHandle) {}

  public override fun argsFrom(bundle: Bundle?) {}

  public override fun argsFrom(backStackEntry: NavBackStackEntry) {}

  public override fun requireGraphArgs(savedStateHandle: SavedStateHandle) {}

  public override fun requireGraphArgs(backStackEntry: NavBackStackEntry) {}

  public override fun requireGraphArgs(bundle: Bundle?) {}

  public override fun toString(): String = "CreditApplicationGraph"
}
