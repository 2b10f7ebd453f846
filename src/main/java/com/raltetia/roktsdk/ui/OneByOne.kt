/*
 * Shows one offer at a time inside a styled, focusable container that hosts the offers feature's
 * navigation graph. When componentState.currentOffer changes, onNextOffer swaps the shown offer by
 * popping the back stack and navigating to the new offer's route. It does this at once, or after
 * fading the content to zero when both the enter and exit animation types are FadeInOutWithTween.
 * currentOfferShown survives state saving and records which offer is on screen. firstCompose marks
 * the first effect run, and animationState drives the fade. Events from the graph go to
 * onEventSent: response selections are flagged as one-by-one, and a finished feature becomes
 * DismissEvent.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.DpSize
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import com.raltevo.android.vhbuildertools.component.rememberComponentState
import com.raltevo.android.vhbuildertools.component.stateModifier
import com.raltevo.android.vhbuildertools.component.styleModifier
import com.raltevo.android.vhbuildertools.uievent.DismissEvent
import com.raltevo.android.vhbuildertools.uievent.FirstOfferLoaded
import com.raltevo.android.vhbuildertools.uievent.NextOfferLoaded
import com.raltevo.android.vhbuildertools.uievent.ResponseButtonSelected
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.feature.OffersFeature
import com.raltevo.android.vhbuildertools.uimodel.AnimationType
import com.raltevo.android.vhbuildertools.uimodel.OneByOneUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltetia.roktsdk.di.LocalSdkProvider

/**
 * Filled with a 1-based offer position and the total offer count to form the container's content
 * description.
 */
private const val ACCESSIBILITY_READOUT_TEXT = "Offer %d of %d"

