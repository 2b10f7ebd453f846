/*
 * Renders an item list container by checking its concrete ui model type and handing it to the
 * OneByOne, Carousel or Grouped composable. Every other argument is passed through unchanged,
 * including window size, breakpoint index, sdk state, component state, the event callback and the
 * modifier. Layout and event handling are therefore left to the chosen composable.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.CarouselUiModel
import com.raltevo.android.vhbuildertools.uimodel.GroupedUiModel
import com.raltevo.android.vhbuildertools.uimodel.ItemListContainer
import com.raltevo.android.vhbuildertools.uimodel.OneByOneUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel

@Composable
@JvmName("DistributionComponent_S8JMNoI")
fun DistributionComponent(
    uiModel: ItemListContainer,
    windowSize: Long,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ResponsiveUiModel,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // The smart cast in each branch lets the specific model type reach its composable; a container
    // matching none of the three branches emits nothing.
    when (uiModel) {
        is OneByOneUiModel -> OneByOne(
            uiModel = uiModel,
            windowSize = windowSize,
            breakpointIndex = breakpointIndex,
            sdkState = sdkState,
            componentState = componentState,
            onEventSent = onEventSent,
            modifier = modifier
        )

        is CarouselUiModel -> Carousel(
            uiModel = uiModel,
            windowSize = windowSize,
            breakpointIndex = breakpointIndex,
            sdkState = sdkState,
            componentState = componentState,
            onEventSent = onEventSent,
            modifier = modifier
        )

        is GroupedUiModel -> Grouped(
            uiModel = uiModel,
            windowSize = windowSize,
            breakpointIndex = breakpointIndex,
            sdkState = sdkState,
            componentState = componentState,
            onEventSent = onEventSent,
            modifier = modifier
        )
    }
}
