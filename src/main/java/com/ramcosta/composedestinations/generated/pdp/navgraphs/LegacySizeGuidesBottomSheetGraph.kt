/*
 * Describes the legacy size guides bottom sheet graph, whose arguments are the SkuSizeData of its
 * start screen, LegacyLoadingDestination. The graph borrows that screen's argument list and route
 * suffix. Its route is its base route plus whatever the start screen's route adds after the start
 * screen's own base route, and invoke builds a concrete route the same way from given data. The
 * argsFrom overloads return nullable data, while the requireGraphArgs overloads return non-null
 * data through helper functions.
 */
package com.ramcosta.composedestinations.generated.pdp.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.raltevo.android.vhbuildertools.navstyle.ReviewsCallbacks
import com.raltevo.android.vhbuildertools.navtransitions.DefaultTransitions
import com.raltevo.android.vhbuildertools.sku2.SkuPreviewDefaults
import com.raltevo.android.vhbuildertools.legacysizeguide.LegacyLoadingDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.LegacySizeGuideDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.LegacySizeGuidesDestination
import com.raltevo.android.vhbuildertools.navutils.resolveDestinationArgs
import com.raltevo.android.vhbuildertools.navutils.resolveNavBackStackArgs
import com.raltevo.android.vhbuildertools.navutils.resolveSavedStateArgs
import com.raltevo.android.vhbuildertools.navutils.routeDestination
import com.raltevo.android.vhbuildertools.navutils.startDirectionOf
import com.raltevo.android.vhbuildertools.navutils.throwMissingNavArgs
import com.raltevo.android.vhbuildertools.navspec.ArgsDestination
import com.raltevo.android.vhbuildertools.navspec.BaseDestination
import com.raltevo.android.vhbuildertools.navspec.DestinationRoute
import com.raltevo.android.vhbuildertools.navspec.NestedNavGraphSpec
import com.raltevo.android.vhbuildertools.navspec.RouteSpec
import com.raltevo.android.vhbuildertools.navspec.ScreenNavGraphSpec
import com.raltevo.android.vhbuildertools.sizeguide5.SkuSizeData
import com.raltevo.android.vhbuildertools.navargs.NamedNavArgument

@Keep
public object LegacySizeGuidesBottomSheetGraph : BaseDestination(), ScreenNavGraphSpec {

  /**
   * The route is untyped, so the argsFrom overloads below cast what it returns to SkuSizeData.
   */
  public override val startRoute: RouteSpec = LegacyLoadingDestination

  public override val destinations: List<ArgsDestination>
    get() =
      listOf(
          LegacyLoadingDestination,
          LegacySizeGuideDestination,
          LegacySizeGuidesDestination
      )

  /**
   * Read from the start screen on each access, so the graph declares exactly that screen's
   * arguments.
   */
  public override val arguments: List<NamedNavArgument>
    get() = startRoute.arguments

  public override val nestedNavGraphs: List<NestedNavGraphSpec>
    get() = emptyList()

  public override val defaultStartArgs: SkuSizeData = SkuPreviewDefaults.DEFAULT_STATE

  /**
   * Initializers run in declaration order, so startDirectionOf sees defaultStartArgs already set.
   * Moving this line above defaultStartArgs would hand it an unset value.
   */
  public override val defaultStartDirection: DestinationRoute = startDirectionOf(this)

  public override val defaultTransitions: ReviewsCallbacks = DefaultTransitions.instance

  /**
   * Example: if LegacyLoadingDestination.route were "legacy_loading/{data}" and its baseRoute
   * "legacy_loading", removePrefix leaves "/{data}", giving
   * "pdp/legacy_size_guides_bottom_sheet/{data}". If the prefix did not match, the whole start
   * route would be appended unchanged.
   */
  public override val route: String = "pdp/legacy_size_guides_bottom_sheet" +
      LegacyLoadingDestination.route.removePrefix(LegacyLoadingDestination.baseRoute)

  /**
   * The cast passes null through as null but throws ClassCastException for non-null data of
   * another type.
   */
  public override fun argsFrom(bundle: Bundle?): SkuSizeData? =
      startRoute.argsFrom(bundle) as SkuSizeData?

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  /**
   * Builds the route from baseRoute followed by the start destination's arguments for navArgs.
   */
  public override operator fun invoke(navArgs: SkuSizeData): DestinationRoute =
      routeDestination(
          baseRoute +
              LegacyLoadingDestination(navArgs).route.removePrefix(LegacyLoadingDestination.baseRoute)
      )

  /**
   * This must equal the literal prefix in route, because invoke joins it with the start screen's
   * suffix to fill in that same pattern.
   */
  public override val baseRoute: String
    get() = "pdp/legacy_size_guides_bottom_sheet"

  /**
   * The non-null result comes from resolveSavedStateArgs rather than from the argsFrom overload
   * below.
   */
  public override fun requireGraphArgs(savedStateHandle: SavedStateHandle): SkuSizeData =
      resolveSavedStateArgs(savedStateHandle)

  public override fun argsFrom(savedStateHandle: SavedStateHandle): SkuSizeData? =
      startRoute.argsFrom(savedStateHandle) as SkuSizeData?

  public override fun requireGraphArgs(backStackEntry: NavBackStackEntry): SkuSizeData =
      resolveNavBackStackArgs(backStackEntry)

  /**
   * Unlike the other two argsFrom overloads, this one reads through resolveDestinationArgs instead
   * of startRoute.
   */
  public override fun argsFrom(backStackEntry: NavBackStackEntry): SkuSizeData? =
      resolveDestinationArgs(backStackEntry)

  // Fails when the bundle holds no start route arguments
  public override fun requireGraphArgs(bundle: Bundle?): SkuSizeData =
      argsFrom(bundle) ?: throwMissingNavArgs(this)

  public override fun toString(): String = "LegacySizeGuidesBottomSheetGraph"
}
