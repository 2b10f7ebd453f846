/*
 * Turns parsed layout element models into the UI models that Compose code renders, and adds small
 * helpers used while rendering them. toUiModel switches on the element type and converts children
 * recursively. For rows, columns, progress indicators and carousels it builds indexed lists of
 * style blocks, pairing each style block with the container style at the same index. Every style
 * block passes through toModifierProperties, which flattens dimensions, spacing, border, shadow,
 * alignment and text styling into one ModifierPropertiesUiModel. When the first default style has
 * a background image, the element is built without it and handed to withBackgroundImage. At render
 * time, resolveStateValue, getColor, applyOverflow and the alignment converters turn these models
 * into concrete Compose values.
 */
package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.binding.DataBindingModel
import com.raltevo.android.vhbuildertools.binding.NoDataBindingModel
import com.raltevo.android.vhbuildertools.binding.StateDataBindingModel
import com.raltevo.android.vhbuildertools.binding.ValueDataBindingModel
import com.raltevo.android.vhbuildertools.containermapping.toAlignment
import com.raltevo.android.vhbuildertools.containermapping.toGroupedUiModel
import com.raltevo.android.vhbuildertools.containermapping.toHorizontalAlignmentBlock
import com.raltevo.android.vhbuildertools.containermapping.toVerticalArrangementBlock
import com.raltevo.android.vhbuildertools.containermapping.withBackgroundImage
import com.raltevo.android.vhbuildertools.elementmapping.toHorizontalArrangementBlock
import com.raltevo.android.vhbuildertools.elementmapping.toOneByOneUiModel
import com.raltevo.android.vhbuildertools.elementmapping.toScrollableUiModel
import com.raltevo.android.vhbuildertools.elementmapping.toVerticalAlignmentBlock
import com.raltevo.android.vhbuildertools.layout.AccessibilityGroupedElementModel
import com.raltevo.android.vhbuildertools.layout.AlignSelfCenter
import com.raltevo.android.vhbuildertools.layout.AlignSelfEnd
import com.raltevo.android.vhbuildertools.layout.AlignSelfStretch
import com.raltevo.android.vhbuildertools.model2.BackgroundPropertiesModel
import com.raltevo.android.vhbuildertools.model2.BasicStateBlockModel
import com.raltevo.android.vhbuildertools.layout.BorderModel
import com.raltevo.android.vhbuildertools.layout.BreakpointModel
import com.raltevo.android.vhbuildertools.layout.ButtonElementModel
import com.raltevo.android.vhbuildertools.layout.CarouselElementModel
import com.raltevo.android.vhbuildertools.layout.ColumnElementModel
import com.raltevo.android.vhbuildertools.layout.ConditionalTransitionModel
import com.raltevo.android.vhbuildertools.layout.ContainerBasicStylesModel
import com.raltevo.android.vhbuildertools.model2.ContainerPropertiesModel
import com.raltevo.android.vhbuildertools.layout.ContainerStateStylesModel
import com.raltevo.android.vhbuildertools.model2.CrossAlignCenter
import com.raltevo.android.vhbuildertools.model2.CrossAlignEnd
import com.raltevo.android.vhbuildertools.layout.CrossAlignStart
import com.raltevo.android.vhbuildertools.model2.CrossAlignStretch
import com.raltevo.android.vhbuildertools.layout.DataImageElementModel
import com.raltevo.android.vhbuildertools.layout.EnterTransitionModel
import com.raltevo.android.vhbuildertools.layout.ExitTransitionModel
import com.raltevo.android.vhbuildertools.layout.GroupedElementModel
import com.raltevo.android.vhbuildertools.layout.HeightFit
import com.raltevo.android.vhbuildertools.layout.ImageElementModel
import com.raltevo.android.vhbuildertools.layout.JustifySelfCenter
import com.raltevo.android.vhbuildertools.layout.JustifySelfEnd
import com.raltevo.android.vhbuildertools.layout.JustifySelfStretch
import com.raltevo.android.vhbuildertools.layout.LayoutElementModel
import com.raltevo.android.vhbuildertools.model2.MainAlignCenter
import com.raltevo.android.vhbuildertools.model2.MainAlignEnd
import com.raltevo.android.vhbuildertools.layout.MainAlignStart
import com.raltevo.android.vhbuildertools.layout.OverflowModel
import com.raltevo.android.vhbuildertools.layout.ProgressIndicatorElementModel
import com.raltevo.android.vhbuildertools.layout.RowElementModel
import com.raltevo.android.vhbuildertools.layout.ScrollableElementModel
import com.raltevo.android.vhbuildertools.layout.SolidBorderStyle
import com.raltevo.android.vhbuildertools.layout.StateBlockModel
import com.raltevo.android.vhbuildertools.layout.StylingPropertiesModel
import com.raltevo.android.vhbuildertools.layout.TextElementModel
import com.raltevo.android.vhbuildertools.model2.TextStylingPropertiesModel
import com.raltevo.android.vhbuildertools.layout.WhenElementModel
import com.raltevo.android.vhbuildertools.layout.WhenHideModel
import com.raltevo.android.vhbuildertools.layout.WidthFit
import com.raltevo.android.vhbuildertools.layout.ZStackElementModel
import com.raltevo.android.vhbuildertools.uievent.LinkTarget
import com.raltevo.android.vhbuildertools.textmapping.toIndicatorItemUiModel
import com.raltevo.android.vhbuildertools.util.ColorUtils

