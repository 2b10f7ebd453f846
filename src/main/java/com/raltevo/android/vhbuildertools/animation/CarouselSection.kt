/*
 * Shows or hides a group of child components with the model's enter and exit transitions, based on
 * predicates checked against component state, window size and breakpoint. The predicate result is
 * remembered for each combination of those three inputs. Visibility is a separate state seeded
 * from that result and then driven by a LaunchedEffect. When transitions exist, the children
 * therefore start hidden and animate in once the effect runs. Each component gets its own
 * AnimatedVisibility sharing one flag, is set up with the state and event callback, and is passed
 * to the caller's content lambda with a modifier built from the component state.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.Component
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.WhenUiModel
import com.raltevo.android.vhbuildertools.model.evaluatePredicates
import com.raltevo.android.vhbuildertools.util.resolveBreakpointIndex

object CarouselSection {

    @JvmStatic
    @Composable
    fun render(
        uiModel: WhenUiModel,
        breakpointIndex: Int,
        windowSize: Long,
        componentState: ResponsiveUiModel,
        pseudoState: PseudoState,
        onEventSent: (UiEvent) -> Unit,
        content: @Composable (Component, Modifier) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // Predicates are re-evaluated when componentState, windowSize or breakpointIndex
        // changes.
        val predicateResult = remember(componentState, windowSize, breakpointIndex) {
            // Held in state so that readers below recompose if the value is replaced, but a new
            // evaluation only happens when a remember key changes.
            mutableStateOf(
                evaluatePredicates(
                    uiModel.predicate,
                    windowSize,
                    componentState.selected,
                    componentState.index,
                    resolveBreakpointIndex(breakpointIndex, componentState.cId),
                    uiModel.isBold,
                    uiModel.focused,
                    componentState.customStateMap,
                    componentState.creativeCopy
                )
            )
        }
        val enterAnimation = uiModel.enter
        val exitAnimation = uiModel.exit
        // Starts visible right away only when there is no enter or exit animation
        val isVisible = remember(predicateResult.value) {
            mutableStateOf(
                predicateResult.value &&
                        enterAnimation == EnterTransition.None &&
                        exitAnimation == ExitTransition.None
            )
        }
        // Copies the predicate result into isVisible after composition. When animations are set,
        // isVisible was seeded false, so AnimatedVisibility sees a false-to-true change and plays
        // the enter transition instead of appearing at once.
        LaunchedEffect(predicateResult.value) {
            isVisible.value = predicateResult.value
        }
        // Every component shares the same visibility flag, modifier and transitions, so the whole
        // group appears and disappears together.
        uiModel.components.forEach { item ->
            AnimatedVisibility(
                visible = isVisible.value,
                modifier = modifier,
                enter = enterAnimation,
                exit = exitAnimation,
            ) {
                // The caller's content is drawn inside the lambda given to setup, with a modifier
                // derived from this item's state and pseudo-state.
                item.setup(componentState, onEventSent) {
                    content.invoke(
                        item,
                        Modifier.withComponentState(
                            item, breakpointIndex, windowSize, componentState, pseudoState, modifier
                        )
                    )
                }
            }
        }
    }
}
