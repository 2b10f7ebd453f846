/*
 * Runs as a suspend block that collects the view model's effect flow, handing each emitted
 * FeatureAction to a FeatureActionCollector built from the two callbacks.
 */
package com.raltevo.android.vhbuildertools.featureflow

import com.raltevo.android.vhbuildertools.uievent.UiEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

internal class FeatureEffectCollector(
    private val viewModel: MarketingOfferViewModel,
    private val onFeatureDone: (shouldClose: Boolean) -> Unit,
    private val onEvent: (UiEvent) -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect() suspends until the flow ends or the coroutine is cancelled.
        viewModel.effect
            .onEach(
                FeatureActionCollector(
                    onFeatureDone = onFeatureDone,
                    onEvent = onEvent
                )
            )
            .collect()
    }
}