/**
 * Parses the string through ColorUtils. A RuntimeException from parsing yields Color.Unspecified,
 * so an unparseable color gives an unspecified value instead of throwing to the caller.
 */
fun String.toColor(): Color =
    try {
        Color(ColorUtils.parseColor(this))
    } catch (e: RuntimeException) {
        Color.Unspecified
    }

/** Returns the first paged model (carousel, one-by-one or grouped) found in the tree, depth first. */
fun LayoutUiModel.findPagedModel(): PagedUiModel? = when (this) {
    is AccessibilityGroupedUiModel -> {
        // Container branches search their children in list order and return the first hit from the
        // nested call. A paged model deep inside an earlier child therefore wins over one placed
        // directly in a later child. Example: children [Column containing a Carousel, Grouped]
        // returns the carousel.
        for (index in children.indices) {
            // The return inside the inline let exits findPagedModel itself, not only the lambda,
            // so the search stops at the first match.
            children[index].findPagedModel()?.let { return it }
        }
        // Reached only when no child subtree holds a paged model, which includes an empty children
        // list.
        null
    }

    is BasicTextUiModel -> null
    is RichTextUiModel -> null
    is ImageUiModel -> null
    is RowUiModel -> {
        for (index in children.indices) {
            children[index].findPagedModel()?.let { return it }
        }
        null
    }

    is CarouselUiModel -> this
    is OneByOneUiModel -> this
    is GroupedUiModel -> this
    is ScrollableUiModel -> {
        for (index in children.indices) {
            children[index].findPagedModel()?.let { return it }
        }
        null
    }

    is ProgressIndicatorUiModel -> null
    is ColumnUiModel -> {
        for (index in children.indices) {
            children[index].findPagedModel()?.let { return it }
        }
        null
    }

    is DataImageUiModel -> null
    is CloseButtonUiModel -> null
    is StaticLinkUiModel -> null
    is ZStackUiModel -> {
        for (index in children.indices) {
            children[index].findPagedModel()?.let { return it }
        }
        null
    }

    is WhenUiModel -> {
        // WhenUiModel children are searched without checking the predicates, so a paged model
        // under a branch that may be hidden can still be returned.
        for (index in children.indices) {
            children[index].findPagedModel()?.let { return it }
        }
        null
    }

    is IndicatorItemUiModel -> null
    is ToggleButtonUiModel -> null
    is CreativeResponseUiModel -> null
    is ProgressControlUiModel -> null
}

/**
 * A null receiver and any mode other than Internal or Passthrough both map to External, so
 * External acts as the default target.
 */
fun LinkOpenMode?.toLinkTarget(): LinkTarget = when (this) {
    LinkOpenMode.Internal -> LinkTarget.Internal
    LinkOpenMode.Passthrough -> LinkTarget.Passthrough
    else -> LinkTarget.External
}

/** Picks the value of the active pseudo state, falling back to the default value. */
fun <T> resolveStateValue(pseudoState: PseudoState, index: Int, list: List<StateBlockUiModel<T>>?): T? {
    // Reads all five slots from the block at index. If the list is null or the index is out of
    // range, every slot is null and the result is null. The default is the starting value, so it
    // is kept whenever the active state has no override.
    var value = list?.getOrNull(index)?.default
    val pressed = list?.getOrNull(index)?.pressed
    val hovered = list?.getOrNull(index)?.hovered
    val focused = list?.getOrNull(index)?.focused
    val disabled = list?.getOrNull(index)?.disabled
    // The order of checks sets the priority: pressed, then hovered, then focused, then disabled.
    // Example: with isPressed and isDisabled both true, a non-null pressed value wins. If pressed
    // is null, the chain falls through to the first later state that is active and has a value,
    // here disabled.
    if (pseudoState.isPressed && pressed != null) {
        value = pressed
    } else if (pseudoState.isHovered && hovered != null) {
        value = hovered
    } else if (pseudoState.isFocused && focused != null) {
        value = focused
    } else if (pseudoState.isDisabled && disabled != null) {
        value = disabled
    }
    return value
}

fun ThemeColorUiModel.getColor(isDarkModeEnabled: Boolean): String {
    // The dark value is used only when dark mode is on and dark is non-null. Otherwise light is
    // returned, and light cannot be null because the function returns a non-null String.
    if (isDarkModeEnabled) {
        dark?.let { return it }
    }
    return light
}

/**
 * Marked Composable because the scroll branches call rememberScrollState, which keeps the scroll
 * position across recompositions at this call site.
 */
