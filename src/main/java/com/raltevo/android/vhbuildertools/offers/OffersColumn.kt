/*
 * Stacks viewableOffers feature slots vertically inside a Column. Each slot is composed with
 * FeatureHost.navigateFeature, using the same controller, feature map, config mode, back stack
 * entry and callbacks, and differing only by position.
 */
package com.raltevo.android.vhbuildertools.offers

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

import com.raltevo.android.vhbuildertools.featureoffer.FeatureHost
import com.raltevo.android.vhbuildertools.navigation.NavigationController
import com.raltevo.android.vhbuildertools.uievent.UiEvent

import com.raltetia.core.models.PartnerAppConfigMode

internal class OffersColumn(
    private val viewableOffers: Int,
    private val featureHost: Feature,
    private val navController: NavigationController,
    private val features: Map<Class<out Feature>, Feature>,
    private val partnerAppConfigMode: PartnerAppConfigMode,
    private val onFeatureDone: (Boolean) -> Unit,
    private val onEvent: (UiEvent) -> Unit
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) =
        Column {
            // Positions run from 0 to viewableOffers minus 1, so 3 gives slots 0, 1 and 2, and
            // zero or a negative count leaves the Column empty. Every slot shares onFeatureDone,
            // which receives only a Boolean and no position. The cast below throws if featureHost
            // is not a FeatureHost.
            for (position in 0 until viewableOffers) {
                (featureHost as FeatureHost).navigateFeature(
                    navController = navController,
                    features = features,
                    partnerAppConfigMode = partnerAppConfigMode,
                    backStackEntry = backStackEntry,
                    position = position,
                    onFeatureDone = onFeatureDone,
                    onEvent = onEvent
                )
            }
        }
}
