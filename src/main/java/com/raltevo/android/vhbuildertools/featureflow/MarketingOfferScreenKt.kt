/*
 * Shows one slot of a plugin layout once its view model reaches Success, and passes the view
 * model's one-off effects out to the host. The dark-theme flag is sent to the view model first,
 * and that event is what starts the session load. Effects are collected for as long as the screen
 * is composed. Response-button effects go to onEvent and every other effect goes to onFeatureDone.
 */
package com.raltevo.android.vhbuildertools.featureflow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.raltevo.android.vhbuildertools.uimodel.Component
import com.raltevo.android.vhbuildertools.display.breakpointIndex
import com.raltevo.android.vhbuildertools.display.toDarkTheme
import com.raltevo.android.vhbuildertools.display.windowSize
import com.raltevo.android.vhbuildertools.uimodel.componentModifier
import com.raltevo.android.vhbuildertools.util.findActivity
import com.raltevo.android.vhbuildertools.uievent.Success
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uievent.ValueChangedEvent
import com.raltetia.core.models.PartnerAppConfigMode

@OptIn(ExperimentalComposeUiApi::class)
@Composable
public fun MarketingOfferScreen(
    viewModel: MarketingOfferViewModel,
    mode: PartnerAppConfigMode?,
    onFeatureDone: (FeatureAction) -> Unit,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val isDark = mode?.colorMode.toDarkTheme()
    // Keyed on isDark, so a theme change sends the flag again. The view model stores it as its
    // visible flag and reloads the session.
    LaunchedEffect(isDark) { viewModel.onEvent(ValueChangedEvent(isDark)) }

    // Keyed on the flow instance, so one collector runs while that flow stays the same and
    // restarts only if a new flow is supplied.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is ResponseButtonEffect -> onEvent.invoke(effect.event)
                else -> onFeatureDone(effect)
            }
        }
    }
    // Any state other than Success renders nothing.
    when (val state = viewModel.viewState.collectAsStateWithLifecycle().value) {
        is Success -> {
            val windowSize = findActivity(LocalContext.current).windowSize()
            // The breakpoint index is chosen from the model's breakpoint values in the map's
            // iteration order.
            val breakPoints = findActivity(LocalContext.current).breakpointIndex(
                state.model.componentState.breakpoints.values.toList()
            )
            // Keyed only on windowSize, so new breakpoints with an unchanged window size reuse the
            // remembered index.
            val featureState = remember(windowSize) {
                MarketingOfferState(windowSize, breakPoints)
            }
            // testTagsAsResourceId exposes test tags as resource ids for UI automation.
            // componentModifier gets the same event sink and slot index as the component.
            Component(
                model = state.model.data,
                breakpoint = featureState.breakpointIndex,
                windowSize = featureState.windowSize,
                state = state.model.componentState,
                modifier = modifier
                    .semantics { testTagsAsResourceId = true }
                    .componentModifier(viewModel::onEvent, viewModel.slotIndex),
                onEvent = viewModel::onEvent
            )
        }

        else -> {}
    }
}