@Composable
fun Modifier.applyOverflow(overflow: OverflowMode, orientation: Orientation): Modifier = when (overflow) {
    OverflowMode.Visible -> this
    // Hidden and Clip both clip drawing to the bounds, while Visible returns the modifier
    // unchanged.
    OverflowMode.Hidden -> this.then(Modifier.clipToBounds())
    OverflowMode.Clip -> this.then(Modifier.clipToBounds())
    // Scroll and Auto both make the content scrollable along the given orientation. Any
    // orientation other than Vertical scrolls horizontally.
    OverflowMode.Scroll, OverflowMode.Auto -> if (orientation == Orientation.Vertical) {
        this.then(Modifier.verticalScroll(rememberScrollState()))
    } else {
        this.then(Modifier.horizontalScroll(rememberScrollState()))
    }
}

/**
 * Start, Stretch and any other value fall to Alignment.Top, because Alignment.Vertical has no
 * stretch value.
 */
fun CrossAlignmentUiModel.toVerticalAlignment(): Alignment.Vertical = when (this) {
    CrossAlignmentUiModel.Center -> Alignment.CenterVertically
    CrossAlignmentUiModel.End -> Alignment.Bottom
    else -> Alignment.Top
}

/**
 * Converts one layout element into its UI model and recurses into children for container types.
 * tracing is passed unchanged to every nested conversion. Buttons, text, images, one-by-one,
 * z-stack, grouped, scrollable and accessibility-grouped elements are delegated to their own
 * converters. Rows, columns, progress indicators, carousels and when elements are assembled
 * inline.
 */
