/*
 * Describes a navigation graph that takes no arguments, holds the debug utilities and debug
 * analytics screens, and opens on the utilities screen. The object is its own direction: both
 * invoke overloads hand back the object, so navigating to it targets route debug/debug.
 * defaultStartDirection instead points at the start screen's route. Because the argument type is
 * Unit, every argsFrom and requireGraphArgs overload returns without reading its input, whether
 * that input is a bundle (null included), a saved state handle or a back stack entry.
 */
package com.ramcosta.composedestinations.generated.debug.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle as ReviewsCallbacks
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions as DefaultTransitions
import com.ramcosta.composedestinations.spec.TypedDestinationSpec as ArgsDestination
import com.ramcosta.composedestinations.spec.BaseRoute as BaseDestination
import com.ramcosta.composedestinations.spec.Direction as DestinationRoute
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec as NavGraphSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec as NestedNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute as RouteSpec
import com.raltevo.android.vhbuildertools.debugscreens.DebugAnalyticsScreenDestination
import com.raltevo.android.vhbuildertools.debugscreens.DebugUtilsScreenDestination
import androidx.navigation.NamedNavArgument

@Keep
public object DebugGraph : BaseDestination(), NavGraphSpec {

  /**
   * The start route is typed on Unit, which matches the Unit-typed invoke and defaultStartArgs
   * below.
   */
  public override val startRoute: RouteSpec<Unit> = DebugUtilsScreenDestination

  public override val destinations: List<ArgsDestination<*>>
    get() = listOf(DebugUtilsScreenDestination, DebugAnalyticsScreenDestination)

  public override val arguments: List<NamedNavArgument>
    get() = emptyList()

  public override val nestedNavGraphs: List<NestedNavGraphSpec<*, *>>
    get() = emptyList()

  /**
   * Evaluated once at initialization from startRoute, so it holds the utilities screen's route
   * rather than debug/debug.
   */
  public override val defaultStartDirection: DestinationRoute = DestinationRoute(startRoute.route)

  public override val defaultTransitions: ReviewsCallbacks = DefaultTransitions

  public override val route: String = "debug/debug"

  public override fun argsFrom(bundle: Bundle?) {}

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override operator fun invoke(navArgs: Unit): DestinationRoute = this

  public override val defaultStartArgs: Unit
    get() = Unit

  /**
   * Same as route, since no argument suffix is added to it.
   */
  public override val baseRoute: String
    get() = route

  public override operator fun invoke(): DestinationRoute = this

  public override fun requireGraphArgs(savedStateHandle: SavedStateHandle) {
  }

  public override fun argsFrom(savedStateHandle: SavedStateHandle) {
  }

  public override fun requireGraphArgs(backStackEntry: NavBackStackEntry) {
  }

  public override fun argsFrom(backStackEntry: NavBackStackEntry) {
  }

  /**
   * With no arguments to check, this never throws.
   */
  public override fun requireGraphArgs(bundle: Bundle?) {
  }

  public override fun toString(): String = "DebugGraph"
}
