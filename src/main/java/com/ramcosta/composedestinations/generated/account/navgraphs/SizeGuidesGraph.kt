/*
 * Describes a navigation graph that takes no arguments, starts at SizeGuidesScreenDestination and
 * holds two destinations, with no deep links or nested graphs. Because the argument type is Unit,
 * the graph object serves as its own Direction, and each argsFrom and requireGraphArgs overload
 * reads nothing and returns Unit.
 */
package com.ramcosta.composedestinations.generated.account.navgraphs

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
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuideDestination
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuidesScreenDestination

/**
 * Kept by name so the object survives shrinking; toString also returns this fixed name.
 * The size guides list (start) and the details of one size guide.
 */
@Keep
public object SizeGuidesGraph : DirectionNavHostGraphSpec {

  public override val startRoute: TypedRoute<Unit> = SizeGuidesScreenDestination

  /**
   * Built from startRoute, which Kotlin initializes first because it is declared above; moving
   * this line above startRoute would read it before it is set.
   */
  public override val defaultStartDirection: Direction = Direction(startRoute.route)

  public override val defaultTransitions: NavHostAnimatedDestinationStyle = DefaultFadingTransitions

  public override val route: String = "account/size_guides"

  /**
   * Route has no argument placeholders, so the base route and the full route are the same string.
   */
  public override val baseRoute: String
    get() = route

  public override val defaultStartArgs: Unit
    get() = Unit

  public override val arguments: List<NamedNavArgument>
    get() = emptyList()

  /**
   * Lists the start destination too, next to SizeGuideDestination.
   */
  public override val destinations: List<TypedDestinationSpec<*>>
    get() = listOf(SizeGuideDestination, SizeGuidesScreenDestination)

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val nestedNavGraphs: List<TypedNavGraphSpec<*, *>>
    get() = emptyList()

  // The graph has no arguments, so it is its own direction.
  public override operator fun invoke(navArgs: Unit): Direction = this

  public override operator fun invoke(): Direction = this

  /**
   * There are no arguments, so the handle, bundle and back stack entry are never read, and a null
   * bundle is handled the same way.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle) {}

  public override fun argsFrom(bundle: Bundle?) {}

  public override fun argsFrom(backStackEntry: NavBackStackEntry) {}

  public override fun requireGraphArgs(savedStateHandle: SavedStateHandle) {}

  public override fun requireGraphArgs(backStackEntry: NavBackStackEntry) {}

  public override fun requireGraphArgs(bundle: Bundle?) {}

  public override fun toString(): String = "SizeGuidesGraph"
}
