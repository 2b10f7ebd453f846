/*
 * Composable entry point that turns partner-facing settings into the parameters of the internal
 * screen and forwards every callback unchanged. It derives two remembered values, a
 * millisecond-timestamp identifier and an optional color mode, then delegates all rendering and
 * event handling to RoktScreen.
 */
package com.raltetia.roktsdk

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.partnerconfig.AppColorMode
import com.raltetia.core.models.PartnerAppConfigMode
import com.raltetia.roktsdk.ui.RoktScreen

@Composable
fun RoktLayout(
    sdkTriggered: Boolean,
    viewName: String,
    modifier: Modifier = Modifier,
    attributes: Map<String, String>? = null,
    location: String? = null,
    is2Step: Boolean = false,
    fulfillmentAttributes: Map<String, String>? = null,
    config: RoktConfig? = null,
    onLoad: () -> Unit = {},
    onShouldShowLoadingIndicator: () -> Unit = {},
    onShouldHideLoadingIndicator: () -> Unit = {},
    onUnload: (reason: Rokt.UnloadReasons) -> Unit = {},
    onEventHandler: (event: Rokt.RoktEventType) -> Unit = {},
    onEvent: (event: RoktEvent) -> Unit = {}
) {
    // Timestamp taken once per composition and kept across recompositions
    val layoutId = remember { mutableStateOf(System.currentTimeMillis().toString()) }
    // Remembered without keys, so only the config passed on first composition counts; a later
    // config with another color mode has no effect here.
    val mode = remember {
        // A null config or null color mode yields a null mode, which is passed through as is.
        config?.colorMode?.let { colorMode ->
            PartnerAppConfigMode(
                when (colorMode) {
                    // Each public color mode maps one-to-one onto the matching internal value.
                    RoktConfig.ColorMode.LIGHT -> AppColorMode.LIGHT
                    RoktConfig.ColorMode.DARK -> AppColorMode.DARK
                    RoktConfig.ColorMode.SYSTEM -> AppColorMode.SYSTEM
                }
            )
        }
    }
    // The identifier is the epoch-millisecond string, so two layouts first composed in the same
    // millisecond get equal values.
    RoktScreen(
        modifier = modifier,
        sdkTriggered = sdkTriggered,
        viewName = viewName,
        timeStampedViewName = layoutId.value,
        attributes = attributes,
        location = location,
        is2Step = is2Step,
        fulfillmentAttributes = fulfillmentAttributes,
        partnerAppConfigMode = mode,
        onLoad = onLoad,
        onShouldShowLoadingIndicator = onShouldShowLoadingIndicator,
        onShouldHideLoadingIndicator = onShouldHideLoadingIndicator,
        onUnload = onUnload,
        onEventHandler = onEventHandler,
        onEvent = onEvent,
    )
}
