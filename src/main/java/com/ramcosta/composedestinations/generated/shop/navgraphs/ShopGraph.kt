/*
 * Defines the shop navigation graph as a single object whose start screen is ShopScreenDestination
 * and which also contains ShopSubcategoryScreenDestination. The graph carries no arguments: its
 * argument type is Unit, its argument, deep link and nested graph lists are empty, and every
 * argsFrom and requireGraphArgs overload has an empty body. Because the object is itself a
 * Direction, both invoke overloads return the object, so navigating to the graph always uses its
 * fixed route.
 */
package com.ramcosta.composedestinations.generated.shop.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle as ReviewsCallbacks
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions as DefaultTransitions
import com.ramcosta.composedestinations.spec.Direction as DestinationRoute
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec as NavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec as ArgsDestination
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec as NestedNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import com.raltevo.android.vhbuildertools.shopdestinations.ShopScreenDestination
import com.raltevo.android.vhbuildertools.shopdestinations.ShopSubcategoryScreenDestination

/**
 * Keeps the object and its name through code shrinking.
 */
@Keep
public object ShopGraph : NavGraphSpec {
  public override val startRoute: TypedRoute<Unit> = ShopScreenDestination

  /**
   * Computed once from startRoute.route when the object is initialised, so this line must stay
   * below startRoute.
   */
  public override val defaultStartDirection: DestinationRoute = DestinationRoute(startRoute.route)

  public override val defaultTransitions: ReviewsCallbacks = DefaultTransitions

  public override val route: String = "shop/shop"

  public override val baseRoute: String
    get() = route

  public override val defaultStartArgs: Unit
    get() = Unit

  public override val arguments: List<NamedNavArgument>
    get() = emptyList()

  /**
   * Built anew on each read, and lists the start screen alongside the subcategory screen.
   */
  public override val destinations: List<ArgsDestination<*>>
    get() = listOf(ShopScreenDestination,
      ShopSubcategoryScreenDestination)

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val nestedNavGraphs: List<NestedNavGraphSpec<*, *>>
    get() = emptyList()

  /**
   * Ignores the Unit argument and returns this graph as its own route.
   */
  public override operator fun invoke(navArgs: Unit): DestinationRoute = this

  public override operator fun invoke(): DestinationRoute = this

  public override fun argsFrom(savedStateHandle: SavedStateHandle) {}

  public override fun argsFrom(bundle: Bundle?) {}

  public override fun argsFrom(backStackEntry: NavBackStackEntry) {}

  public override fun requireGraphArgs(savedStateHandle: SavedStateHandle) {}

  public override fun requireGraphArgs(backStackEntry: NavBackStackEntry) {}

  public override fun requireGraphArgs(bundle: Bundle?) {}

  public override fun toString(): String = "ShopGraph"
}
