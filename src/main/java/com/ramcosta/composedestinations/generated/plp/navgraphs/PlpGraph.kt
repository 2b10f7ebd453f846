/*
 * Describes the argument-free navigation graph at "plp/plp", which starts at PlpScreenDestination
 * and holds the two bottom sheet destinations. NavGraphSpec, ArgsDestination, DestinationRoute and
 * the other imported names here are aliases for library types, so they are not the same types as
 * the like-named ones FiltersGraph imports. Because the graph spec is itself a direction, both
 * invoke overloads return the object, and every argument reader and requirer returns without doing
 * anything.
 */
package com.ramcosta.composedestinations.generated.plp.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle as RootNavGraphDefaultAnimations
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions as DefaultTransitions
import com.ramcosta.composedestinations.spec.Direction as DestinationRoute
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec as NavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec as ArgsDestination
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec as NestedNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import com.raltevo.android.vhbuildertools.plpnavigation.FiltersBottomSheetDestination
import com.raltevo.android.vhbuildertools.plpnavigation.PlpScreenDestination
import com.raltevo.android.vhbuildertools.plpnavigation.SortBottomSheetDestination
import androidx.navigation.NamedNavArgument

@Keep
public object PlpGraph : NavGraphSpec {
  public override val route: String = "plp/plp"


  public override val startRoute: TypedRoute<Unit> = PlpScreenDestination



  /**
   * Both bottom sheet destinations (sort and filter) belong to this graph, so they are reached from
   * the product list screen.
   */
  public override val destinations: List<ArgsDestination<*>>
    get() = listOf(PlpScreenDestination, FiltersBottomSheetDestination, SortBottomSheetDestination)

  /**
   * Nothing is read from the handle, since the graph declares no arguments.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle) {
  }

  /**
   * Ignores the bundle, null included, just as the handle variant does.
   */
  public override fun argsFrom(bundle: Bundle?) {}

  public override val baseRoute: String
    get() = route

  public override val defaultStartArgs: Unit
    get() = Unit

  public override val arguments: List<NamedNavArgument>
    get() = emptyList()

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val nestedNavGraphs: List<NestedNavGraphSpec<*, *>>
    get() = emptyList()

  /**
   * Built from the start screen's route string rather than the graph's own route, unlike the
   * directions that the invoke overloads return.
   */
  public override val defaultStartDirection: DestinationRoute = DestinationRoute(startRoute.route)

  public override val defaultTransitions: RootNavGraphDefaultAnimations = DefaultTransitions

  /**
   * Returns the object itself as the direction, whose route is "plp/plp"; the Unit argument is
   * unused.
   */
  public override operator fun invoke(navArgs: Unit): DestinationRoute = this

  public override operator fun invoke(): DestinationRoute = this

  /**
   * With no graph arguments there is nothing to require, so this and the other requireGraphArgs
   * overloads return without checking or throwing.
   */
  public override fun requireGraphArgs(savedStateHandle: SavedStateHandle) {
  }

  public override fun requireGraphArgs(backStackEntry: NavBackStackEntry) {
  }

  public override fun argsFrom(backStackEntry: NavBackStackEntry) {
  }

  public override fun requireGraphArgs(bundle: Bundle?) {
  }

  public override fun toString(): String = "PlpGraph"
}
