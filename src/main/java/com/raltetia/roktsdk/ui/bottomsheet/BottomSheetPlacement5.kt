/*
 * Composable wrapper that renders DistributionComponent for one ItemListContainer, combining the
 * item and child modifier passed on each call with the SDK state, component state and event
 * callback captured at construction.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.ItemListContainer
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltetia.roktsdk.ui.DistributionComponent
import com.raltetia.roktsdk.ui.RoktSdkState

internal class BottomSheetPlacement5(
    private val sdkState: RoktSdkState,
    private val componentState: ResponsiveUiModel,
    private val onEventSent: (UiEvent) -> Unit,
) {
    @Composable
    operator fun invoke(item: ItemListContainer, childModifier: p) {
        // windowSize and breakpoint are read from sdkState on every call rather than stored, so
        // each render uses their values at that moment.
        DistributionComponent(
            item,
            sdkState.windowSize,
            sdkState.breakpoint,
            sdkState,
            componentState,
            onEventSent,
            childModifier,
        )
    }
}
