package com.ramcosta.composedestinations.generated.onboarding.navgraphs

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
import com.raltevo.android.vhbuildertools.navspec.ArgsDestination
import com.raltevo.android.vhbuildertools.navspec.BaseDestination
import com.raltevo.android.vhbuildertools.navspec.DestinationRoute
import com.raltevo.android.vhbuildertools.navspec.NavGraphSpec
import com.raltevo.android.vhbuildertools.navspec.NestedNavGraphSpec
import com.raltevo.android.vhbuildertools.navspec.RouteSpec
import com.raltevo.android.vhbuildertools.onboardingnav.GoogleConsentModeRequestScreenDestination
import com.raltevo.android.vhbuildertools.onboardingnav.NotificationPermissionRequestScreenDestination
import com.raltevo.android.vhbuildertools.onboardingnav.OnboardingScreenDestination
import com.raltevo.android.vhbuildertools.navargs.NamedNavArgument

/**
 * Navigation graph for the onboarding screens; it takes no arguments, so its route helpers return
 * the graph object itself.
 */
@Keep
public object OnboardingGraph : BaseDestination(), NavGraphSpec {

  /**
   * Entering the graph shows this screen first. It is listed in destinations, which the start
   * route must be.
   */
  public override val startRoute: RouteSpec = OnboardingScreenDestination

  /**
   * Order here is only the listing order; the start screen comes from startRoute, not from the
   * first entry.
   */
  public override val destinations: List<ArgsDestination>
    get() =
      listOf(
          NotificationPermissionRequestScreenDestination,
          OnboardingScreenDestination,
          GoogleConsentModeRequestScreenDestination
      )

  public override val arguments: List<NamedNavArgument>
    get() = emptyList()

  public override val nestedNavGraphs: List<NestedNavGraphSpec>
    get() = emptyList()

  /**
   * Read once from startRoute during object init, so it must stay declared after startRoute.
   */
  public override val defaultStartDirection: DestinationRoute = startDirectionOf(this)

  public override val defaultTransitions: ReviewsCallbacks = DefaultTransitions.instance

  /**
   * Unique route for this graph; changing it breaks callers that navigate by the string.
   */
  public override val route: String = "onboarding/onboarding"

  /**
   * No graph arguments, so a null or empty bundle is fine and nothing is returned.
   */
  public override fun argsFrom(bundle: Bundle?) {}

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  /**
   * Unit args contribute nothing, so the graph itself serves as the route.
   */
  public override operator fun invoke(navArgs: Unit): DestinationRoute = this

  public override val defaultStartArgs: Unit
    get() = Unit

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

  public override fun requireGraphArgs(bundle: Bundle?) {
    bindBundle(bundle)
  }

  public override fun toString(): String = "OnboardingGraph"
}