fun LayoutElementModel.toUiModel(tracing: Boolean): LayoutUiModel {
    return when (this) {
        is ButtonElementModel.Close -> toButtonUiModel(this, tracing)
        is ButtonElementModel.Toggle -> toButtonUiModel(this, tracing)
        is ButtonElementModel.Response -> toButtonUiModel(this, tracing)
        is ButtonElementModel.StaticLink -> toButtonUiModel(this, tracing)
        is ButtonElementModel.CatalogResponse -> toButtonUiModel(this, tracing)
        is RowElementModel -> {
            // Only a ConditionalTransitionModel supplies transition styling, predicates and a
            // duration. A null or any other transition gives a null style, null predicates and a
            // duration of 0.
            val conditionalTransition = transition as? ConditionalTransitionModel
            val transitionStyle = conditionalTransition?.styling?.let {
                // The transition styling is built with no text style, so its text inputs are null.
                toModifierProperties(it.properties, it.containerProperties, null)
            }
            val predicates = conditionalTransition?.predicates?.map { toPredicateUiModel(it) }
            val duration = conditionalTransition?.duration ?: 0
            val rowChildren = children
            val rowStyles = styles
            val rowContainerStyles = containerStyles
            // Only the default slot of the first style block decides whether the wrapper path is
            // taken. A background image on a later block, or on a pseudo state, does not trigger
            // it.
            if (rowStyles?.firstOrNull()?.default?.background?.backgroundImage != null) {
                // The background image is drawn by a wrapper, so the row itself keeps no background image.
                val styleBlocks = rowStyles.mapIndexed { index, block ->
                    toStateBlockProperties(
                        StateBlockModel(
                            block.default.withoutBackgroundImage(),
                            block.pressed?.withoutBackgroundImage(),
                            block.focused?.withoutBackgroundImage(),
                            block.hovered?.withoutBackgroundImage(),
                            block.disabled?.withoutBackgroundImage(),
                        ),
                        rowContainerStyles?.getOrNull(index),
                        null,
                    )
                }
                // Arrangement and gap come from each container style in order. A null
                // containerStyles gives one Start block, but an empty list maps to an empty list
                // here, with no fallback.
                val arrangements = rowContainerStyles?.map { toHorizontalArrangementBlock(it.mainAlignment, it.gap) }
                    ?: listOf(StateBlockUiModel(Arrangement.Start))
                val alignments = rowContainerStyles?.map { toVerticalAlignmentBlock(it.crossAlignment) }
                    ?: listOf(StateBlockUiModel(Alignment.Top))
                // Overflow reads only each container style's default slot. A missing overflow maps
                // to Visible through toOverflowMode, yet a null or empty containerStyles list
                // falls back to Auto. Example: [ {overflow = null} ] gives [Visible], while null
                // gives [Auto].
                val overflows = rowContainerStyles?.map { toOverflowMode(it.overflow?.default) }
                    ?.takeIf { it.isNotEmpty() }
                    ?: listOf(OverflowMode.Auto)
                // Children are converted before the row is built, so the whole subtree is mapped
                // eagerly, depth first.
                val childModels = rowChildren.map { it.toUiModel(tracing) }
                val row = RowUiModel(
                    styleBlocks,
                    arrangements,
                    alignments,
                    overflows,
                    accessibilityGrouped,
                    childModels,
                    transitionStyle,
                    predicates,
                    duration,
                )
                // styleBlocks[0] cannot be out of range because the branch condition already found
                // a first style block. The wrapper receives the image-free row, the image-free
                // default styles of the first block and the first block's original background,
                // which still holds the image.
                return withBackgroundImage(
                    row,
                    styleBlocks[0].default,
                    rowStyles.firstOrNull()?.default?.background as BackgroundPropertiesModel,
                    transitionStyle,
                    predicates,
                    duration,
                    tracing,
                )
            }
            // Without a background image the blocks are mapped as given, and styleBlocks is null
            // when the element has no styles. Each block i pairs with containerStyles[i]. A
            // missing entry gives null container properties, so alignments default to Start and
            // border, shadow, gap and opacity stay null.
            val styleBlocks = rowStyles?.mapIndexed { index, block ->
                toStateBlockProperties(block, rowContainerStyles?.getOrNull(index), null)
            }
            val arrangements = rowContainerStyles?.map { toHorizontalArrangementBlock(it.mainAlignment, it.gap) }
                ?: listOf(StateBlockUiModel(Arrangement.Start))
            val alignments = rowContainerStyles?.map { toVerticalAlignmentBlock(it.crossAlignment) }
                ?: listOf(StateBlockUiModel(Alignment.Top))
            val overflows = rowContainerStyles?.map { toOverflowMode(it.overflow?.default) }
                ?.takeIf { it.isNotEmpty() }
                ?: listOf(OverflowMode.Auto)
            val childModels = rowChildren.map { it.toUiModel(tracing) }
            RowUiModel(
                styleBlocks,
                arrangements,
                alignments,
                overflows,
                accessibilityGrouped,
                childModels,
                transitionStyle,
                predicates,
                duration,
            )
        }

        is ColumnElementModel -> {
            val conditionalTransition = transition as? ConditionalTransitionModel
            val transitionStyle = conditionalTransition?.styling?.let {
                toModifierProperties(it.properties, it.containerProperties, null)
            }
            val predicates = conditionalTransition?.predicates?.map { toPredicateUiModel(it) }
            val duration = conditionalTransition?.duration ?: 0
            val columnChildren = children
            val columnStyles = styles
            val columnContainerStyles = containerStyles
            if (columnStyles?.firstOrNull()?.default?.background?.backgroundImage != null) {
                // The background image is drawn by a wrapper, so the column itself keeps no background image.
                val styleBlocks = columnStyles.mapIndexed { index, block ->
                    toStateBlockProperties(
                        StateBlockModel(
                            block.default.withoutBackgroundImage(),
                            block.pressed?.withoutBackgroundImage(),
                            block.focused?.withoutBackgroundImage(),
                            block.hovered?.withoutBackgroundImage(),
                            block.disabled?.withoutBackgroundImage(),
                        ),
                        columnContainerStyles?.getOrNull(index),
                        null,
                    )
                }
                // For a column the main axis is vertical, so arrangement and gap go through
                // toVerticalArrangementBlock with a Top default, and cross alignment through
                // toHorizontalAlignmentBlock with a Start default. Overflow handling matches the
                // row branch.
                val arrangements = columnContainerStyles?.map { toVerticalArrangementBlock(it.mainAlignment, it.gap) }
                    ?: listOf(StateBlockUiModel(Arrangement.Top))
                val alignments = columnContainerStyles?.map { toHorizontalAlignmentBlock(it.crossAlignment) }
                    ?: listOf(StateBlockUiModel(Alignment.Start))
                val overflows = columnContainerStyles?.map { toOverflowMode(it.overflow?.default) }
                    ?.takeIf { it.isNotEmpty() }
                    ?: listOf(OverflowMode.Auto)
                val childModels = columnChildren.map { it.toUiModel(tracing) }
                val column = ColumnUiModel(
                    styleBlocks,
                    arrangements,
                    alignments,
                    overflows,
                    accessibilityGrouped,
                    childModels,
                    transitionStyle,
                    predicates,
                    duration,
                )
                // Same wrapping as the row branch. The first-block index is safe for the same
                // reason.
                return withBackgroundImage(
                    column,
                    styleBlocks[0].default,
                    columnStyles.firstOrNull()?.default?.background as BackgroundPropertiesModel,
                    transitionStyle,
                    predicates,
                    duration,
                    tracing,
                )
            }
            // The plain column path, with the same null and index-pairing rules as the row path.
            val styleBlocks = columnStyles?.mapIndexed { index, block ->
                toStateBlockProperties(block, columnContainerStyles?.getOrNull(index), null)
            }
            val arrangements = columnContainerStyles?.map { toVerticalArrangementBlock(it.mainAlignment, it.gap) }
                ?: listOf(StateBlockUiModel(Arrangement.Top))
            val alignments = columnContainerStyles?.map { toHorizontalAlignmentBlock(it.crossAlignment) }
                ?: listOf(StateBlockUiModel(Alignment.Start))
            val overflows = columnContainerStyles?.map { toOverflowMode(it.overflow?.default) }
                ?.takeIf { it.isNotEmpty() }
                ?: listOf(OverflowMode.Auto)
            val childModels = columnChildren.map { it.toUiModel(tracing) }
            ColumnUiModel(
                styleBlocks,
                arrangements,
                alignments,
                overflows,
                accessibilityGrouped,
                childModels,
                transitionStyle,
                predicates,
                duration,
            )
        }

        is TextElementModel.Rich -> toTextUiModel(this, tracing)
        is TextElementModel.Basic -> toTextUiModel(this, tracing)
        is ProgressIndicatorElementModel -> {
            // Unlike rows and columns, the progress indicator has no background image path and no
            // overflow list. It is laid out like a column, with vertical arrangement defaulting to
            // Top and horizontal alignment defaulting to Start.
            val indicatorStyles = styles
            val indicatorContainerStyles = containerStyles
            val styleBlocks = indicatorStyles?.mapIndexed { index, block ->
                toStateBlockProperties(block, indicatorContainerStyles?.getOrNull(index), null)
            }
            val arrangements = indicatorContainerStyles?.map { toVerticalArrangementBlock(it.mainAlignment, it.gap) }
                ?: listOf(StateBlockUiModel(Arrangement.Top))
            val alignments = indicatorContainerStyles?.map { toHorizontalAlignmentBlock(it.crossAlignment) }
                ?: listOf(StateBlockUiModel(Alignment.Start))
            val binding = toDataBindingUiModel(dataBinding)
            // The main indicator is always converted. The seen and active variants are converted
            // only when present and stay null otherwise.
            val indicatorModel = toIndicatorItemUiModel(indicator, tracing)
            val seenIndicatorModel = seenIndicator?.let { toIndicatorItemUiModel(it, tracing) }
            val activeIndicatorModel = activeIndicator?.let { toIndicatorItemUiModel(it, tracing) }
            val conditionalTransition = transition as? ConditionalTransitionModel
            val transitionStyle = conditionalTransition?.styling?.let {
                toModifierProperties(it.properties, it.containerProperties, null)
            }
            val predicates = conditionalTransition?.predicates?.map { toPredicateUiModel(it) }
            val duration = conditionalTransition?.duration ?: 0
            ProgressIndicatorUiModel(
                styleBlocks,
                arrangements,
                alignments,
                binding,
                indicatorModel,
                seenIndicatorModel,
                activeIndicatorModel,
                startPosition,
                accessibilityHidden,
                transitionStyle,
                predicates,
                duration,
            )
        }

        is ImageElementModel -> toImageUiModel(this, tracing)
        is DataImageElementModel -> toDataImageUiModel(this, tracing)
        is CarouselElementModel -> {
            // Each indicator alignment combines one container style's default main and cross
            // alignment into a single two-axis Alignment. With no container styles it is TopStart.
            val indicatorAlignments = containerStyles?.map {
                BasicStateBlockUiModel(toAlignment(it.mainAlignment.default, it.crossAlignment.default))
            } ?: listOf(BasicStateBlockUiModel(Alignment.TopStart))
            val conditionalTransition = transition as? ConditionalTransitionModel
            val transitionStyle = conditionalTransition?.styling?.let {
                toModifierProperties(it.properties, it.containerProperties, null)
            }
            val predicates = conditionalTransition?.predicates?.map { toPredicateUiModel(it) }
            val duration = conditionalTransition?.duration ?: 0
            val carouselChildren = children
            val carouselPeekThroughSize = peekThroughSize
            val carouselContainerStyles = containerStyles
            val carouselStyles = styles
            // Carousel styles are basic blocks holding only a default slot, so only that slot is
            // stripped of its image.
            if (carouselStyles?.firstOrNull()?.default?.background?.backgroundImage != null) {
                // The background image is drawn by a wrapper, so the carousel itself keeps no background image.
                val styleBlocks = carouselStyles.mapIndexed { index, block ->
                    toBasicStateBlockProperties(
                        BasicStateBlockModel(block.default.withoutBackgroundImage()),
                        carouselContainerStyles?.getOrNull(index),
                    )
                }
                // peekThroughSize is converted the same way on both paths.
                val peekThroughSizeModel = toPeekThroughSizeUiModel(carouselPeekThroughSize)
                // originalStyleBlocks keep the background image, so the carousel still gets its
                // unstripped styles while the wrapper draws the image.
                val originalStyleBlocks = carouselStyles.mapIndexed { index, block ->
                    toBasicStateBlockProperties(block, carouselContainerStyles?.getOrNull(index))
                }
                val childModels = carouselChildren.map { it.toUiModel(tracing) }
                // viewableItems is always the one-element list [1], whatever the element's fields
                // hold.
                val viewableItems = listOf(1)
                val carousel = CarouselUiModel(
                    styleBlocks,
                    childModels,
                    viewableItems,
                    indicatorAlignments,
                    peekThroughSizeModel,
                    originalStyleBlocks,
                    transitionStyle,
                    predicates,
                    duration,
                )
                return withBackgroundImage(
                    carousel,
                    styleBlocks[0].default,
                    carouselStyles.firstOrNull()?.default?.background as BackgroundPropertiesModel,
                    transitionStyle,
                    predicates,
                    duration,
                    tracing,
                )
            }
            // On this path styleBlocks and originalStyleBlocks are built the same way from the
            // same input, and both are null when the element has no styles.
            val styleBlocks = carouselStyles?.mapIndexed { index, block ->
                toBasicStateBlockProperties(block, carouselContainerStyles?.getOrNull(index))
            }
            val originalStyleBlocks = carouselStyles?.mapIndexed { index, block ->
                toBasicStateBlockProperties(block, carouselContainerStyles?.getOrNull(index))
            }
            val peekThroughSizeModel = toPeekThroughSizeUiModel(carouselPeekThroughSize)
            val childModels = carouselChildren.map { it.toUiModel(tracing) }
            val viewableItems = listOf(1)
            CarouselUiModel(
                styleBlocks,
                childModels,
                viewableItems,
                indicatorAlignments,
                peekThroughSizeModel,
                originalStyleBlocks,
                transitionStyle,
                predicates,
                duration,
            )
        }

        is OneByOneElementModel -> toOneByOneUiModel(this, tracing)
        is WhenElementModel -> {
            // Each predicate is mapped on its own, and breakpoints become a viewport map, which is
            // empty when breakpoints are null.
            val predicateModels = predicates.map { toPredicateUiModel(it) }
            val viewports = toViewportMap(breakpoints)
            val childModels = children.map { it.toUiModel(tracing) }
            val whenTransition = transition
            val inTransitions = whenTransition?.inTransitions
            // Starting from None, each FadeIn adds a fade with its own tween duration through
            // plus. Other enter transition types are skipped. Example: FadeIn(300) then
            // FadeIn(500) builds None + fadeIn(tween(300)) + fadeIn(tween(500)).
            var enterTransition = EnterTransition.None
            if (inTransitions != null) {
                for (inTransition in inTransitions) {
                    if (inTransition is EnterTransitionModel.FadeIn) {
                        enterTransition = enterTransition.plus(fadeIn(tween(inTransition.duration)))
                    }
                }
            }
            val outTransitions = whenTransition?.outTransitions
            // Exit transitions are built the same way: only FadeOut entries contribute, and a null
            // list leaves ExitTransition.None.
            var exitTransition = ExitTransition.None
            if (outTransitions != null) {
                for (outTransition in outTransitions) {
                    if (outTransition is ExitTransitionModel.FadeOut) {
                        exitTransition = exitTransition.plus(fadeOut(tween(outTransition.duration)))
                    }
                }
            }
            // Only Functional gives true. Null or any other hide mode gives false.
            val isFunctionalHide = when (hide) {
                WhenHideModel.Functional -> true
                else -> false
            }
            // The first argument is always null on this path. tracing is stored on the model as
            // well as passed to the children.
            WhenUiModel(
                null,
                predicateModels,
                viewports,
                childModels,
                tracing,
                enterTransition,
                exitTransition,
                isFunctionalHide,
            )
        }

        is ZStackElementModel -> toZStackUiModel(this, tracing)
        is GroupedElementModel -> toGroupedUiModel(this, tracing)
        is ScrollableElementModel -> toScrollableUiModel(this, tracing)
        is AccessibilityGroupedElementModel -> toAccessibilityGroupedUiModel(this, tracing)
    }
}

