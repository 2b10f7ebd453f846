package com.ramcosta.composedestinations.generated.wishlist.navgraphs

import androidx.annotation.Keep
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.navargs.NamedNavArgument
import com.raltevo.android.vhbuildertools.navspec.ArgsDestination
import com.raltevo.android.vhbuildertools.navspec.BaseDestination
import com.raltevo.android.vhbuildertools.navspec.DestinationRoute
import com.raltevo.android.vhbuildertools.navspec.NavGraphSpec
import com.raltevo.android.vhbuildertools.navspec.NestedNavGraphSpec
import com.raltevo.android.vhbuildertools.navspec.RouteSpec
import com.raltevo.android.vhbuildertools.navstyle.ReviewsCallbacks
import com.raltevo.android.vhbuildertools.navstyledefaults.DefaultTransitions
import com.raltevo.android.vhbuildertools.navutil.defaultStartDirectionOf
import com.raltevo.android.vhbuildertools.wishlist2.WishlistScreenDestination

/**
 * Kept so that shrinking does not strip or rename this graph object.
 */
@Keep
public object WishlistGraph : BaseDestination(), NavGraphSpec {
  /**
   * The single destination is also the start, so the graph always opens on the wishlist screen.
   */
  public override val startRoute: RouteSpec = WishlistScreenDestination

  /**
   * Computed from this object during init, after startRoute above is assigned.
   */
  public override val defaultStartDirection: DestinationRoute = defaultStartDirectionOf(WishlistGraph)

  public override val defaultTransitions: ReviewsCallbacks = DefaultTransitions

  /**
   * Route string identifies the graph; other code navigating by it breaks if it changes.
   */
  public override val route: String = "wishlist/wishlist"

  public override val baseRoute: String
    get() = route

  public override val defaultStartArgs: Unit
    get() = Unit

  public override val arguments: List<NamedNavArgument>
    get() = emptyList()

  /**
   * A fresh list on every read, holding only the start destination.
   */
  public override val destinations: List<ArgsDestination>
    get() = listOf(WishlistScreenDestination)

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val nestedNavGraphs: List<NestedNavGraphSpec>
    get() = emptyList()

  public override fun toString(): String = "WishlistGraph"
}
