/*
 * Shows an overlay as a modal sheet and reports its lifecycle through onEventSent: ready once laid
 * out, interacted on first touch, and dismissed on back press. Layout uses the hosting activity's
 * window size and a breakpoint index chosen from the model's breakpoint values, both held in the
 * remembered SDK state. That state is shared by the sheet and each distribution component. A
 * bundle helper reads parcelables with the lookup that matches the device's API level.
 */
package com.raltetia.roktsdk.ui.overlay

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import com.raltevo.android.vhbuildertools.navigation.NavController
import com.raltevo.android.vhbuildertools.offers.breakpointIndex
import com.raltevo.android.vhbuildertools.offers.windowSize
import com.raltevo.android.vhbuildertools.overlay.ModalSheet
import com.raltevo.android.vhbuildertools.rokt.findActivity
import com.raltevo.android.vhbuildertools.uievent.OverlayDismissed
import com.raltevo.android.vhbuildertools.uievent.OverlayInteracted
import com.raltevo.android.vhbuildertools.uievent.OverlayReady
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.OverlayUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltetia.roktsdk.ui.DistributionComponent
import com.raltetia.roktsdk.ui.rememberRoktSdkState

@OptIn(ExperimentalComposeUiApi::class)
@Composable
@Suppress("LongParameterList")
fun OverlayScreen(
    uiModel: OverlayUiModel,
    componentState: ResponsiveUiModel,
    onEventSent: (UiEvent) -> Unit,
    navController: NavController,
    modifier: Modifier = Modifier
) {
    // Each of these flags only ever goes from false to true, so each event gated on one below is
    // sent at most once.
    val isInteracted = remember { mutableStateOf(false) }
    val isInteractive = remember { mutableStateOf(false) }
    val isClosedByBackdrop = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val activityWindowSize = windowSize(findActivity(context))
    // The breakpoint index comes from the breakpoint values in their map iteration order.
    val activityBreakpoint = breakpointIndex(
        findActivity(context),
        componentState.breakpoints.values.toList()
    )
    val state = rememberRoktSdkState(activityWindowSize, activityBreakpoint, navController = navController)
    // A back press dismisses the overlay unless the backdrop has already closed it
    BackHandler(true) {
        // The backdrop's dismiss request sets this flag, and after that back presses send nothing.
        // The handler stays enabled, so back never reaches the activity's default handling.
        if (!isClosedByBackdrop.value) {
            onEventSent(OverlayDismissed)
        }
    }
    val savedModifier = modifier
        .pointerInteropFilter {
            isInteracted.value = true
            // Returning false leaves the event unconsumed, so touches still reach the sheet's
            // content.
            false
        }
        .onGloballyPositioned {
            // Set after the first layout pass, which marks the overlay as ready.
            isInteractive.value = true
        }
    ModalSheet(
        uiModel = uiModel,
        componentState = componentState,
        onEventSent = onEventSent,
        windowSize = state.windowSize,
        breakpointIndex = state.breakpoint,
        onDismissRequest = {
            isClosedByBackdrop.value = true
        },
        distributionComponent = { item, childModifier ->
            DistributionComponent(
                item,
                state.windowSize,
                state.breakpoint,
                state,
                componentState,
                onEventSent,
                childModifier
            )
        },
        modifier = savedModifier
    )
    if (isInteractive.value) {
        // Keyed on Unit, the effect runs once when this branch enters composition, and the flag
        // never resets.
        LaunchedEffect(Unit) {
            onEventSent(OverlayReady)
        }
    }
    if (isInteracted.value) {
        LaunchedEffect(Unit) {
            onEventSent(OverlayInteracted)
        }
    }
}

/**
 * Reads a parcelable from a possibly missing bundle, using the typed lookup on Android 13 and later.
 */
internal inline fun <reified T : Parcelable> Bundle?.getParcelableCompat(
    key: String
): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // On API 33 and later, the typed lookup returns null for a missing key or a null bundle.
    this?.getParcelable(key, T::class.java)
} else {
    // Below API 33, the untyped call's result is inferred as T.
    @Suppress("DEPRECATION") this?.getParcelable(key)
}
