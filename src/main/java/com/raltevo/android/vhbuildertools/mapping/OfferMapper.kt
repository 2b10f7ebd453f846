/*
 * Converts two kinds of icon nodes into styled container models for placement rendering. Both
 * converters run the same pipeline over the node's optional style. It builds an optional
 * conditional transition. It splits each per-state styling element into text, general (dimension,
 * spacing, flex, background) and border blocks, then hands these to TextStyleMapper,
 * PropertyMapper and StyleMapper. It also reads a layout order. They differ only in the result
 * type and in where the icon payload comes from: the data-driven node looks it up through the
 * binder by its name, and the static node uses its own text.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.binding.DataBinder
import com.raltevo.android.vhbuildertools.model2.StyledContainerModel
import com.raltevo.android.vhbuildertools.model2.StyledTransition
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock
import com.raltevo.android.vhbuildertools.model4.BorderStylingProperties
import com.raltevo.android.vhbuildertools.model4.DataIconNode
import com.raltevo.android.vhbuildertools.model4.GeneralProperties
import com.raltevo.android.vhbuildertools.model4.StaticIconNode
import com.raltevo.android.vhbuildertools.state2.IconState
import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.OfferLayout

/**
 * Builds a framed container for a data-bound icon. Every style-derived value falls back when style
 * or its element list is null: the transition and general properties become null, text and border
 * inputs become empty lists, and the order becomes 0. The attributes map may itself be null,
 * because toEnumKeyedMap is called on the nullable receiver.
 */
