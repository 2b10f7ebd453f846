/*
 * Converts a styled container model into a UI entry group. Each state block becomes a property set
 * paired with the container size at the same index, and backgrounds are stripped from every state
 * when the first block's default state has a background image. Children come from the style list,
 * or from a single default text item when that list is empty. Transition data is read only from a
 * StyledTransition. With a background image the result is a BackgroundContainerUiModel wrapping
 * the plain container; otherwise the plain ContainerUiModel is returned.
 */
package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.e4.o
import com.raltevo.android.vhbuildertools.k2.e0
import com.raltevo.android.vhbuildertools.model2.BackgroundPropertiesModel
import com.raltevo.android.vhbuildertools.model2.BasicStateBlockModel
import com.raltevo.android.vhbuildertools.model2.StyledContainerModel
import com.raltevo.android.vhbuildertools.model2.StyledTransition
import com.raltevo.android.vhbuildertools.model2.TextTransformModel
import com.raltevo.android.vhbuildertools.w3.h

internal fun StyledContainerModel.toComponentModel(
    currentLocaleIsRTL: Boolean,
): EntryGroup {
    // Only the first block's default background decides whether backgrounds are stripped from all
    // blocks.
    val defaultStyle =
        properties?.firstOrNull()?.defaultValue?.background?.backgroundImage

    // Null when properties is null; sizes pair by index, so with three blocks and two container
    // entries the third block gets a null size.
    val listBlocks = properties?.mapIndexed { index, stateBlock ->
        if (defaultStyle != null) {
            // Backgrounds are removed from every state here because the unstripped background is
            // passed on separately below.
            BasicStateBlockModel(
                defaultValue = stateBlock.defaultValue.stripBackground(),
                pressed = stateBlock.pressed?.stripBackground(),
                hovered = stateBlock.hovered?.stripBackground(),
                focussed = stateBlock.focussed?.stripBackground(),
                disabled = stateBlock.disabled?.stripBackground(),
            ).toPropertySet(
                size = containerProperties?.getOrNull(index),
            )
        } else {
            stateBlock.toPropertySet(
                size = containerProperties?.getOrNull(index),
            )
        }
    }
    val stylePopulation: List<StateBlockUiModel> =
        if (style.isNotEmpty()) {
            style.map {
                StyleMapper.toTextItem(name, it, currentLocaleIsRTL)
            }
        } else {
            // Fallback when there are no styles: one item showing the name untransformed, with no
            // line limit.
            listOf(
                StateBlockUiModel(
                    defaultState = TextStylingUiModel(
                        text = StyleMapper.applyTextTransform(
                            name, TextTransformModel.NORMAL,
                        ),
                        textColor = e0.k,
                        fontSize = o.d,
                        lineHeight = o.d,
                        textAlign = h.g,
                        letterSpacing = o.d,
                        maxLines = Int.MAX_VALUE,
                    ),
                ),
            )
        }

    // Any other transition type, or none, leaves motion and predicates null and the duration 0.
    val transition = this.transitionProperties as? StyledTransition
    val listMotionProperty = transition?.style?.let {
        toStyleModel(
            layout = it.layout,
            containers = it.containerProperties,
            styles = it.style,
        )
    }

    val predicateProperty = transition?.predicates?.map {
        transitionPredicateMapper(it)
    }

    val durationProperty: Int = transition?.run { this.order } ?: 0

    val backgroundImage = properties?.firstOrNull()?.defaultValue?.background?.backgroundImage
    if (backgroundImage != null) {
        val containerUiModel = ContainerUiModel(
            properties = listBlocks,
            children = stylePopulation,
            groupDescendants = this.groupDescendants,
            transitionProperty = listMotionProperty,
            transitionPredicates = predicateProperty,
            transitionDuration = durationProperty,
        )
        // Reaching here means properties is non-empty, so listBlocks has at least one element and
        // the first background is non-null.
        return BackgroundContainerUiModel(
            containerUiModel,
            listBlocks!![0].defaultState as ModifierPropertiesUiModel,
            properties?.firstOrNull()?.defaultValue?.background as BackgroundPropertiesModel,
            listMotionProperty,
            predicateProperty,
            durationProperty,
            currentLocaleIsRTL,
        )
    }

    return ContainerUiModel(
        properties = listBlocks,
        children = stylePopulation,
        groupDescendants = groupDescendants,
        transitionProperty = listMotionProperty,
        transitionPredicates = predicateProperty,
        transitionDuration = durationProperty,
    )
}