/**
 * Start, Stretch and any other value map to Alignment.Start.
 */
fun CrossAlignmentUiModel.toHorizontalAlignment(): Alignment.Horizontal = when (this) {
    CrossAlignmentUiModel.Center -> Alignment.CenterHorizontally
    CrossAlignmentUiModel.End -> Alignment.End
    else -> Alignment.Start
}

/**
 * Flattens styling, container and text properties into one ModifierPropertiesUiModel. Any input
 * may be null, and a null input leaves most of its fields null. mainAlignment and crossAlignment
 * are the exception and default to Start.
 */
fun toModifierProperties(
    properties: StylingPropertiesModel?,
    containerProperties: ContainerPropertiesModel?,
    textStyle: TextStylingPropertiesModel?,
): ModifierPropertiesUiModel {
    val weight = properties?.flexChild?.weight
    // Raw numbers become dp: an offset of x 4, y 8 becomes DpOffset(4.dp, 8.dp). Sizes are
    // converted to dp, while width and height fractions are passed through as raw values.
    val offset = properties?.spacing?.offset?.let { DpOffset(it.x.dp, it.y.dp) }
    val minWidth = properties?.dimension?.minWidth?.dp
    val maxWidth = properties?.dimension?.maxWidth?.dp
    val minHeight = properties?.dimension?.minHeight?.dp
    val maxHeight = properties?.dimension?.maxHeight?.dp
    val width = properties?.dimension?.width?.dp
    val height = properties?.dimension?.height?.dp
    val widthFraction = properties?.dimension?.widthFraction
    val heightFraction = properties?.dimension?.heightFraction
    // A WidthFit type gives 0.0F and any other width type gives 1.0F. No width type gives null.
    // Height works the same way with HeightFit.
    val widthFit = properties?.dimension?.widthType?.let { if (it is WidthFit) 0.0F else 1.0F }
    val heightFit = properties?.dimension?.heightType?.let { if (it is HeightFit) 0.0F else 1.0F }
    // A missing blur radius becomes 0.dp and a missing spread radius becomes 0.0F. The spread
    // stays a plain float, while blur and offset are in dp.
    val shadow = containerProperties?.shadow?.let {
        val color = ThemeColorUiModel(it.color.light, it.color.dark)
        val blurRadius = (it.blurRadius ?: 0F).dp
        val spreadRadius = it.spreadRadius ?: 0.0F
        ShadowUiModel(color, blurRadius, spreadRadius, DpOffset(it.offset.x.dp, it.offset.y.dp))
    }
    val border = containerProperties?.border?.let {
        val color = ThemeColorUiModel(it.color.light, it.color.dark)
        // Any border style other than SolidBorderStyle maps to dashed. The corner radius becomes
        // dp, and widths and visibility are passed through.
        val style = if (it.style == SolidBorderStyle) SolidBorderStyleUiModel else DashedBorderStyleUiModel
        BorderUiModel(color, it.cornerRadius.dp, it.widths, style, it.visible)
    }
    val opacity = containerProperties?.opacity
    val backgroundColor = properties?.background?.color?.let { ThemeColorUiModel(it.light, it.dark) }
    val padding = properties?.spacing?.padding?.let { PaddingValues(it.left.dp, it.top.dp, it.right.dp, it.bottom.dp) }
    val margin = properties?.spacing?.margin?.let { PaddingValues(it.left.dp, it.top.dp, it.right.dp, it.bottom.dp) }
    val rotateZ = properties?.dimension?.rotateZ
    // Present alignments map one to one. The when has no else, so the compiler requires it to
    // cover every main alignment value. An absent value falls back to Start.
    val mainAlignment = containerProperties?.mainAlignment?.let {
        when (it) {
            MainAlignCenter -> MainAlignmentUiModel.Center
            MainAlignStart -> MainAlignmentUiModel.Start
            MainAlignEnd -> MainAlignmentUiModel.End
        }
    } ?: MainAlignmentUiModel.Start
    // Cross alignment works the same way, including Stretch, and an absent value also falls back
    // to Start.
    val crossAlignment = containerProperties?.crossAlignment?.let {
        when (it) {
            CrossAlignCenter -> CrossAlignmentUiModel.Center
            CrossAlignStart -> CrossAlignmentUiModel.Start
            CrossAlignEnd -> CrossAlignmentUiModel.End
            CrossAlignStretch -> CrossAlignmentUiModel.Stretch
        }
    } ?: CrossAlignmentUiModel.Start
    // alignSelf and justifySelf stay null when unset, unlike main and cross alignment. When set,
    // any value other than End, Center or Stretch maps to Start. Both are expressed as
    // CrossAlignmentUiModel.
    val alignSelf = properties?.flexChild?.alignSelf?.let {
        when (it) {
            AlignSelfEnd -> CrossAlignmentUiModel.End
            AlignSelfCenter -> CrossAlignmentUiModel.Center
            AlignSelfStretch -> CrossAlignmentUiModel.Stretch
            else -> CrossAlignmentUiModel.Start
        }
    }
    val justifySelf = properties?.flexChild?.justifySelf?.let {
        when (it) {
            JustifySelfCenter -> CrossAlignmentUiModel.Center
            JustifySelfEnd -> CrossAlignmentUiModel.End
            JustifySelfStretch -> CrossAlignmentUiModel.Stretch
            else -> CrossAlignmentUiModel.Start
        }
    }
    val gap = containerProperties?.gap
    // Text fields come only from textStyle. Every call in this file passes null for it, so for
    // those blocks textColor, fontSize and maxLines are null and fontWeight is toFontWeight(null).
    val textColor = textStyle?.textColor?.let { ThemeColorUiModel(it.light, it.dark) }
    val fontSize = textStyle?.fontSize?.sp
    val fontWeight = toFontWeight(textStyle?.fontWeight)
    val maxLines = textStyle?.maxLines
    return ModifierPropertiesUiModel(
        weight,
        offset,
        minWidth,
        maxWidth,
        minHeight,
        maxHeight,
        width,
        height,
        widthFraction,
        heightFraction,
        widthFit,
        heightFit,
        shadow,
        border,
        opacity,
        backgroundColor,
        padding,
        margin,
        false,
        rotateZ,
        mainAlignment,
        crossAlignment,
        alignSelf,
        justifySelf,
        gap,
        textColor,
        fontSize,
        fontWeight,
        maxLines,
    )
}

