/*
 * Renders a row UI model as a Compose Row whose styling follows the current responsive index and
 * pseudo state. The index is clamped to the available property entries, those entries are resolved
 * for the pseudo state, and the remembered row style is animated into arrangement, alignment and
 * modifier attributes. Each child gets row-scope modifiers built from the properties of its first
 * leaf and is then drawn through RenderComponent with the parent's index and state.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import com.raltevo.android.vhbuildertools.uimodel.Collectable
import com.raltevo.android.vhbuildertools.uimodel.Component
import com.raltevo.android.vhbuildertools.uimodel.EntryGroup
import com.raltevo.android.vhbuildertools.uimodel.FractionValue
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.RowUiModel
import com.raltevo.android.vhbuildertools.uimodel.overflow
import com.raltevo.android.vhbuildertools.uimodel.resolveProperties
import com.raltevo.android.vhbuildertools.uimodel.toVerticalAlignment

@Composable
fun SegmentedBar(
    uiModel: RowUiModel,
    parentSize: IntSize,
    index: Int,
    componentState: ResponsiveUiModel,
    pseudoState: PseudoState,
    onEventSent: OnEventSent,
    content: @Composable (Component, Modifier) -> Unit,
    modifier: Modifier = Modifier
) {
    val properties = uiModel.properties
    // Falls back to the last available entry when the index is out of range
    val lastIndex = when {
        // With three entries, index 5 becomes 2; with null properties and index 0, the result is
        // 0.
        index <= (properties?.size ?: 0) - 1 -> index
        !properties.isNullOrEmpty() -> properties.size - 1
        else -> 0
    }

    // Resolution is cached and only rerun when the pseudo state or the clamped index changes.
    val resolvedProperties = remember(pseudoState, lastIndex) {
        resolveProperties(pseudoState, lastIndex, properties)
    }

    // Merging descendants makes accessibility services treat the row and its children as one node.
    val semanticsModifier = if (uiModel.isAccessibilityGroup) {
        Modifier.semantics(mergeDescendants = true) {}
    } else {
        Modifier
    }

    val rowStyle = rememberRowStyle(
        uiModel.baseProperties,
        uiModel.stateProperties,
        parentSize,
        componentState,
        index
    ).value
    // Combines the remembered row style with the resolved properties, animating over the model's
    // duration.
    val styleAttributes = animateStyleAttributes(
        rowStyle,
        resolvedProperties,
        uiModel.baseProperties,
        componentState.styleState,
        uiModel.animationDuration
    )

    // Starts false, so the first composition lays out without intrinsic height until the effect
    // below has run.
    val useIntrinsicHeight = remember { mutableStateOf(false) }

    // Rechecked whenever the pseudo state or clamped index changes, since either can change which
    // child fills the height.
    LaunchedEffect(pseudoState, lastIndex) {
        useIntrinsicHeight.value = hasFillHeightChild(uiModel, lastIndex, parentSize, componentState, index)
    }

    val styledModifier = modifier
        .then(semanticsModifier)
        .then(rememberStyleModifier(styleAttributes, componentState.styleState))
    val intrinsicSize = styleAttributes.intrinsicSize

    Row(
        modifier = styledModifier
            .then(
                if (intrinsicSize != null || useIntrinsicHeight.value) {
                    // Min intrinsic height sizes the row to its tallest child first, which gives
                    // fillMaxHeight children a bounded height to stretch to.
                    Modifier.height(IntrinsicSize.Min)
                } else {
                    Modifier
                }
            )
            .overflow(uiModel.overflow[lastIndex], Orientation.Horizontal),
        horizontalArrangement = styleAttributes.horizontalArrangement,
        verticalAlignment = BiasAlignment.Vertical(styleAttributes.alignmentBias.value)
    ) {
        for (child in uiModel.children) {
            // Per-state properties of the child's first leaf
            val childProperties = when (val leaf = child.findFirstLeaf()) {
                is EntryGroup -> leaf.entries?.map { it.properties }
                is Collectable -> leaf.items?.map { it.properties }
            }

            // With two child entries and index 4, this yields 1 when the parent has properties;
            // childIndex only picks the style, while the child is still rendered with index.
            val childIndex = when {
                index <= (childProperties?.size ?: 0) - 1 -> index
                !properties.isNullOrEmpty() -> (childProperties?.size ?: 0) - 1
                else -> 0
            }

            val childStyle = childProperties?.getOrNull(childIndex)

            var newModifier: Modifier = Modifier

            val alignSelf = childStyle?.alignSelf
            if (alignSelf != null) {
                // Starts a fresh modifier chain; weight is appended after alignment.
                newModifier = Modifier.align(alignSelf.toVerticalAlignment())
            }
            val weight = childStyle?.weight
            if (weight != null) {
                // Passing true as the fill flag makes the child take its whole weighted share of
                // the row's width.
                newModifier = newModifier.then(Modifier.weight(weight.toFloat(), true))
            }

            // Children stretch to the row's height when the row is intrinsically sized or
            // alignSelf is FractionValue.Two.
            newModifier = if (intrinsicSize != null || childStyle?.alignSelf == FractionValue.Two) {
                newModifier.then(Modifier.fillMaxHeight(1f))
            } else {
                newModifier
            }

            RenderComponent(
                child,
                index,
                parentSize,
                componentState,
                newModifier,
                pseudoState,
                content,
                onEventSent
            )
        }
    }
}