internal fun DataIconNode.toPlacementModel(
    attributes: Map<String, String?>?,
    layout: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType
): StyledContainerModel.FramedContainerModel {
    // Find transition
    val transition: StyledTransition? = style?.conditionalTransitions?.let { styleAnimation ->
        style.let {
            // A transition exists only when both style and conditionalTransitions are non-null.
            // Each predicate is converted for the given layoutType, and the target style is built
            // with transform always null, so a transition never animates a transform.
            StyledTransition(
                predicates = styleAnimation.predicates.map { p -> p.toCondition(layoutType) },
                durationMs = styleAnimation.duration,
                styleModel = styleAnimation.value.style.let { s ->
                    LayoutModelMapper.toStyleModel(
                        transform = null,
                        backgroundStyle = s?.background,
                        borderStylingProperties = s?.border,
                        dimensionStyle = s?.dimension,
                        flexChildStyle = s?.flex,
                        spacingStylingProperties = s?.spacing,
                        textStyle2 = s?.text
                    )
                }
            )
        }
    }
    // Gives one block per styling element, keeping element order; each holds that element's text
    // style for the five interaction states. The default state is read without a null check, while
    // the other four may be null.
    val basicStateStylingBlocks = style?.elements?.let { stateStyle ->
        stateStyle.elements?.map { e ->
            BasicStateStylingBlock(
                defaultStyle = e.defaultStyle.text,
                pressedStyle = e.pressedStyle?.text,
                hoveredStyle = e.hoveredStyle?.text,
                focussedStyle = e.focussedStyle?.text,
                disabledStyle = e.disabledStyle?.text
            )
        }
    }
    // Regroups each element's default, pressed, hovered, focussed and disabled styles into
    // GeneralProperties. Later these are merged into one result, so the list size matches the
    // number of styling elements.
    val generalPropertiesBlock = style?.elements?.let { stateStyle ->
        stateStyle.elements?.map {
            val defaultProperties = GeneralProperties(
                dimensionStylingProperties = it.defaultStyle.dimension,
                spacingStylingProperties = it.defaultStyle.spacing,
                flexChildStylingproperties = it.defaultStyle.flex,
                backgroundStyle = it.defaultStyle.background
            )
            val pressedProperties = GeneralProperties(
                dimensionStylingProperties = it.pressedStyle?.dimension,
                spacingStylingProperties = it.pressedStyle?.spacing,
                flexChildStylingproperties = it.pressedStyle?.flex,
                backgroundStyle = it.pressedStyle?.background
            )
            val hoveredProperties = GeneralProperties(
                dimensionStylingProperties = it.hoveredStyle?.dimension,
                spacingStylingProperties = it.hoveredStyle?.spacing,
                flexChildStylingproperties = it.hoveredStyle?.flex,
                backgroundStyle = it.hoveredStyle?.background
            )
            val focussedProperties = GeneralProperties(
                dimensionStylingProperties = it.focussedStyle?.dimension,
                spacingStylingProperties = it.focussedStyle?.spacing,
                flexChildStylingproperties = it.focussedStyle?.flex,
                backgroundStyle = it.focussedStyle?.background
            )
            val disabledProperties = GeneralProperties(
                dimensionStylingProperties = it.disabledStyle?.dimension,
                spacingStylingProperties = it.disabledStyle?.spacing,
                flexChildStylingproperties = it.disabledStyle?.flex,
                backgroundStyle = it.disabledStyle?.background
            )
            // Each of the five states is always a GeneralProperties object here, even when its
            // source state style is null; in that case all four fields are null.
            BasicStateStylingBlock(
                defaultStyle = defaultProperties,
                pressedStyle = pressedProperties,
                hoveredStyle = hoveredProperties,
                focussedStyle = focussedProperties,
                disabledStyle = disabledProperties
            )
        }
    }
    // Border counterpart of the text blocks above, one per styling element and in the same order.
    val borderProperties = style?.elements?.let { stateStyle ->
        stateStyle.elements?.map { e ->
            BasicStateStylingBlock(
                defaultStyle = e.defaultStyle.border,
                pressedStyle = e.pressedStyle?.border,
                hoveredStyle = e.hoveredStyle?.border,
                focussedStyle = e.focussedStyle?.border,
                disabledStyle = e.disabledStyle?.border
            )
        }
    }
    // Copies borderProperties entry by entry into a list typed with nullable
    // BorderStylingProperties, the element type toBorderSets is given. The index always stays
    // below size, so getOrNull finds every entry. With no style elements, the size is 0 and the
    // list stays empty.
    val borderStyleStyles = mutableListOf<BasicStateStylingBlock<BorderStylingProperties?>>()
    repeat(borderProperties?.size ?: 0) { el ->
        borderStyleStyles.add(
            BasicStateStylingBlock(
                defaultStyle = borderProperties?.getOrNull(el)?.defaultStyle,
                pressedStyle = borderProperties?.getOrNull(el)?.pressedStyle,
                hoveredStyle = borderProperties?.getOrNull(el)?.hoveredStyle,
                focussedStyle = borderProperties?.getOrNull(el)?.focussedStyle,
                disabledStyle = borderProperties?.getOrNull(el)?.disabledStyle
            )
        )
    }
    // Spacing, dimension and flex Styles
    val generalProperties = generalPropertiesBlock?.let { PropertyMapper.mergeProperties(propertyList = it) }
    // Other element properties
    val elements = attributes.toEnumKeyedMap()
    // Text Styles
    val text = basicStateStylingBlocks ?: emptyList()
    // An element list that is null has become an empty list by this point, so the text mapping is
    // always called, unlike the merge of general properties, which is skipped entirely when there
    // are no elements.
    val textStyles = TextStyleMapper.mapStyleList(styleStateList = text)
    // Border Styles
    val border = StyleMapper.toBorderSets(basicStateStylingBlocks = borderStyleStyles, debug = false)
    // Get order from flexChildStyle in elements
    val orderIndex = style
        ?.elements
        ?.elements
        ?.getOrNull(0)
        ?.defaultStyle
        ?.flex
        ?.order
        ?: 0

    // The order comes from the first styling element's default flex order only. For example, with
    // elements whose flex orders are 3 and 5, the order is 3. Glow is always disabled for this
    // container.
    return StyledContainerModel.FramedContainerModel(
        generalProperties = generalProperties,
        transitionModel = transition,
        typeAttributes = elements,
        order = orderIndex,
        textStyles = textStyles,
        borderSets = border,
        allowGlow = false,
        iconState = IconState(
            payload = (dataBinding as TemplateBinder).findLayoutItem(
                ref = name,
                cls = CreativeIcon::class.java,
                layout = layout
            )?.a().orEmpty()
        )
    )
}

/**
 * Builds a plain container for a static icon. It uses the same styling pipeline and fallbacks as
 * the data-bound converter but needs no binder or layout, because the payload is the node's own
 * text.
 */
