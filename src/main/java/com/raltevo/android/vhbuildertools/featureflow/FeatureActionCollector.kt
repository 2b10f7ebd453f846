/*
 * Maps each FeatureAction to a caller callback: completion calls onFeatureDone, and URL or
 * response selections are rewrapped as UiEvents and passed to onEvent.
 */
package com.raltevo.android.vhbuildertools.featureflow

import com.raltevo.android.vhbuildertools.uievent.ResponseButtonSelected
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uievent.UrlSelection

internal class FeatureActionCollector(
    private val onFeatureDone: (shouldClose: Boolean) -> Unit,
    private val onEvent: (UiEvent) -> Unit
) : suspend (FeatureAction) -> Unit {
    override suspend fun invoke(value: FeatureAction) {
        // The when covers every subclass of the sealed FeatureAction, so adding a subclass without
        // a branch here fails to compile.
        when (value) {
            is FeatureAction.FeatureCompleted -> {
                // Completion always asks the caller to close; false is never passed from this
                // path.
                onFeatureDone(true)
            }

            is FeatureAction.UrlSelected -> {
                onEvent(
                    UrlSelection(
                        url = value.url,
                        linkTarget = value.linkTarget
                    )
                )
            }

            is FeatureAction.ResponseSelected -> {
                onEvent(
                    ResponseButtonSelected(
                        option = value.responseOption,
                        linkTarget = value.linkTarget
                    )
                )
            }
        }
    }
}
