package com.ramcosta.composedestinations.generated.pdp.navgraphs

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
import com.raltevo.android.vhbuildertools.legacysizeguide.ColourBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.FullSingleReviewBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.ImageGalleryDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.LegacyReviewsBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.LegacySizeGuideBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.NonComposeSizeGuideBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.PdpProductDetailsBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.PdpScreenDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.ReadAllReviewsBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.RecommendedPdpBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.ReviewSortBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.ReviewsBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeBottomSheetDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuideBottomSheetDestination
import com.raltevo.android.vhbuildertools.navspec.ArgsDestination
import com.raltevo.android.vhbuildertools.navspec.BaseDestination
import com.raltevo.android.vhbuildertools.navspec.DestinationRoute
import com.raltevo.android.vhbuildertools.navspec.NavGraphSpec
import com.raltevo.android.vhbuildertools.navspec.NestedNavGraphSpec
import com.raltevo.android.vhbuildertools.navspec.RouteSpec
import com.raltevo.android.vhbuildertools.navargs.NamedNavArgument

/**
 * Graph for the product page and its bottom sheets. It takes no arguments, so its route helpers
 * return the graph object itself.
 */
@Keep
public object PdpGraph : BaseDestination(), NavGraphSpec {

  /**
   * Product screen shown when the graph is entered without a target. It must be one of the
   * destinations.
   */
  public override val startRoute: RouteSpec = PdpScreenDestination

  /**
   * Every destination reachable inside this graph. A screen missing here cannot be navigated to
   * through it, and an entry in two graphs must keep a distinct route.
   */
  public override val destinations: List<ArgsDestination>
    get() =
      listOf(
          PdpScreenDestination,
          PdpProductDetailsBottomSheetDestination,
          RecommendedPdpBottomSheetDestination,
          ColourBottomSheetDestination,
          FullSingleReviewBottomSheetDestination,
          LegacyReviewsBottomSheetDestination,
          ReadAllReviewsBottomSheetDestination,
          ReviewsBottomSheetDestination,
          ReviewSortBottomSheetDestination,
          SizeBottomSheetDestination,
          SizeGuideBottomSheetDestination,
          LegacySizeGuideBottomSheetDestination,
          NonComposeSizeGuideBottomSheetDestination,
          ImageGalleryDestination
      )

  public override val arguments: List<NamedNavArgument>
    get() = emptyList()

  public override val nestedNavGraphs: List<NestedNavGraphSpec>
    get() = emptyList()

  /**
   * Evaluated once during init from startRoute, which therefore has to be declared earlier in the
   * object.
   */
  public override val defaultStartDirection: DestinationRoute = startDirectionOf(this)

  public override val defaultTransitions: ReviewsCallbacks = DefaultTransitions.instance

  /**
   * Unique route for this graph, matched by string navigation; renaming it breaks existing
   * callers.
   */
  public override val route: String = "pdp/pdp"

  /**
   * No graph arguments exist, so any bundle, including null, yields nothing.
   */
  public override fun argsFrom(bundle: Bundle?) {}

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  /**
   * Unit args add no path segments, so the graph object is returned as its own route.
   */
  public override operator fun invoke(navArgs: Unit): DestinationRoute = this

  public override val defaultStartArgs: Unit
    get() = Unit

  /**
   * Equals route because there are no argument placeholders.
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

  /**
   * Bundle may be null; the graph has no required args to enforce.
   */
  public override fun requireGraphArgs(bundle: Bundle?) {
    bindBundle(bundle)
  }

  public override fun toString(): String = "PdpGraph"
}
