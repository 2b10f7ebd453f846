/*
 * Renders the marketing offer screen for one offer, either from an offer id passed in directly or
 * from a navigation back stack entry. Both methods read the repositories, dependencies and plugin
 * id from composition locals and build a DiagnosticsComponent for that offer. They register that
 * component's provider as the factory for MarketingOfferViewModel inside FeatureProvider. The
 * screen then gets its view model through assistedViewModel and reports completion and UI events
 * back through the caller's callbacks.
 */
package com.raltevo.android.vhbuildertools.featureoffer

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import com.raltevo.android.vhbuildertools.diagnostics2.DiagnosticsComponent
import com.raltevo.android.vhbuildertools.di.AssistedViewModelFactory
import com.raltevo.android.vhbuildertools.di.LocalPluginId
import com.raltevo.android.vhbuildertools.di.LocalRoktDependencies
import com.raltevo.android.vhbuildertools.featurecore.Feature
import com.raltevo.android.vhbuildertools.featureflow.MarketingOfferScreen
import com.raltevo.android.vhbuildertools.featureflow.MarketingOfferViewModel
import com.raltevo.android.vhbuildertools.featureui.FeatureComposable
import com.raltevo.android.vhbuildertools.injection.assistedViewModel
import com.raltevo.android.vhbuildertools.repositories.LocalDiagnosticsRepositories
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.v7.b0
import com.raltevo.android.vhbuildertools.viewmodelprovider.FeatureProvider
import com.raltetia.core.models.PartnerAppConfigMode

/**
 * Holds no state of its own; each call builds its dependency graph from the composition locals in
 * effect where it is called.
 */
class FeatureHost : FeatureComposable() {

    @Composable
    fun showFeature(
        offerId: Int,
        partnerAppConfigMode: PartnerAppConfigMode,
        onFeatureDone: (Boolean) -> Unit,
        onEventSent: (UiEvent) -> Unit
    ) {
        val repositories = LocalDiagnosticsRepositories.current
        val roktDependencies = LocalRoktDependencies.current
        val pluginId = LocalPluginId.current
        val di = DiagnosticsComponent(
            repositories,
            roktDependencies,
            offerId,
            pluginId,
        )
        // The map has a single entry, pairing MarketingOfferViewModel with the provider of a
        // component built for this offerId and pluginId.
        FeatureProvider(
            viewModelFactory = AssistedViewModelFactory(
                mapOf(MarketingOfferViewModel::class.java to di.componentProvider)
            ),
        ) {
            // The view model is scoped to the current store owner; nothing is shown without one.
            if (LocalViewModelStoreOwner.current != null) {
                // The key is built from pluginId and offerId, so recomposing with the same pair
                // asks the store owner for the same stored view model instead of a new one.
                MarketingOfferScreen(
                    viewModel = assistedViewModel(key = pluginId + offerId),
                    partnerAppConfigMode = partnerAppConfigMode,
                    onFeatureDone = { onFeatureDone(it) },
                    onEventSent = { onEventSent(it) }
                )
            }
        }
    }

    /**
     * Follows the same flow as showFeature, except that the offer id is taken from the back stack
     * entry's arguments.
     */
    @Composable
    fun navigateFeature(
        navController: b0,
        features: Map<Class<out Feature>, Feature>,
        partnerAppConfigMode: PartnerAppConfigMode,
        backStackEntry: NavBackStackEntry,
        position: Int,
        onFeatureDone: (Boolean) -> Unit,
        onEventSent: (UiEvent) -> Unit
    ) {
        val repositories = LocalDiagnosticsRepositories.current
        val roktDependencies = LocalRoktDependencies.current
        val pluginId = LocalPluginId.current
        // The offer shown is the one passed in the navigation arguments, shifted by the position.
        val offerId =
            backStackEntry.arguments?.getInt("offerId")!! + position
        // offerId here already includes the position offset, so an argument of 4 with position 1
        // gives 5 for both the component and the view model key. If the arguments bundle is null,
        // the !! above throws. If the bundle lacks the key, getInt returns 0, so the offer id is
        // just the position.
        val di = DiagnosticsComponent(
            repositories,
            roktDependencies,
            offerId,
            pluginId,
        )
        FeatureProvider(
            viewModelFactory = AssistedViewModelFactory(
                mapOf(MarketingOfferViewModel::class.java to di.componentProvider)
            ),
        ) {
            // The view model is scoped to the current store owner; nothing is shown without one.
            if (LocalViewModelStoreOwner.current != null) {
                MarketingOfferScreen(
                    viewModel = assistedViewModel(key = pluginId + offerId),
                    partnerAppConfigMode = partnerAppConfigMode,
                    onFeatureDone = { onFeatureDone(it) },
                    onEventSent = { event -> onEventSent(event) }
                )
            }
        }
    }
}
