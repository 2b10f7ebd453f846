/*
 * Maps a carousel node's styles into a CarouselModel. buildParagraphData reads the node's styles
 * once and derives four things from them: an optional conditional transition, six parallel
 * per-entry property lists for LayoutModelMapper.toStyledLayoutModel, carousel settings from the
 * node's item counts and peek sizes, and an order value taken from the first entry. The results
 * are passed by position to the CarouselModel constructor, so the argument order there must match
 * its parameters.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.model2.CarouselModel
import com.raltevo.android.vhbuildertools.model2.CarouselSettingsModel
import com.raltevo.android.vhbuildertools.model2.ComponentModel
import com.raltevo.android.vhbuildertools.model2.FloatDimension
import com.raltevo.android.vhbuildertools.model2.StyledTransition
import com.raltevo.android.vhbuildertools.model4.CarouselNode
import com.raltevo.android.vhbuildertools.model4.ConditionalStyleTransition
import com.raltevo.android.vhbuildertools.model4.LineSource
import com.raltevo.android.vhbuildertools.model4.ParagraphStyleData
import com.raltevo.android.vhbuildertools.model4.SpacingValue
import com.raltevo.android.vhbuildertools.model4.StyleEntry
import com.raltevo.android.vhbuildertools.model4.StyleHolder
import com.raltevo.android.vhbuildertools.model4.WhenPredicate

object ParagraphLayoutBuilder {

    fun CarouselNode.buildParagraphData(
        style: Map<*, *>?,
        layoutType: LayoutType
    ): CarouselModel {
        val layoutStyle = styles
        // This cast and the ones below are checked at runtime. A non-null value of another type
        // throws ClassCastException, while null just leaves the transition null.
        val conditionalTransition = layoutStyle?.conditionalTransitions as ConditionalStyleTransition<*>?

        val transitionModel = conditionalTransition?.let { alternativeStyle ->
            StyledTransition(
                conditions = alternativeStyle.predicates.map {
                    (it as WhenPredicate).toCondition(layoutType)
                },
                duration = alternativeStyle.duration,
                properties = (alternativeStyle.value as StyleHolder).style.run {
                    LayoutModelMapper.toStyleModel(
                        this?.appearance,
                        this?.border,
                        this?.font,
                        this?.dimension,
                        this?.flexChild,
                        this?.positioning,
                        null
                    )
                }
            )
        }

        val children = arrayListOf<ComponentModel>()
        val lineSourceNode = layoutStyle?.elements as LineSource?
        val size = lineSourceNode?.entries?.size ?: 0
        val appearances = lineSourceNode?.entries?.map { StyleEntry((it.value as ParagraphStyleData).appearance) }
        val borders = lineSourceNode?.entries?.map { StyleEntry((it.value as ParagraphStyleData).border) }
        val lines = lineSourceNode?.entries?.map { StyleEntry((it.value as ParagraphStyleData).font) }
        val stacks = lineSourceNode?.entries?.map { StyleEntry((it.value as ParagraphStyleData).dimension) }
        val slots = lineSourceNode?.entries?.map { StyleEntry((it.value as ParagraphStyleData).flexChild) }
        val bags = lineSourceNode?.entries?.map { StyleEntry((it.value as ParagraphStyleData).positioning) }

        val styledLayoutModel = LayoutModelMapper.toStyledLayoutModel(
            style = style,
            animation = emptyList(),
            size = size,
            colorChange = appearances,
            borderChange = borders,
            fontChange = lines,
            dimensionChange = stacks,
            flexChildChange = slots,
            positionChange = bags,
        )

        // For example, a stored byte of -3 becomes 253 after the mask instead of a negative count.
        val carouselSettings = CarouselSettingsModel(
            // Item counts are stored as unsigned bytes.
            viewableItemCount = viewableItemCounts.map { it.toInt() and 0xFF },
            peekThroughSize = peekThroughSizes.map {
                when (it) {
                    is SpacingValue.Percent -> FloatDimension.Percent(it.value)
                    is SpacingValue.Weight -> FloatDimension.Weight(it.value)
                }
            }
        )

        // The order is read only from the flex-child of the first entry. A missing LineSource,
        // empty entries, or a null value, flex-child or order all yield 0.
        val list = layoutStyle
            ?.elements
            ?.run { this as LineSource? }
            ?.entries
            ?.getOrNull(index = 0)
            ?.run { value as ParagraphStyleData? }
            ?.run { flexChild }
            ?.run { order } ?: 0

        return CarouselModel(
            styledLayoutModel.items,
            styledLayoutModel.properties,
            list,
            styledLayoutModel.rules,
            carouselSettings,
            transitionModel,
            children,
        )
    }
}
