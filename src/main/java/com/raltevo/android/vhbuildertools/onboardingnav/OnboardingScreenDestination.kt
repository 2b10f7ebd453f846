/*
 * Defines the argument-free onboarding destination. Its route is the base route alone, argsFrom
 * returns Unit from any source, and Content shows OnboardingScreen with the scope's navigator.
 */
package com.raltevo.android.vhbuildertools.onboardingnav

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.raltevo.android.vhbuildertools.onboarding.OnboardingScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/**
 * Argument-free destination that also implements Direction, so the object itself can be
 * navigated to.
 */
public object OnboardingScreenDestination : TypedDestinationSpec<Unit>, Direction {
    override val style: DestinationStyle = DestinationStyle.Default

    override val baseRoute: String = "onboarding/onboarding_screen"

    /**
     * With no placeholders the template equals baseRoute, which is what lets invoke return the
     * object itself.
     */
    override val route: String = "$baseRoute"

    override val arguments: List<NamedNavArgument> = listOf()

    override val deepLinks: List<NavDeepLink> = listOf()

    // Without arguments this destination is its own route.
    override fun invoke(navArgs: Unit): Direction {
        return this
    }

    /**
     * There is nothing to read, so both argsFrom overloads ignore their input and cannot fail on a
     * missing value.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): Unit {
        return
    }

    override fun argsFrom(bundle: Bundle?): Unit {
        return
    }

    @Composable
    override fun DestinationScope<Unit>.Content() {
        OnboardingScreen(navigator = destinationsNavigator)
    }

    /**
     * Gives a fixed name wherever the destination is printed.
     */
    override fun toString(): String = "OnboardingScreenDestination"
}
