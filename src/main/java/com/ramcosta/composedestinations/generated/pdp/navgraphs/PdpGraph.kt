/*
 * Describes the product detail navigation graph, which opens on the product screen and also lists
 * thirteen other destinations. It has no arguments and no nested graphs. Its argsFrom and
 * requireGraphArgs overloads are empty Unit functions, and both invoke overloads return the object
 * itself as a direction with route pdp/pdp. The default start direction instead points at the
 * product screen's own route.
 */
package com.ramcosta.composedestinations.generated.pdp.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle as ReviewsCallbacks
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions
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
import com.ramcosta.composedestinations.spec.Direction as DestinationRoute
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec as NavGraphSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import androidx.navigation.NamedNavArgument

@Keep
public object PdpGraph : NavGraphSpec {

  public override val startRoute: TypedRoute<Unit> = PdpScreenDestination

  /**
   * A getter, so each read allocates a fresh list of fourteen destinations, with the start screen
   * first.
   */
  public override val destinations: List<TypedDestinationSpec<*>>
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

  public override val nestedNavGraphs: List<TypedNavGraphSpec<*, *>>
    get() = emptyList()

  /**
   * Built once at initialization from the product screen's route, so starting the graph lands
   * there rather than on pdp/pdp.
   */
  public override val defaultStartDirection: DestinationRoute = DestinationRoute(startRoute.route)

  public override val defaultTransitions: ReviewsCallbacks = DefaultFadingTransitions

  public override val route: String = "pdp/pdp"

  /**
   * There are no arguments to extract, so a null bundle is accepted and Unit is the only result.
   */
  public override fun argsFrom(bundle: Bundle?) {}

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  /**
   * The Unit argument is ignored, and the returned direction's route is always pdp/pdp.
   */
  public override operator fun invoke(navArgs: Unit): DestinationRoute = this

  public override val defaultStartArgs: Unit
    get() = Unit

  /**
   * Equal to route, because no arguments extend it.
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
   * Returns without checking anything, so requiring graph arguments never fails here.
   */
  public override fun requireGraphArgs(bundle: Bundle?) {
  }

  public override fun toString(): String = "PdpGraph"
}
