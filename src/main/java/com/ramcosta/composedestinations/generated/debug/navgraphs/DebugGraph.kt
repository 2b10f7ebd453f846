package com.ramcosta.composedestinations.generated.debug.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.navstyle.ReviewsCallbacks
import com.raltevo.android.vhbuildertools.navtransitions.DefaultTransitions
import com.raltevo.android.vhbuildertools.navutils.bindBundle
import com.raltevo.android.vhbuildertools.navutils.bindNavBackStack
import com.raltevo.android.vhbuildertools.navutils.bindSavedStateHandle
import com.raltevo.android.vhbuildertools.navutils.clearSavedState
import com.raltevo.android.vhbuildertools.navutils.resolveNavArgs
import com.raltevo.android.vhbuildertools.navutils.startDirectionOf
import com.raltevo.android.vhbuildertools.navspec.ArgsDestination
import com.raltevo.android.vhbuildertools.navspec.BaseDestination
import com.raltevo.android.vhbuildertools.navspec.DestinationRoute
import com.raltevo.android.vhbuildertools.navspec.NavGraphSpec
import com.raltevo.android.vhbuildertools.navspec.NestedNavGraphSpec
import com.raltevo.android.vhbuildertools.navspec.RouteSpec
import com.raltevo.android.vhbuildertools.debugscreens.DebugAnalyticsScreenDestination
import com.raltevo.android.vhbuildertools.debugscreens.DebugUtilsScreenDestination
import com.raltevo.android.vhbuildertools.navargs.NamedNavArgument

/**
 * Navigation graph with no arguments of its own. Every route helper returns the graph object
 * itself, since there is nothing to encode.
 */
@Keep
public object DebugGraph : BaseDestination(), NavGraphSpec {

  /**
   * Entering the graph without a target lands here. The route must also appear in destinations.
   */
  public override val startRoute: RouteSpec = DebugUtilsScreenDestination

  public override val destinations: List<ArgsDestination>
    get() = listOf(DebugUtilsScreenDestination, DebugAnalyticsScreenDestination)

  public override val arguments: List<NamedNavArgument>
    get() = emptyList()

  public override val nestedNavGraphs: List<NestedNavGraphSpec>
    get() = emptyList()

  /**
   * Computed once from startRoute, so startRoute must be initialized above this line.
   */
  public override val defaultStartDirection: DestinationRoute = startDirectionOf(this)

  public override val defaultTransitions: ReviewsCallbacks = DefaultTransitions.instance

  /**
   * Unique route for this graph; changing it breaks any saved or typed routes that point at it.
   */
  public override val route: String = "debug/debug"

  /**
   * The graph takes no arguments, so there is nothing to read from the bundle.
   */
  public override fun argsFrom(bundle: Bundle?) {}

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  /**
   * Unit args add nothing to the route, so the graph object is the route.
   */
  public override operator fun invoke(navArgs: Unit): DestinationRoute = this

  public override val defaultStartArgs: Unit
    get() = Unit

  /**
   * Same as route, because no argument placeholders are appended.
   */
  public override val baseRoute: String
    get() = route

  public override operator fun invoke(): DestinationRoute = this

  public override fun requireGraphArgs(savedStateHandle: SavedStateHandle) {
    bindSavedStateHandle(savedStateHandle)
  }

  public override fun argsFrom(savedStateHandle: SavedStateHandle) {
    clearSavedState(savedStateHandle)
  }

  public override fun requireGraphArgs(backStackEntry: NavBackStackEntry) {
    bindNavBackStack(backStackEntry)
  }

  public override fun argsFrom(backStackEntry: NavBackStackEntry) {
    resolveNavArgs(backStackEntry)
  }

  public override fun requireGraphArgs(bundle: Bundle?) {
    bindBundle(bundle)
  }

  public override fun toString(): String = "DebugGraph"
}