/**
 * An unknown state key name falls back to OFFER_POSITION. A null value binds to an empty string,
 * and NoDataBindingModel maps to NoDataBindingUiModel.
 */
fun toDataBindingUiModel(data: DataBindingModel): DataBindingUiModel = when (data) {
    is StateDataBindingModel -> StateDataBindingUiModel(
        DataBindingStateKey.fromValue(data.key.name) ?: DataBindingStateKey.OFFER_POSITION
    )

    is ValueDataBindingModel -> ValueDataBindingUiModel(data.value ?: "")
    is NoDataBindingModel -> NoDataBindingUiModel
}

/** Maps every pseudo state; a border missing from the container styles falls back to [borderProperties]. */
fun toStateBlockProperties(
    properties: StateBlockModel<StylingPropertiesModel>,
    containerStyles: ContainerStateStylesModel?,
    borderProperties: StateBlockModel<BorderModel>?,
): StateBlockUiModel<ModifierPropertiesUiModel> {
    // The default slot reads the default value of every container style. With a null
    // containerStyles, alignments become Start and the border is null unless borderProperties
    // supplies one.
    val default = toModifierProperties(
        properties.default,
        ContainerPropertiesModel(
            crossAlignment = containerStyles?.crossAlignment?.default,
            mainAlignment = containerStyles?.mainAlignment?.default,
            border = containerStyles?.border?.default ?: borderProperties?.default,
            shadow = containerStyles?.shadow?.default,
            gap = containerStyles?.gap?.default,
            opacity = containerStyles?.opacity?.default,
        ),
        null,
    )
    // Each non-default state is built only when its styling exists. It reads only the container
    // values for the same state, never the default ones. Example: a pressed block whose container
    // styles define only a default gap gets gap null and cross alignment Start, not the default's
    // values.
    val pressed = properties.pressed?.let {
        toModifierProperties(
            it,
            ContainerPropertiesModel(
                crossAlignment = containerStyles?.crossAlignment?.pressed,
                mainAlignment = containerStyles?.mainAlignment?.pressed,
                border = containerStyles?.border?.pressed ?: borderProperties?.pressed,
                shadow = containerStyles?.shadow?.pressed,
                gap = containerStyles?.gap?.pressed,
                opacity = containerStyles?.opacity?.pressed,
            ),
            null,
        )
    }
    val focused = properties.focused?.let {
        toModifierProperties(
            it,
            ContainerPropertiesModel(
                crossAlignment = containerStyles?.crossAlignment?.focused,
                mainAlignment = containerStyles?.mainAlignment?.focused,
                border = containerStyles?.border?.focused ?: borderProperties?.focused,
                shadow = containerStyles?.shadow?.focused,
                gap = containerStyles?.gap?.focused,
                opacity = containerStyles?.opacity?.focused,
            ),
            null,
        )
    }
    val hovered = properties.hovered?.let {
        toModifierProperties(
            it,
            ContainerPropertiesModel(
                crossAlignment = containerStyles?.crossAlignment?.hovered,
                mainAlignment = containerStyles?.mainAlignment?.hovered,
                border = containerStyles?.border?.hovered ?: borderProperties?.hovered,
                shadow = containerStyles?.shadow?.hovered,
                gap = containerStyles?.gap?.hovered,
                opacity = containerStyles?.opacity?.hovered,
            ),
            null,
        )
    }
    val disabled = properties.disabled?.let {
        toModifierProperties(
            it,
            ContainerPropertiesModel(
                crossAlignment = containerStyles?.crossAlignment?.disabled,
                mainAlignment = containerStyles?.mainAlignment?.disabled,
                border = containerStyles?.border?.disabled ?: borderProperties?.disabled,
                shadow = containerStyles?.shadow?.disabled,
                gap = containerStyles?.gap?.disabled,
                opacity = containerStyles?.opacity?.disabled,
            ),
            null,
        )
    }
    // Absent pseudo states stay null, so resolveStateValue falls back to the default for them.
    return StateBlockUiModel(default, pressed, focused, hovered, disabled)
}

