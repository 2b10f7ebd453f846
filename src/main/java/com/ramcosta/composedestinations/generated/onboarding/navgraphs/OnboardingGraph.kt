/*
 * Describes a navigation graph of three screens: a notification permission request, the onboarding
 * screen and a consent mode request, entered at the onboarding screen. It takes no arguments. The
 * argument type is Unit, the arguments list is empty, and every requireGraphArgs and argsFrom
 * overload returns without reading its input. Invoking the object, with or without Unit, returns
 * the object itself as the direction to navigate to.
 */
package com.ramcosta.composedestinations.generated.onboarding.navgraphs

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.animations.NavHostAnimatedDestinationStyle as ReviewsCallbacks
import com.ramcosta.composedestinations.animations.defaults.DefaultFadingTransitions
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import com.ramcosta.composedestinations.spec.Direction as DestinationRoute
import com.ramcosta.composedestinations.spec.DirectionNavHostGraphSpec as NavGraphSpec
import com.ramcosta.composedestinations.spec.TypedNavGraphSpec
import com.ramcosta.composedestinations.spec.TypedRoute
import com.raltevo.android.vhbuildertools.onboardingnav.GoogleConsentModeRequestScreenDestination
import com.raltevo.android.vhbuildertools.onboardingnav.NotificationPermissionRequestScreenDestination
import com.raltevo.android.vhbuildertools.onboardingnav.OnboardingScreenDestination
import androidx.navigation.NamedNavArgument

@Keep
public object OnboardingGraph : NavGraphSpec {

  public override val startRoute: TypedRoute<Unit> = OnboardingScreenDestination

  /**
   * Rebuilt on each access. The start screen sits second here, so list order does not decide where
   * the graph opens.
   */
  public override val destinations: List<TypedDestinationSpec<*>>
    get() =
      listOf(
          NotificationPermissionRequestScreenDestination,
          OnboardingScreenDestination,
          GoogleConsentModeRequestScreenDestination
      )

  public override val arguments: List<NamedNavArgument>
    get() = emptyList()

  public override val nestedNavGraphs: List<TypedNavGraphSpec<*, *>>
    get() = emptyList()

  /**
   * Wraps the onboarding screen's route, so starting the graph by default lands on that screen.
   */
  public override val defaultStartDirection: DestinationRoute = DestinationRoute(startRoute.route)

  public override val defaultTransitions: ReviewsCallbacks = DefaultFadingTransitions

  /**
   * baseRoute returns this same value.
   */
  public override val route: String = "onboarding/onboarding"

  public override fun argsFrom(bundle: Bundle?) {}

  public override val deepLinks: List<NavDeepLink>
    get() = emptyList()

  /**
   * The Unit argument carries nothing, so the result is the same object as the no-argument invoke
   * below.
   */
  public override operator fun invoke(navArgs: Unit): DestinationRoute = this

  public override val defaultStartArgs: Unit
    get() = Unit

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

  public override fun requireGraphArgs(bundle: Bundle?) {
  }

  public override fun toString(): String = "OnboardingGraph"
}
