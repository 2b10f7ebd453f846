package com.ramcosta.composedestinations.generated.plp.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.animations.RootNavGraphDefaultAnimations
import com.raltevo.android.vhbuildertools.navspec.ArgsDestination
import com.raltevo.android.vhbuildertools.navspec.BaseDestination
import com.raltevo.android.vhbuildertools.navspec.DestinationRoute
import com.raltevo.android.vhbuildertools.navspec.NavGraphSpec
import com.raltevo.android.vhbuildertools.navspec.NestedNavGraphSpec
import com.raltevo.android.vhbuildertools.navspec.RouteSpec
import com.raltevo.android.vhbuildertools.navutils.clearHandleArgs
import com.raltevo.android.vhbuildertools.navutils.defaultDirectionFor
import com.raltevo.android.vhbuildertools.plp.NavigationEventA
import com.raltevo.android.vhbuildertools.plp.NavigationEventB
import com.raltevo.android.vhbuildertools.plp.PlpDestination
import com.raltevo.android.vhbuildertools.transitions.DefaultTransitions
import androidx.navigation.NamedNavArgument

/**
 * Kept so shrinking tools leave the graph object in place; the product list graph takes no
 * arguments.
 */
@Keep
public object PlpGraph : BaseDestination(), NavGraphSpec {
  public override val route: String = "plp/plp"


  public override val startRoute: RouteSpec = PlpDestination



  /**
   * Both navigation event destinations belong to this graph, so they are reached from the product
   * list screen.
   */
  public override val destinations: List<ArgsDestination>
    get() = listOf(PlpDestination, NavigationEventB, NavigationEventA)

  /**
   * Navigation arguments left in the handle are cleared rather than read, since the graph declares
   * none.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle) {
    clearHandleArgs(savedStateHandle)
  }

  /**
   * A bundle holds nothing for this graph, so it is ignored, even when null.
   */
  public override fun argsFrom(bundle: Bundle?) {}

  public override val baseRoute: String
    get() = route

  /**
   * Unit means the default direction needs no argument values.
   */
  public override val defaultStartArgs: Unit
    get() = Unit

  public override val arguments: List<NamedNavArgument>
    get() = emptyList()

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val nestedNavGraphs: List<NestedNavGraphSpec>
    get() = emptyList()

  /**
   * Computed once at object creation from a route with no argument placeholders.
   */
  public override val defaultStartDirection: DestinationRoute = defaultDirectionFor(this)

  public override val defaultTransitions: RootNavGraphDefaultAnimations = DefaultTransitions

  public override fun toString(): String = "PlpGraph"
}
