/*
 * Describes a navigation host graph at "pdp/size_guides_bottom_sheet" whose arguments are
 * SkuSizeData and whose three destinations start at LoadingDestination. Reading the arguments and
 * listing them are both handed to the start route, so the graph carries exactly the arguments
 * LoadingDestination declares. Sample data from PreviewData supplies the default start arguments,
 * and the default start direction is built from them once, at object initialization.
 */
package com.ramcosta.composedestinations.generated.pdp.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions
import com.raltevo.android.vhbuildertools.legacysizeguide.LoadingDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuideDestination
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuidesDestination
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedNavHostGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import com.raltevo.android.vhbuildertools.sizeguide5.PreviewData
import com.raltevo.android.vhbuildertools.sizeguide5.SkuSizeData
import androidx.navigation.NamedNavArgument

@Keep
public object SizeGuidesBottomSheetGraph : TypedNavHostGraphSpec<SkuSizeData> {
  public override val route: String = "pdp/size_guides_bottom_sheet"


  /**
   * Typed with SkuSizeData, the start route fixes the graph's argument type, and argsFrom,
   * arguments and defaultStartDirection all go through it.
   */
  public override val startRoute: TypedRoute<SkuSizeData> = LoadingDestination



  public override val destinations: List<TypedDestinationSpec<*>>
    get() = listOf(LoadingDestination, SizeGuideDestination, SizeGuidesDestination)

  /**
   * Parses through the start route, so the handle needs the keys LoadingDestination declares; a
   * null result stays null through the nullable cast.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle): SkuSizeData? =
      startRoute.argsFrom(savedStateHandle) as SkuSizeData?

  @Suppress("UNCHECKED_CAST")
  public override fun argsFrom(bundle: Bundle?): SkuSizeData? =
      startRoute.argsFrom(bundle) as SkuSizeData?

  public override val baseRoute: String
    get() = route

  /**
   * Must stay declared above defaultStartDirection, because object properties initialize top to
   * bottom and that property reads this one.
   */
  public override val defaultStartArgs: SkuSizeData = PreviewData.sample

  public override val arguments: List<NamedNavArgument>
    get() = startRoute.arguments

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  public override val nestedNavGraphs: List<TypedNavGraphSpec<*, *>>
    get() = emptyList()

  /**
   * Computed once when the object is created, from the start route and the start arguments.
   */
  public override val defaultStartDirection: Direction = startRoute(defaultStartArgs)

  public override val defaultTransitions: NavHostAnimatedDestinationStyle = DefaultFadingTransitions

  public override fun toString(): String = "SizeGuidesBottomSheetGraph"
}