/**
 * A null map yields an empty map. The when covers each breakpoint with exactly one distinct
 * viewport, so no two entries collide and the entry count is kept.
 */
fun <T> toViewportMap(map: Map<BreakpointModel, T>?): Map<ViewportType, T> =
    map?.entries?.associate { entry ->
        val viewport = when (entry.key) {
            BreakpointModel.Landscape -> ViewportType.Landscape
            BreakpointModel.Portrait -> ViewportType.Portrait
            BreakpointModel.Mobile -> ViewportType.Mobile
            BreakpointModel.Desktop -> ViewportType.Desktop
        }
        viewport to entry.value
    } ?: emptyMap()

/**
 * A null overflow maps to Visible. No model value maps to Clip here.
 */
fun toOverflowMode(overflow: OverflowModel?): OverflowMode =
    overflow?.let {
        when (it) {
            OverflowModel.Visible -> OverflowMode.Visible
            OverflowModel.Hidden -> OverflowMode.Hidden
            OverflowModel.Scroll -> OverflowMode.Scroll
            OverflowModel.Auto -> OverflowMode.Auto
        }
    } ?: OverflowMode.Visible

/**
 * Basic blocks carry only a default slot, so only the default container values are read, and the
 * result wraps a single ModifierPropertiesUiModel.
 */
fun toBasicStateBlockProperties(
    properties: BasicStateBlockModel<StylingPropertiesModel>,
    containerStyles: ContainerBasicStylesModel?,
): BasicStateBlockUiModel<ModifierPropertiesUiModel> {
    val modifierProperties = toModifierProperties(
        properties.default,
        ContainerPropertiesModel(
            crossAlignment = containerStyles?.crossAlignment?.default,
            mainAlignment = containerStyles?.mainAlignment?.default,
            border = containerStyles?.border?.default,
            shadow = containerStyles?.shadow?.default,
            opacity = containerStyles?.opacity?.default,
        ),
        null,
    )
    return BasicStateBlockUiModel(modifierProperties)
}
