/*
 * Resolves a box model for the active breakpoint and pseudo state and lays its children out in a
 * Compose Box. The breakpoint index is clamped to the available properties, and the box model and
 * alignment for it are remembered. Animation values derived from the component state are then
 * layered onto that model to build the Box modifier, together with semantics merging and vertical
 * overflow handling. Each child's own breakpoint list is clamped the same way to pick an alignment
 * and optional fill before the child is rendered.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uimodel.BoxUiModel
import com.raltevo.android.vhbuildertools.uimodel.ContainerComponent
import com.raltevo.android.vhbuildertools.uimodel.ItemAlignment
import com.raltevo.android.vhbuildertools.uimodel.ItemComponent
import com.raltevo.android.vhbuildertools.uimodel.ItemListContainer
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.overflowModifier
import com.raltevo.android.vhbuildertools.uimodel.valueAt

/**
 * Lays out the children of [uiModel] in a Box whose alignment, semantics, animation and overflow
 * modifiers follow the breakpoint selected by [breakpointIndex] and the current [pseudoState].
 * Each child is aligned inside the Box from its own vertical alignment for that breakpoint.
 */
@Composable
fun renderUiModel(
    uiModel: BoxUiModel,
    breakpointIndex: Int,
    windowSize: Long,
    componentState: ResponsiveUiModel,
    pseudoState: PseudoState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
    content: (@Composable (ItemListContainer, Modifier) -> Unit)? = null,
) {
    val box = uiModel
    // Example: with 3 properties, index 1 stays 1 and index 5 becomes 2. With null or empty
    // properties the count is 0, so every index resolves to 0.
    val numberOfBreakpoints = box.properties?.size ?: 0
    // Falls back to the last available breakpoint when the index is out of range.
    val indexToAccess = if (breakpointIndex <= numberOfBreakpoints - 1) breakpointIndex
    else (if(!box.properties.isNullOrEmpty()) box.properties!!.size - 1 else 0)
    // Keyed on the box, pseudo state and clamped index so the lookup reruns only when one of them
    // changes, not on every recomposition.
    val boxModel = remember(box, pseudoState, indexToAccess) {
        valueAt(pseudoState, indexToAccess, box.properties)
    }
    val boxAlignment = remember(box, pseudoState, indexToAccess) {
        // Falls back to TopStart when no alignment exists for this state and index.
        valueAt(pseudoState, indexToAccess, box.alignments) ?: Alignment.TopStart
    }
    // When set, the Box and its descendants become one accessibility node; otherwise the empty
    // Modifier adds nothing.
    val semanticsModifier = if (box.mergeDescendants) {
        Modifier.semantics(mergeDescendants = true) {}
    } else {
        Modifier
    }
    // Takes the unclamped breakpointIndex, unlike the lookups above; .value reads the current
    // animation values.
    val animationValues = rememberAnimationValues(
        box.animations,
        box.animationTriggers,
        windowSize,
        componentState,
        breakpointIndex
    ).value
    // Combines the animation values with the static box model, using the component's animation
    // state and the box's duration, to give the model the Box modifier is built from.
    val animatedModel = animateBoxModel(
        animationValues,
        boxModel,
        box.animations,
        componentState.animationState,
        box.animationDuration
    )
    // The caller's modifier comes first, then semantics, then the animated modifier. The overflow
    // setting at the clamped index wraps that chain along the vertical orientation.
    Box(
        modifier = overflowModifier(
            modifier
                .then(semanticsModifier)
                .then(animatedModifier(animatedModel, componentState.animationState)),
            box.overflows[indexToAccess],
            Orientation.Vertical
        ),
        contentAlignment = boxAlignment
    ) {
        // Children are composed in list order, so later children draw over earlier ones.
        box.children.forEach { child ->
            val resolved = resolveComponent(child)
            // As an expression this when must be exhaustive, so these two cases cover every type
            // resolveComponent returns; both expose a boxModel per breakpoint.
            val childModels = when (resolved) {
                is ContainerComponent -> resolved.breakpoints?.map { it.boxModel }
                is ItemComponent -> resolved.breakpoints?.map { it.boxModel }
            }
            // Clamped like the box's index but against the child's own count, so a child with
            // fewer breakpoints uses its last one. For example, 2 breakpoints and index 4 give 1.
            val childIndex = if (breakpointIndex <= (childModels?.size ?: 0) - 1) breakpointIndex
            else (if (!childModels.isNullOrEmpty()) childModels.size - 1 else 0)

            var childModifier: Modifier = Modifier
            // getOrNull stops an empty list from throwing at index 0. Without a vertical alignment
            // the child keeps an empty modifier and follows the Box's contentAlignment.
            val verticalAlignment = childModels?.getOrNull(childIndex)?.verticalAlignment
            if (verticalAlignment != null) {
                // Keeps the Box's horizontal alignment and takes the vertical one from the child.
                val alignment = when (boxAlignment) {
                    // Example: with box alignment BottomCenter and child alignment Center, the
                    // child is placed at Center, keeping its horizontal centring.
                    Alignment.TopCenter, Alignment.Center, Alignment.BottomCenter -> when (verticalAlignment) {
                        ItemAlignment.Center -> Alignment.Center
                        ItemAlignment.Bottom -> Alignment.BottomCenter
                        else -> Alignment.TopCenter
                    }
                    Alignment.TopEnd, Alignment.CenterEnd, Alignment.BottomEnd -> when (verticalAlignment) {
                        ItemAlignment.Center -> Alignment.CenterEnd
                        ItemAlignment.Bottom -> Alignment.BottomEnd
                        else -> Alignment.TopEnd
                    }
                    else -> when (verticalAlignment) {
                        ItemAlignment.Center -> Alignment.CenterStart
                        ItemAlignment.Bottom -> Alignment.BottomStart
                        else -> Alignment.TopStart
                    }
                }
                // This is the BoxScope align, which overrides contentAlignment for this child
                // only.
                childModifier = Modifier.align(alignment)
            }
            // Chained after align so a filling child matches the Box size and still keeps its
            // alignment.
            if (childModels?.getOrNull(childIndex)?.fillParent == true) {
                childModifier = childModifier.then(Modifier.matchParentSize())
            }
            // Passes the original breakpointIndex rather than childIndex, so the child clamps it
            // again against its own data.
            renderComponent(
                child,
                breakpointIndex,
                windowSize,
                componentState,
                childModifier,
                content = content,
                onEventSent = onEventSent
            )
        }
    }
}
