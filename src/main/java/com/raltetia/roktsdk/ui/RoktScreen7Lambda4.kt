/*
 * Renders the loaded placement and reports user interaction back to the view model. It reads the
 * Success model from viewState and keeps the UI model and two state flags across recompositions.
 * It starts one-time effects and passes RoktPlacement a modifier that records taps and first
 * layout. A tap sets isInteracted, which sends NextOfferEvent, and the first global positioning
 * sets isInteractive, which sends ResetEvent. Remembered slots are read in call order, so the
 * sequence of remember steps and groups must stay the same between compositions.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package com.raltetia.roktsdk.ui

import android.view.View
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalView
import com.raltevo.android.vhbuildertools.coroutines.mutableStateOf
import com.raltevo.android.vhbuildertools.uimodel.Component
import com.raltevo.android.vhbuildertools.input.PointerInputScope
import com.raltevo.android.vhbuildertools.input.pointerInput
import com.raltevo.android.vhbuildertools.layout.LayoutCoordinates
import com.raltevo.android.vhbuildertools.modifier.Modifier
import com.raltevo.android.vhbuildertools.navigation.NavController
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.raltevo.android.vhbuildertools.runtime.SnapshotState
import com.raltevo.android.vhbuildertools.runtime.launchedEffect
import com.raltevo.android.vhbuildertools.semantics.markSemantics
import com.raltevo.android.vhbuildertools.semantics.semantics
import com.raltevo.android.vhbuildertools.uievent.LoadResult
import com.raltevo.android.vhbuildertools.ui.NextOfferEvent
import com.raltevo.android.vhbuildertools.ui.ResetEvent
import com.raltevo.android.vhbuildertools.uievent.Success
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract

private class RoktScreen7Lambda4(
    private val modifier: Modifier,
    private val navController: NavController?,
    private val viewState: SnapshotState<LoadResult<*>?>,
    private val viewModel: RoktViewModel,
    private val closePlacement: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the masked change flags equal 2 and the composer reports skipping, the whole body
        // is skipped and nothing below runs.
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as Composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        // This requires viewState to hold a Success, and the cast throws if it holds null or
        // another LoadResult.
        val sdkViewState = (viewState.value as Success<RoktSdkContract.SdkViewState>).model
        val uiModelHash: Any = sdkViewState.uiModel.hashCode()
        val composerImpl = composer as Composer
        // The UI model is kept until its hash code changes.
        val uiModelChanged = composerImpl.changed(uiModelHash)
        var uiModel = composerImpl.rememberedValue()
        // On first composition the slot is Empty, so the current model is stored, and after that
        // it is replaced only when the hash differs.
        if (uiModelChanged || uiModel === Composer.Empty) {
            uiModel = sdkViewState.uiModel
            composerImpl.updateRememberedValue(uiModel)
        }
        val component = uiModel as Component
        // Both flags start false and are created only once, so recompositions keep the same
        // MutableState objects.
        var rememberedInteracted = composerImpl.rememberedValue()
        if (rememberedInteracted === Composer.Empty) {
            rememberedInteracted = mutableStateOf(false)
            composerImpl.updateRememberedValue(rememberedInteracted)
        }
        val isInteracted = rememberedInteracted as MutableState<Boolean>
        var rememberedInteractive = composerImpl.rememberedValue()
        if (rememberedInteractive === Composer.Empty) {
            rememberedInteractive = mutableStateOf(false)
            composerImpl.updateRememberedValue(rememberedInteractive)
        }
        val isInteractive = rememberedInteractive as MutableState<Boolean>
        // A Unit key makes this effect start once when it enters composition, not on every
        // recomposition.
        launchedEffect(composerImpl, Unit, RoktScreen7ViewModelEffect(viewModel))
        val view = composerImpl.consume(LocalView) as View
        val roktSdkConfig = Rokt.roktImplementation.appProvider.roktSdkConfig
        // The group keeps later slot positions stable whether or not the feature flag adds the
        // bounding-box effect.
        composerImpl.startReplaceableGroup(-275629351)
        if (roktSdkConfig.isFeatureEnabled("mobile-sdk-use-bounding-box")) {
            launchedEffect(composerImpl, Unit, RoktScreen7BoundingBoxEffect(view, viewModel))
        }
        composerImpl.endReplaceGroup()
        val isInteractedChanged = composerImpl.changed(isInteracted)
        var tapHandler = composerImpl.rememberedValue()
        // Because isInteracted is the same remembered object each time, the handler is normally
        // built only once.
        if (isInteractedChanged || tapHandler === Composer.Empty) {
            val handler: suspend PointerInputScope.() -> Unit = {
                interceptTap { isInteracted.value = true }
            }
            tapHandler = handler
            composerImpl.updateRememberedValue(tapHandler)
        }
        // pointerInput is keyed on Unit, so the first handler stays installed, and any intercepted
        // tap marks the placement as interacted.
        val interactionModifier = Modifier
            .pointerInput(Unit, tapHandler as suspend PointerInputScope.() -> Unit)
            .semantics(false) { markSemantics() }
        val isInteractiveChanged = composerImpl.changed(isInteractive)
        var onPositioned = composerImpl.rememberedValue()
        if (isInteractiveChanged || onPositioned === Composer.Empty) {
            // Any layout positioning marks the placement interactive, and setting true again
            // changes nothing.
            val handler: (LayoutCoordinates) -> Unit = { isInteractive.value = true }
            onPositioned = handler
            composerImpl.updateRememberedValue(onPositioned)
        }
        val placementModifier = interactionModifier
            .onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
            .then(modifier)
        // The placement gets the current close flag, and every event it raises is forwarded to
        // viewModel.setEvent.
        RoktPlacement(
            component,
            sdkViewState.componentState,
            closePlacement.value,
            navController,
            placementModifier,
            { event -> viewModel.setEvent(event) },
            composerImpl,
            4168,
            0,
        )
        composerImpl.startReplaceableGroup(-275626490)
        // After the first layout, ResetEvent is sent once, because the effect key never changes
        // while the branch stays composed.
        if (isInteractive.value) {
            launchedEffect(composerImpl, Unit) { viewModel.setEvent(ResetEvent) }
        }
        composerImpl.endReplaceGroup()
        // After a tap, NextOfferEvent is sent once in the same way, unless this branch leaves
        // composition and later returns.
        if (isInteracted.value) {
            launchedEffect(composerImpl, Unit) { viewModel.setEvent(NextOfferEvent) }
        }
    }
}
