/*
 * Renders a single feature slot for a navigation destination by calling
 * FeatureHost.navigateFeature with position fixed at 0. The stored controller, feature map, config
 * mode and callbacks are passed through unchanged on every composition.
 */
package com.raltevo.android.vhbuildertools.offers

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.raltevo.android.vhbuildertools.featureoffer.FeatureHost
import com.raltevo.android.vhbuildertools.navigation.NavigationController
import com.raltevo.android.vhbuildertools.uievent.UiEvent

import com.raltetia.core.models.PartnerAppConfigMode

internal class FeatureDestination(
    private val featureHost: Feature,
    private val navController: NavigationController,
    private val features: Map<Class<out Feature>, Feature>,
    private val partnerAppConfigMode: PartnerAppConfigMode,
    private val onFeatureDone: (Boolean) -> Unit,
    private val onEvent: (UiEvent) -> Unit
) {

    /**
     * featureHost must actually be a FeatureHost, because any other Feature makes the cast throw
     * ClassCastException when this is composed.
     */
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) =
        (this.featureHost as FeatureHost).navigateFeature(
            navController = navController,
            features = features,
            partnerAppConfigMode = partnerAppConfigMode,
            backStackEntry = backStackEntry,
            position = 0,
            onFeatureDone = onFeatureDone,
            onEvent = onEvent
        )
}
