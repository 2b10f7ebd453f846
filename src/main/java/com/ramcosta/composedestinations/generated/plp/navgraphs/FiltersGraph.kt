/*
 * Describes the argument-free navigation graph at "plp/filters", which starts at
 * FiltersDestination and also holds FilterMapper, with no deep links or nested graphs. Its
 * argument hooks read nothing and its start arguments are Unit, so entering it needs no data. The
 * default start direction is derived once, at initialization, by handing the object itself to
 * defaultDirectionFor.
 */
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
import com.raltevo.android.vhbuildertools.plp.FilterMapper
import com.raltevo.android.vhbuildertools.plp.FiltersDestination
import com.raltevo.android.vhbuildertools.transitions.DefaultTransitions
import androidx.navigation.NamedNavArgument

@Keep
public object FiltersGraph : BaseDestination(), NavGraphSpec {
  public override val route: String = "plp/filters"


  public override val startRoute: RouteSpec = FiltersDestination



  public override val destinations: List<ArgsDestination>
    get() = listOf(FiltersDestination, FilterMapper)

  /**
   * With no arguments of its own, the graph reads nothing from the handle and leaves its
   * navigation arguments in place.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle) {}

  /**
   * Like the handle variant, this ignores the bundle, so a null bundle is accepted.
   */
  public override fun argsFrom(bundle: Bundle?) {}

  public override val baseRoute: String
    get() = route

  /**
   * Unit because the graph declares no arguments, which matches the empty arguments list below.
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
   * Runs while the object initializes; route and startRoute, declared above, are already set, and
   * the getter-backed members return fixed values whenever they are read.
   */
  public override val defaultStartDirection: DestinationRoute = defaultDirectionFor(this)

  public override val defaultTransitions: RootNavGraphDefaultAnimations = DefaultTransitions

  public override fun toString(): String = "FiltersGraph"
}
