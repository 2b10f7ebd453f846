/*
 * Converts a carousel data model into a UI component. Properties, transition styling and
 * predicates, peek-through sizes, gaps, children and content alignments are each mapped, then
 * packed into a CarouselUiModel. When the first properties entry has a background image, that
 * model is handed to ActionButtonRow.buildCarouselComponent along with the background, and the
 * caller receives whatever component that builder returns.
 */
package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.compose.ActionButtonRow
import com.raltevo.android.vhbuildertools.model2.CarouselModel
import com.raltevo.android.vhbuildertools.model2.FloatDimension
import com.raltevo.android.vhbuildertools.model2.StatelessStylingBlock
import com.raltevo.android.vhbuildertools.model2.StyledTransition

fun CarouselModel.toCarouselUiModel(
    isDarkModeEnabled: Boolean
): Component {
    // Each properties entry is paired with the containerProperties entry at the same index, and
    // gets null when that list is null or shorter.
    val properties = this.properties?.mapIndexed { index, override ->
        val defaultGeneral = override.defaultValue.stripBackground()
        ModelMappingUtils.toPropertiesModel(
            StatelessStylingBlock(defaultGeneral),
            this.containerProperties?.getOrNull(index)
        )
    }
    // Any transition that is not a StyledTransition counts as absent, so style and predicates stay
    // null and the duration becomes 0.
    val transitionProperty = this.transitionProperties as? StyledTransition

    val transitionPropertyUiModel = transitionProperty?.style?.let {
        ModelMappingUtils.toStyleModel(it.properties, it.layout, null)
    }
    val transitionPredicates = transitionProperty?.predicates?.map {
        TransitionPredicateMapper.toTransitionPredicate(it)
    }
    val transitionDuration = transitionProperty?.order ?: 0

    val peekThroughSize =
        this.settings.peekThroughSize.map { breakpoint ->
            breakpoint.toPeekThroughItem()
        }

    // mapNotNull drops containers without gaps, so three containers whose middle one lacks gaps
    // yield only two gap values.
    val gapValues = this.containerProperties?.mapNotNull { container ->
        container.gaps?.let { AlignmentValue(value = Dp(it.defaultValue)) }
    }

    val children = this.children.map { ModelMappingUtils.toComponentUiModel(it, isDarkModeEnabled) }

    val background = this.properties?.firstOrNull()?.defaultValue?.background

    // A background image on the first properties entry wraps the carousel in its own component.
    if (background?.backgroundImage != null) {
        val contentAlignments = this.containerProperties?.map { container ->
            val alignment = container.alignments.defaultValue
            AlignmentValue(value = ActionButtonRow.toVerticalBias(alignment))
        } ?: listOf(AlignmentValue(value = Alignment.CenterVertically))

        val component = CarouselUiModel(
            properties = properties,
            children = children,
            viewableItems = this.settings.viewableItems,
            contentAlignments = contentAlignments,
            peekThroughSize = peekThroughSize,
            gaps = gapValues,
            transitionProperty = transitionPropertyUiModel,
            transitionPredicates = transitionPredicates,
            transitionDuration = transitionDuration
        )

        // Properties cannot be null here, because the background came from this.properties' first
        // entry, so the mapped list has at least one element.
        return ActionButtonRow.buildCarouselComponent(
            model = component,
            generalProperties = properties!![0].value as ModifierPropertiesUiModel,
            background = background,
            transitionProperty = transitionPropertyUiModel,
            transitionPredicates = transitionPredicates,
            transitionDuration = transitionDuration,
            isDarkMode = isDarkModeEnabled
        )
    }

    // With no containerProperties, a single vertically centred alignment is used.
    val contentAlignments = this.containerProperties?.map { container ->
        val alignment = container.alignments.defaultValue
        AlignmentValue(value = ActionButtonRow.toVerticalBias(alignment))
    } ?: listOf(AlignmentValue(value = Alignment.CenterVertically))

    return CarouselUiModel(
        properties = properties,
        children = children,
        viewableItems = this.settings.viewableItems,
        contentAlignments = contentAlignments,
        peekThroughSize = peekThroughSize,
        gaps = gapValues,
        transitionProperty = transitionPropertyUiModel,
        transitionPredicates = transitionPredicates,
        transitionDuration = transitionDuration
    )

}

/**
 * Percent becomes a fraction and Weight a pixel size, and the number passes through unchanged.
 */
private fun FloatDimension.toPeekThroughItem(): SheetDimension = when (this) {
    is FloatDimension.Percent -> SheetDimension.Fraction(value)
    is FloatDimension.Weight -> SheetDimension.Pixels(value)
}