@Composable
internal fun OneByOne(
    uiModel: OneByOneUiModel,
    windowSize: DpSize,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ResponsiveUiModel,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val sdkProvider = LocalSdkProvider.current
    val features = sdkProvider.features
    val partnerAppConfigMode = sdkProvider.partnerInfo.partnerAppConfigMode
    // Throws IllegalStateException when features has no entry for OffersFeature or the entry is
    // not an OffersFeature.
    val featureOne = checkNotNull(
        features[OffersFeature::class.java] as? OffersFeature,
    ) { "Unable to find '${OffersFeature::class.java}' feature." }

    // Null breakpoints count as zero, so the clamp below then resolves to index 0.
    val maxLoadedOfferCount = uiModel.breakpoints?.size ?: 0
    // Clamp the breakpoint to the last one that is available
    val safeBreakpointIndex = if (breakpointIndex <= maxLoadedOfferCount - 1) {
        breakpointIndex
    } else {
        // Example: with 3 breakpoints and index 5, 5 > 2, so index 2 is used. With null or empty
        // breakpoints, any non-negative index becomes 0. Lookups below use getOrNull, so an index
        // with no entry yields null rather than throwing.
        uiModel.breakpoints?.run { if (isNotEmpty()) size - 1 else 0 } ?: 0
    }
    // Offer state
    val currentOfferShown = rememberSaveable { mutableStateOf(0) }
    // Transition state
    var animationState by remember {
        mutableStateOf(AnimationState.Show)
    }
    // On the first effect run it navigates only if the saved currentOfferShown differs from
    // componentState.currentOffer. That run neither fades nor requests focus.
    val firstCompose = remember { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }
    var navHostModifier: Modifier = Modifier
    // Restarts each time currentOffer changes; the first run happens when the composable enters
    // composition.
    LaunchedEffect(componentState.currentOffer) {
        if (firstCompose.value) {
            if (componentState.currentOffer != currentOfferShown.value) {
                onNextOffer(sdkState, featureOne, componentState, onEventSent, currentOfferShown)
            }
            firstCompose.value = false
        } else {
            if (uiModel.transition.enterAnimationType == AnimationType.FadeInOutWithTween &&
                uiModel.transition.exitAnimationType == AnimationType.FadeInOutWithTween
            ) {
                // Only starts the fade-out; navigation waits for the finishedListener of the alpha
                // animation below.
                animationState = AnimationState.Hide
            } else {
                onNextOffer(sdkState, featureOne, componentState, onEventSent, currentOfferShown)
            }
            // Moves focus to the container, whose content description states the new offer
            // position.
            focusRequester.requestFocus()
        }
    }

    val transition = uiModel.transition
    if (transition.enterAnimationType == AnimationType.FadeInOutWithTween &&
        transition.exitAnimationType == AnimationType.FadeInOutWithTween
    ) {
        val alpha = when (animationState) {
            AnimationState.Hide -> {
                0f
            }

            AnimationState.Show -> {
                1f
            }
        }
        // Animates linearly between 1 and 0 over enterDuration. The listener navigates only when a
        // fade-out ends in Hide, then switches to Show, which fades back in over the same
        // duration. A full swap therefore takes about twice enterDuration.
        val hideAlpha by animateFloatAsState(
            targetValue = alpha,
            animationSpec = tween(durationMillis = transition.enterDuration, easing = LinearEasing),
            label = "",
            finishedListener = {
                if (animationState == AnimationState.Hide) {
                    onNextOffer(sdkState, featureOne, componentState, onEventSent, currentOfferShown)
                    animationState = AnimationState.Show
                }
            },
        )
        // Only the NavHost fades, so the styled container stays visible during the swap.
        navHostModifier = navHostModifier.graphicsLayer(alpha = hideAlpha)
    }

    val containerStyle = rememberComponentState(
        uiModel.properties,
        uiModel.conditionalStyles,
        windowSize,
        componentState,
        breakpointIndex,
    ).value
    // Reads the content model for the clamped breakpoint; this is null when containerProperties is
    // null or has no entry at that index.
    val contentModel = uiModel.containerProperties?.getOrNull(safeBreakpointIndex)?.value

    Box(
        modifier = modifier
            .then(
                stateModifier(
                    styleModifier(
                        containerStyle,
                        contentModel,
                        uiModel.properties,
                        componentState.uiState,
                        uiModel.level,
                    ),
                    componentState.uiState,
                ),
            )
            .semantics {
                // Example: currentOffer 2 with totalOffers 3 reads "Offer 3 of 3". String.format
                // uses the default locale to format the numbers.
                contentDescription = String.format(
                    ACCESSIBILITY_READOUT_TEXT,
                    componentState.currentOffer + 1, // Include +1 to show more natural results ("Offer 1 of 2" vs "Offer 0 of 2")
                    componentState.totalOffers,
                )
            }
            .focusRequester(focusRequester)
            .focusable(),
        contentAlignment = uiModel.alignments.getOrNull(safeBreakpointIndex)?.value ?: Alignment.TopStart,
    ) {
        // Navigation needs a ViewModelStoreOwner to host its back stack
        if (LocalViewModelStoreOwner.current != null) {
            // featureOne's graph call registers the destinations, including this start route.
            NavHost(
                navController = sdkState.navController,
                startDestination = "marketing/{offerId}",
                modifier = navHostModifier,
            ) {
                with(featureOne) {
                    graph(
                        navController = sdkState.navController,
                        features = features,
                        mode = partnerAppConfigMode,
                        onFeatureDone = { isDone ->
                            if (isDone) {
                                // Only a true result dismisses; a false result is ignored.
                                onEventSent(DismissEvent)
                            }
                        },
                        onEvent = { event ->
                            if (event is ResponseButtonSelected) {
                                // Marks the selection as coming from one-by-one display; every
                                // other event passes through unchanged.
                                onEventSent(event.copy(isOneByOne = true))
                            } else {
                                onEventSent(event)
                            }
                        },
                    )
                }
            }
        }
    }

    // Keyed on Unit, so it runs once per entry into composition and always reports 1, whichever
    // offer is restored.
    LaunchedEffect(Unit) {
        onEventSent(FirstOfferLoaded(1))
    }
}

private fun onNextOffer(
    state: RoktSdkState,
    feature: OffersFeature,
    componentState: ResponsiveUiModel,
    onEventSent: (UiEvent) -> Unit,
    currentOfferShown: MutableState<Int>,
) {
    // Popping first makes the new offer replace the current destination instead of stacking on top
    // of it.
    state.navController.popBackStack()
    state.navController.navigate(feature.createRoute(componentState.currentOffer))
    val nextOffer = componentState.currentOffer
    onEventSent(NextOfferLoaded(nextOffer))
    // Recording the offer now shown lets the first-run check compare against it after state is
    // restored.
    currentOfferShown.value = nextOffer
}
