/*
 * Shows a group of offers a page at a time inside a navigation host, and fades between pages when
 * the group's transition calls for it. It pulls the AnalyticsEvent feature from LocalSdkProvider,
 * and that feature builds the offer destination that the NavHost displays. When
 * componentState.currentOffer changes after the first composition, animationState switches to
 * Hide. The fade's finished listener then calls onNextOffer, which replaces the current route with
 * the new page's route, and switches back to Show. Events from the destination are forwarded
 * through onEventSent, and FirstOfferLoaded is sent once when the group enters composition.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import com.raltevo.android.vhbuildertools.breakpoints.breakpointValue
import com.raltevo.android.vhbuildertools.components.conditionalModifier
import com.raltevo.android.vhbuildertools.components.rememberComponentAnimationState
import com.raltevo.android.vhbuildertools.components.stateModifier
import com.raltevo.android.vhbuildertools.uievent.DismissEvent
import com.raltevo.android.vhbuildertools.uievent.FirstOfferLoaded
import com.raltevo.android.vhbuildertools.uievent.NextOfferLoaded
import com.raltevo.android.vhbuildertools.uievent.ResponseButtonSelected
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.features.AnalyticsEvent
import com.raltevo.android.vhbuildertools.uimodel.AnimationType
import com.raltevo.android.vhbuildertools.uimodel.GroupedUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.unit.WindowSize
import com.raltetia.roktsdk.di.LocalSdkProvider

@Composable
fun Grouped(
    uiModel: GroupedUiModel,
    windowSize: WindowSize,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ResponsiveUiModel,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val features = LocalSdkProvider.current.features
    val partnerAppConfigMode = LocalSdkProvider.current.partnerInfo.partnerAppConfigMode
    // An AnalyticsEvent feature must be registered; without one, error throws
    // IllegalStateException and the group never renders.
    val featureOne = features[AnalyticsEvent::class.java] as? AnalyticsEvent
        ?: error("Unable to find '${AnalyticsEvent::class.java}' feature.")

    // Clamp the breakpoint index to the last available breakpoint
    val breakpoints = uiModel.breakpoints
    // For example, with 3 breakpoints and index 5, the limit is 2, so styleIndex becomes 2. With
    // null breakpoints the limit is -1, so any non-negative index falls through to 0.
    val styleIndex = if (breakpointIndex <= (breakpoints?.size ?: 0) - 1) {
        breakpointIndex
    } else if (!breakpoints.isNullOrEmpty()) {
        breakpoints.size - 1
    } else {
        0
    }

    // Holds the offset of the first offer on the page the NavHost was last sent to, starting at 0.
    val currentOfferShown = remember { mutableStateOf(0) }
    var animationState by remember { mutableStateOf(AnimationState.Show) }
    // Tells the effect's first run apart from later offer changes, so only later changes trigger a
    // fade.
    val firstCompose = remember { mutableStateOf(true) }

    // Pops before navigating so the back stack keeps only the current offer page; then it reports
    // the page and records its offset.
    fun onNextOffer() {
        // For example, with 2 items per view and currentOffer 5, the offset is 4 and the route is
        // "marketing/4".
        val itemsPerView = breakpointValue(breakpointIndex, uiModel.viewableItems)
        val currentOffer = componentState.currentOffer
        // First offer of the page that contains the current offer
        val offset = currentOffer - currentOffer % itemsPerView
        sdkState.navController.popBackStack()
        sdkState.navController.navigate("marketing/$offset")
        onEventSent(NextOfferLoaded(offset, itemsPerView))
        currentOfferShown.value = offset
    }

    // Restarts on every offer change. On the first run it navigates straight away, without
    // animation, but only if the current offer sits on a page other than offset 0.
    LaunchedEffect(componentState.currentOffer) {
        if (!firstCompose.value) {
            animationState = AnimationState.Hide
        } else {
            val itemsPerView = breakpointValue(breakpointIndex, uiModel.viewableItems)
            val currentOffer = componentState.currentOffer
            if (currentOffer - currentOffer % itemsPerView != currentOfferShown.value) {
                onNextOffer()
            }
            firstCompose.value = false
        }
    }

    var navHostModifier: Modifier = Modifier
    val transition = uiModel.offerTransition
    if (transition.inAnimation == AnimationType.FadeInOutWithTween &&
        transition.outAnimation == AnimationType.FadeInOutWithTween
    ) {
        // Fades the offer out, switches to the next one and fades it back in
        val hideAlpha by animateFloatAsState(
            targetValue = when (animationState) {
                AnimationState.Hide -> 0f
                AnimationState.Show -> 1f
            },
            animationSpec = tween(durationMillis = transition.duration, easing = LinearEasing),
            label = "",
            finishedListener = {
                if (animationState == AnimationState.Hide) {
                    // The listener runs when the fade reaches its target, and only a finished
                    // fade-out changes page. Setting Show then fades the new page back to alpha 1
                    // over the same duration.
                    onNextOffer()
                    animationState = AnimationState.Show
                }
            },
        )
        // Only the NavHost is faded; the Box's own styling stays fully visible.
        navHostModifier = navHostModifier.graphicsLayer(alpha = hideAlpha)
    }

    val animationStyleState = rememberComponentAnimationState(
        uiModel.styleStates,
        uiModel.stateConditions,
        windowSize,
        componentState,
        breakpointIndex,
    ).value
    // getOrNull gives null properties when the list has no entry for styleIndex, whereas
    // alignments below is indexed directly and must have one.
    val modifierProperties = uiModel.modifierProperties?.getOrNull(styleIndex)?.value

    Box(
        modifier = modifier.then(
            conditionalModifier(
                stateModifier(
                    animationStyleState,
                    modifierProperties,
                    uiModel.styleStates,
                    componentState.customState,
                    uiModel.index,
                ),
                componentState.customState,
            ),
        ),
        contentAlignment = uiModel.alignments[styleIndex].value,
    ) {
        // NavHost needs a ViewModelStoreOwner; without one the Box renders empty.
        if (LocalViewModelStoreOwner.current != null) {
            NavHost(
                navController = sdkState.navController,
                startDestination = "marketing/{offerId}",
                modifier = navHostModifier,
            ) {
                val navController = sdkState.navController
                // Read once when the graph is built and passed to the destination to size each
                // page.
                val itemsPerView = breakpointValue(breakpointIndex, uiModel.viewableItems)
                with(featureOne) {
                    offerDestination(
                        navController = navController,
                        features = features,
                        partnerAppConfigMode = partnerAppConfigMode,
                        itemsPerView = itemsPerView,
                        onFeatureDone = { done ->
                            if (done) {
                                // DismissEvent is sent only when the feature reports done as true;
                                // false is ignored.
                                onEventSent(DismissEvent)
                            }
                        },
                        onEvent = { event ->
                            if (event is ResponseButtonSelected) {
                                // isSingleOffer is set to true exactly when the current breakpoint
                                // shows one offer per view.
                                onEventSent(
                                    event.copy(
                                        isSingleOffer = breakpointValue(breakpointIndex, uiModel.viewableItems) == 1,
                                    ),
                                )
                            } else {
                                onEventSent(event)
                            }
                        },
                    )
                }
            }
        }
    }

    // Keyed on Unit, so it runs once each time the group enters composition, not on every offer
    // change.
    LaunchedEffect(Unit) {
        onEventSent(FirstOfferLoaded(breakpointValue(breakpointIndex, uiModel.viewableItems)))
    }
}
