/*
 * Renders a bottom-sheet model as a top-aligned column of its children, optionally drawn over a
 * background image. renderTransition clamps the requested index to the model's property entries
 * and either stacks the background and the items in a Box or draws the items directly. renderItems
 * builds the column style from the selected entry's default state and a breakpoint index from
 * rememberComponentState, then applies the overflow at the same clamped index. Each child gets
 * alignment and weight read from its own per-index property list, then goes to content or
 * renderUiModel.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.raltevo.android.vhbuildertools.uimodel.BottomSheetUiModel
import com.raltevo.android.vhbuildertools.uimodel.Collectable
import com.raltevo.android.vhbuildertools.uimodel.EntryGroup
import com.raltevo.android.vhbuildertools.uimodel.ModifierPropertiesUiModel
import com.raltevo.android.vhbuildertools.uimodel.OneByOneUiModel
import com.raltevo.android.vhbuildertools.uimodel.ResponsiveUiModel
import com.raltevo.android.vhbuildertools.uimodel.applyOverflow
import com.raltevo.android.vhbuildertools.uimodel.toHorizontalAlignment
import com.raltevo.android.vhbuildertools.k2.Color
import com.raltevo.android.vhbuildertools.k2.RectangleShape
import androidx.compose.foundation.gestures.Orientation

@Composable
fun renderTransition(
    uiModel: BottomSheetUiModel,
    componentKey: Long,
    index: Int,
    componentState: ResponsiveUiModel,
    onEventSent: (event: Event) -> Unit,
    content: @Composable (child: BaseUiModel, modifier: Modifier) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clamp the index to the last available property entry
    val count = uiModel.properties?.count() ?: 0
    // For a non-negative index, with 3 entries index 5 becomes 2 and index 1 stays 1. With no
    // entries, index <= -1 fails, so the result is 0.
    val fixedIndex = if (index <= (count - 1)) index else {
        if (uiModel.properties.isNullOrEmpty()) 0 else uiModel.properties.count() - 1
    }

    val backGroundImageValue = uiModel.backgroundImageUiModel
    // With a background image, the image is drawn first inside a Box and the items second, so the
    // items appear above it.
    if (backGroundImageValue != null) {
        Box(
            modifier = modifier.background(
                color = uiModel.backgroundColor ?: Color.Transparent,
                shape = RectangleShape
            ),
            contentAlignment = Alignment.TopStart
        ) {
            // The image gets matchParentSize, so it takes the Box's size from the items rather
            // than adding to it. It receives the unclamped index.
            renderUiModel(
                backGroundImageValue,
                index,
                componentKey,
                componentState,
                Modifier.matchParentSize(),
                onEventSent = onEventSent
            )
            renderItems(
                uiModel = uiModel,
                componentKey = componentKey,
                fixedIndex = fixedIndex,
                index = index,
                content = content,
                componentState = componentState,
                onEventSent = onEventSent,
                modifier = modifier
            )
        }
    } else {
        renderItems(
            uiModel = uiModel,
            componentKey = componentKey,
            fixedIndex = fixedIndex,
            index = index,
            content = content,
            componentState = componentState,
            onEventSent = onEventSent,
            modifier = modifier
        )
    }
}

@Composable
internal fun renderItems(
    uiModel: BottomSheetUiModel,
    componentKey: Long,
    fixedIndex: Int,
    index: Int,
    content: @Composable (child: BaseUiModel, modifier: Modifier) -> Unit,
    componentState: ResponsiveUiModel,
    onEventSent: (event: Event) -> Unit,
    modifier: Modifier = Modifier
) {
    // This is null when properties is null or has no entry at fixedIndex, and then no default
    // state reaches resolveStyleData.
    val backGroundModifier = uiModel.properties?.getOrNull(fixedIndex)
    val breakpointIndex = rememberComponentState(
        property = uiModel.transitionProperty,
        componentUiModel = uiModel.transitionProperties,
        componentKey = componentKey,
        responsiveUiModel = componentState,
        index = index
    ).value

    // The style is resolved from the selected entry, the breakpoint index, the transition settings
    // and the enabled flag, and is then chained after the caller's modifier.
    Column(
        modifier = (modifier then buildStyleModifier(
            styleUiModel = resolveStyleData(
                breakpointIndex = breakpointIndex,
                properties = backGroundModifier?.defaultState,
                transitionProperty = uiModel.transitionProperty,
                responsiveEnabled = componentState.enabled,
                transitionDuration = uiModel.transitionDuration
            ),
            responsiveUiModelEnabled = componentState.enabled
        )).applyOverflow(
            uiModel.overflow[fixedIndex],
            Orientation.Vertical
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only each child's firstChild decides where its layout properties come from and how it is
        // rendered.
        uiModel.children.forEach { effectedUiModel ->
            val childUiModel = effectedUiModel.firstChild
            // An EntryGroup supplies each property's default state, and a Collectable supplies
            // each element's default value. Both are cast to the nullable modifier-properties
            // type.
            val collectComponentPropertiesProvider: List<ModifierPropertiesUiModel?>? =
                when (childUiModel) {
                    is EntryGroup -> childUiModel.properties?.map {
                        it.defaultState as ModifierPropertiesUiModel?
                    }

                    is Collectable -> childUiModel.elements?.map { collectable ->
                        collectable.defaultValue as ModifierPropertiesUiModel?
                    }
                }

            // The index is clamped per child in the same way: a list of 2 with index 4 gives 1,
            // and a null or empty list gives 0.
            val fixedIndexUiModel =
                if (index <= (collectComponentPropertiesProvider?.count() ?: 0) - 1) index else {
                    if (collectComponentPropertiesProvider.isNullOrEmpty()) 0 else (collectComponentPropertiesProvider?.count() ?: 0) - 1
                }

            var transparentModifier: Modifier = Modifier
            // getOrNull absorbs an out-of-range index, for example 0 when the child list is empty,
            // and leaves the modifier plain.
            collectComponentPropertiesProvider?.getOrNull(fixedIndexUiModel)?.alignSelfHorizontal?.let {
                // The Modifier.align call inside the Column lambda sets the child's horizontal
                // alignment within the column.
                transparentModifier = Modifier.align(it.toHorizontalAlignment())
            }
            collectComponentPropertiesProvider?.getOrNull(fixedIndexUiModel)?.weight?.let {
                // The weight is chained after any alignment. Passing true as fill makes the child
                // take its whole share of the column's remaining height.
                transparentModifier = transparentModifier.then(Modifier.weight(it, true))
            }

            // A OneByOneUiModel child goes straight to content. Other children are rendered from
            // the wrapping model, with content passed on as renderChild.
            if (childUiModel is OneByOneUiModel) {
                content(childUiModel, transparentModifier)
            } else {
                renderUiModel(
                    effectedUiModel,
                    index,
                    componentKey,
                    componentState,
                    transparentModifier,
                    renderChild = content,
                    onEventSent = onEventSent
                )
            }
        }
    }
}
