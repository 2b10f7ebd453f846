package com.ramcosta.composedestinations.generated.shop.navgraphs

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
import com.raltevo.android.vhbuildertools.shopdestinations.ShopScreenDestination
import com.raltevo.android.vhbuildertools.shopdestinations.ShopSubcategoryScreenDestination

/**
 * Kept so that shrinking does not strip or rename this graph object, which is looked up as a
 * singleton.
 */
@Keep
public object ShopGraph : BaseDestination(), NavGraphSpec {
  /**
   * The graph opens on the shop screen, which must also appear in destinations below.
   */
  public override val startRoute: RouteSpec = ShopScreenDestination

  /**
   * Derived from this object itself, so it depends on startRoute being set first in declaration
   * order.
   */
  public override val defaultStartDirection: DestinationRoute = defaultStartDirectionOf(ShopGraph)

  public override val defaultTransitions: ReviewsCallbacks = DefaultTransitions

  /**
   * Route string identifies the graph; changing it changes every navigation path into the shop.
   */
  public override val route: String = "shop/shop"

  public override val baseRoute: String
    get() = route

  public override val defaultStartArgs: Unit
    get() = Unit

  public override val arguments: List<NamedNavArgument>
    get() = emptyList()

  /**
   * A new list is built on each read; order and membership decide which screens this graph
   * registers.
   */
  public override val destinations: List<ArgsDestination>
    get() = listOf(ShopScreenDestination,
      ShopSubcategoryScreenDestination)

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val nestedNavGraphs: List<NestedNavGraphSpec>
    get() = emptyList()

  public override fun toString(): String = "ShopGraph"
}
