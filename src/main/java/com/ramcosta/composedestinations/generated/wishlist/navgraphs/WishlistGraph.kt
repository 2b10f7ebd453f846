/*
 * Defines the wishlist navigation graph as a single object holding only WishlistScreenDestination,
 * which is also its start screen. No arguments are taken: the argument type is Unit, the argument,
 * deep link and nested graph lists are empty, and all argsFrom and requireGraphArgs overloads do
 * nothing. The object serves as its own Direction, so both invoke overloads return it and
 * navigation targets the fixed route.
 */
package com.ramcosta.composedestinations.generated.wishlist.navgraphs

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
import com.raltevo.android.vhbuildertools.wishlist2.WishlistScreenDestination

/**
 * Prevents code shrinking from removing or renaming this object.
 */
@Keep
public object WishlistGraph : NavGraphSpec {
  public override val startRoute: TypedRoute<Unit> = WishlistScreenDestination

  /**
   * Derived from startRoute during object initialisation, so it must be declared after startRoute.
   */
  public override val defaultStartDirection: DestinationRoute = DestinationRoute(startRoute.route)

  public override val defaultTransitions: ReviewsCallbacks = DefaultTransitions

  /**
   * baseRoute returns this same string, as no argument segments are added.
   */
  public override val route: String = "wishlist/wishlist"

  public override val baseRoute: String
    get() = route

  public override val defaultStartArgs: Unit
    get() = Unit

  public override val arguments: List<NamedNavArgument>
    get() = emptyList()

  public override val destinations: List<ArgsDestination<*>>
    get() = listOf(WishlistScreenDestination)

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val nestedNavGraphs: List<NestedNavGraphSpec<*, *>>
    get() = emptyList()

  /**
   * The Unit argument carries nothing, so the graph itself is returned.
   */
  public override operator fun invoke(navArgs: Unit): DestinationRoute = this

  public override operator fun invoke(): DestinationRoute = this

  public override fun argsFrom(savedStateHandle: SavedStateHandle) {}

  public override fun argsFrom(bundle: Bundle?) {}

  public override fun argsFrom(backStackEntry: NavBackStackEntry) {}

  public override fun requireGraphArgs(savedStateHandle: SavedStateHandle) {}

  public override fun requireGraphArgs(backStackEntry: NavBackStackEntry) {}

  public override fun requireGraphArgs(bundle: Bundle?) {}

  public override fun toString(): String = "WishlistGraph"
}
