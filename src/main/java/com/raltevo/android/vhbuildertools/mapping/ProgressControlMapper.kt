/*
 * Converts a ProgressControlNode into a DirectionalElement. Children are mapped first through
 * LayoutMapper.mapTopLevel with the same index mapping, offer layout, binder and layout type. That
 * one list feeds both the layout model and the returned element. The node's optional conditional
 * transition becomes a StyledTransition. Its per-element state styles are split into six parallel
 * lists, one per property kind, which LayoutModelMapper.toLayoutModel combines with the children
 * into the result's properties, breakpoints and container properties.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.databinder.DataBinder
import com.raltevo.android.vhbuildertools.model2.BackwardDirection
import com.raltevo.android.vhbuildertools.model2.ElementModel.DirectionalElement
import com.raltevo.android.vhbuildertools.model2.ForwardDirection
import com.raltevo.android.vhbuildertools.model2.StyledTransition
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock
import com.raltevo.android.vhbuildertools.model4.ProgressControlNode
import com.raltevo.android.vhbuildertools.schema.ProgressDirection
import com.raltetia.core.model.placement.OfferLayout

internal object ProgressControlMapper {
    /**
     * A null style gives no transition, null styling lists, a null selection count and order 0.
     */
    fun toPlacementData(
        node: com.raltevo.android.vhbuildertools.model4.ProgressControlNode,
        indexMapping: Map<String, Int>?,
        offerLayout: OfferLayout?,
        dataBinding: DataBinder,
        layoutType: LayoutType,
    ): DirectionalElement {
        val directionalChildren = node.children.map {
            LayoutMapper.mapTopLevel(it, indexMapping, offerLayout, dataBinding, layoutType)
        }

        val style = node.style
        // Built only when the style has conditional transitions. Each predicate becomes a
        // condition for the given layout type, and the value's style becomes a style model with no
        // position, paired with the transition's duration.
        val transition = style?.conditionalTransitions?.let {
            val stateAction = it.predicates.map { predicate -> predicate.toCondition(layoutType) }
            val property = it.value
            val valueStyle = property.style

            val directionalLayout = LayoutModelMapper.toStyleModel(
                container = valueStyle?.container,
                background = valueStyle?.background,
                border = valueStyle?.border,
                layout = valueStyle?.dimension,
                positioning = valueStyle?.flexChild,
                spacing = valueStyle?.spacing,
                position = null,
            )
            StyledTransition(stateAction, it.duration, directionalLayout)
        }

        // Map Elements Styling
        val elementsStyling = style?.elements?.items
        // Number of styled elements, passed on as the selection count; e.g. three items give 3
        // here and three blocks in each of the six lists below, index-aligned with the items.
        val elementsSelections = elementsStyling?.size
        val containerStyling = elementsStyling?.map {
            // Each item must carry a default style, since a null one throws NullPointerException
            // here and in the five maps below; the other states may be absent and stay null in the
            // block.
            val default = it.defaultStyle!!.container
            val pressed = it.pressedStyle?.container
            val hovered = it.hoveredStyle?.container
            val focused = it.focussedStyle?.container
            val disabled = it.disabledStyle?.container
            BasicStateStylingBlock(default, pressed, hovered, focused, disabled)
        }
        val backgroundStyling = elementsStyling?.map {
            val default = it.defaultStyle!!.background
            val pressed = it.pressedStyle?.background
            val hovered = it.hoveredStyle?.background
            val focused = it.focussedStyle?.background
            val disabled = it.disabledStyle?.background
            BasicStateStylingBlock(default, pressed, hovered, focused, disabled)
        }
        val borderStyling = elementsStyling?.map {
            val default = it.defaultStyle!!.border
            val pressed = it.pressedStyle?.border
            val hovered = it.hoveredStyle?.border
            val focused = it.focussedStyle?.border
            val disabled = it.disabledStyle?.border
            BasicStateStylingBlock(default, pressed, hovered, focused, disabled)
        }
        val dimensionStyling = elementsStyling?.map {
            val default = it.defaultStyle!!.dimension
            val pressed = it.pressedStyle?.dimension
            val hovered = it.hoveredStyle?.dimension
            val focused = it.focussedStyle?.dimension
            val disabled = it.disabledStyle?.dimension
            BasicStateStylingBlock(default, pressed, hovered, focused, disabled)
        }
        val flexStyling = elementsStyling?.map {
            val default = it.defaultStyle!!.flexChild
            val pressed = it.pressedStyle?.flexChild
            val hovered = it.hoveredStyle?.flexChild
            val focused = it.focussedStyle?.flexChild
            val disabled = it.disabledStyle?.flexChild
            BasicStateStylingBlock(default, pressed, hovered, focused, disabled)
        }
        val spacingStyling = elementsStyling?.map {
            val default = it.defaultStyle!!.spacing
            val pressed = it.pressedStyle?.spacing
            val hovered = it.hoveredStyle?.spacing
            val focused = it.focussedStyle?.spacing
            val disabled = it.disabledStyle?.spacing
            BasicStateStylingBlock(default, pressed, hovered, focused, disabled)
        }

        // The six styling lists go in together, so the block at index i of each one describes the
        // same element.
        val styleModel = LayoutModelMapper.toLayoutModel(
            indexMapping = indexMapping,
            children = directionalChildren,
            elementsSelections = elementsSelections,
            containerStyle = containerStyling,
            backgroundStyle = backgroundStyling,
            borderStyle = borderStyling,
            firstDimensionStyle = dimensionStyling,
            flexChildStyle = flexStyling,
            spaceStyle = spacingStyling,
        )

        // The same mapped list is reused rather than mapped again, so the element's children match
        // those given to the layout model.
        val children = directionalChildren

        // Order comes only from the first element's default flex child; e.g. order 2 there gives
        // 2, while no items or no order gives 0.
        val order = style?.elements?.items?.getOrNull(0)?.defaultStyle?.flexChild?.order ?: 0

        // With no else branch, a new ProgressDirection value stops this from compiling until it is
        // mapped here.
        val direction = when (node.direction) {
            ProgressDirection.Forward -> ForwardDirection
            ProgressDirection.Backward -> BackwardDirection
        }

        return DirectionalElement(
            properties = styleModel.properties,
            breakpoints = styleModel.breakpoints,
            order = order,
            containerProperties = styleModel.containerProperties,
            transition = transition,
            children = children,
            direction = direction,
        )
    }
}