internal fun StaticIconNode.toTextPlacementModel(
    attributes: Map<String, String?>?,
    layoutType: LayoutType
): StyledContainerModel.PlainContainerModel {
    // Find transition
    val transition: StyledTransition? = style?.conditionalTransitions?.let { styleAnimation ->
        style.let {
            // Exists only when style and conditionalTransitions are both non-null, with predicates
            // converted for layoutType and transform always null.
            StyledTransition(
                predicates = styleAnimation.predicates.map { p -> p.toCondition(layoutType) },
                durationMs = styleAnimation.duration,
                styleModel = styleAnimation.value.style.let { s ->
                    LayoutModelMapper.toStyleModel(
                        transform = null,
                        backgroundStyle = s?.background,
                        borderStylingProperties = s?.border,
                        dimensionStyle = s?.dimension,
                        flexChildStyle = s?.flex,
                        spacingStylingProperties = s?.spacing,
                        textStyle2 = s?.text
                    )
                }
            )
        }
    }
    // One text block per styling element, in element order, with the default state read directly
    // and the other states possibly null.
    val basicStateStylingBlocks = style?.elements?.let { stateStyle ->
        stateStyle.elements?.map { e ->
            BasicStateStylingBlock(
                defaultStyle = e.defaultStyle.text,
                pressedStyle = e.pressedStyle?.text,
                hoveredStyle = e.hoveredStyle?.text,
                focussedStyle = e.focussedStyle?.text,
                disabledStyle = e.disabledStyle?.text
            )
        }
    }
    // Per-element general properties across the five states, merged after the loop. Merging is
    // skipped, leaving null, when style or its element list is null.
    val generalPropertiesBlock = style?.elements?.let { stateStyle ->
        stateStyle.elements?.map {
            val defaultProperties = GeneralProperties(
                dimensionStylingProperties = it.defaultStyle.dimension,
                spacingStylingProperties = it.defaultStyle.spacing,
                flexChildStylingproperties = it.defaultStyle.flex,
                backgroundStyle = it.defaultStyle.background
            )
            val pressedProperties = GeneralProperties(
                dimensionStylingProperties = it.pressedStyle?.dimension,
                spacingStylingProperties = it.pressedStyle?.spacing,
                flexChildStylingproperties = it.pressedStyle?.flex,
                backgroundStyle = it.pressedStyle?.background
            )
            val hoveredProperties = GeneralProperties(
                dimensionStylingProperties = it.hoveredStyle?.dimension,
                spacingStylingProperties = it.hoveredStyle?.spacing,
                flexChildStylingproperties = it.hoveredStyle?.flex,
                backgroundStyle = it.hoveredStyle?.background
            )
            val focussedProperties = GeneralProperties(
                dimensionStylingProperties = it.focussedStyle?.dimension,
                spacingStylingProperties = it.focussedStyle?.spacing,
                flexChildStylingproperties = it.focussedStyle?.flex,
                backgroundStyle = it.focussedStyle?.background
            )
            val disabledProperties = GeneralProperties(
                dimensionStylingProperties = it.disabledStyle?.dimension,
                spacingStylingProperties = it.disabledStyle?.spacing,
                flexChildStylingproperties = it.disabledStyle?.flex,
                backgroundStyle = it.disabledStyle?.background
            )
            BasicStateStylingBlock(
                defaultStyle = defaultProperties,
                pressedStyle = pressedProperties,
                hoveredStyle = hoveredProperties,
                focussedStyle = focussedProperties,
                disabledStyle = disabledProperties
            )
        }
    }
    // Per-element border styles for each state, kept in element order.
    val borderProperties = style?.elements?.let { stateStyle ->
        stateStyle.elements?.map { e ->
            BasicStateStylingBlock(
                defaultStyle = e.defaultStyle.border,
                pressedStyle = e.pressedStyle?.border,
                hoveredStyle = e.hoveredStyle?.border,
                focussedStyle = e.focussedStyle?.border,
                disabledStyle = e.disabledStyle?.border
            )
        }
    }
    // Rebuilt as an explicitly typed list of nullable border properties for toBorderSets, with the
    // same size and order as borderProperties and empty when no elements exist.
    val borderStyleStyles = mutableListOf<BasicStateStylingBlock<BorderStylingProperties?>>()
    repeat(borderProperties?.size ?: 0) { el ->
        borderStyleStyles.add(
            BasicStateStylingBlock(
                defaultStyle = borderProperties?.getOrNull(el)?.defaultStyle,
                pressedStyle = borderProperties?.getOrNull(el)?.pressedStyle,
                hoveredStyle = borderProperties?.getOrNull(el)?.hoveredStyle,
                focussedStyle = borderProperties?.getOrNull(el)?.focussedStyle,
                disabledStyle = borderProperties?.getOrNull(el)?.disabledStyle
            )
        )
    }
    // Spacing, dimension and flex Styles
    val generalProperties = generalPropertiesBlock?.let { PropertyMapper.mergeProperties(propertyList = it) }
    // Other element properties
    val elements = attributes.toEnumKeyedMap()
    // Text Styles
    val text = basicStateStylingBlocks ?: emptyList()
    // Always called, with an empty list when the style has no elements.
    val textStyles = TextStyleMapper.mapStyleList(styleStateList = text)
    // Border Styles
    val border = StyleMapper.toBorderSets(basicStateStylingBlocks = borderStyleStyles, debug = false)
    // Get order from flexChildStyle in elements
    val orderIndex = style
        ?.elements
        ?.elements
        ?.getOrNull(0)
        ?.defaultStyle
        ?.flex
        ?.order
        ?: 0

    // As with the data-bound converter, the order is the first element's default flex order or 0,
    // and glow is always off.
    return StyledContainerModel.PlainContainerModel(
        generalProperties = generalProperties,
        transitionModel = transition,
        typeAttributes = elements,
        order = orderIndex,
        textStyles = textStyles,
        borderSets = border,
        allowGlow = false,
        iconState = IconState(payload = this.text)
    )
}
