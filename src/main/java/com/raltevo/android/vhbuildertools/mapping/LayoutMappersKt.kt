/*
 * Converts three builder node types (a button node, a static link and a toggle-button state
 * trigger) into renderable ElementModel variants, with one extension function per node type. Each
 * function follows the same path: it builds an optional StyledTransition from the node's
 * conditional transitions, then a layout model from its per-state style blocks through
 * toLayoutModel. It then maps every child through mapElement, sorts the results with a
 * type-specific comparator, and reads the flex order from the first state's default style. The
 * calls share no state; each result depends only on the receiver and the arguments passed in.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.model2.ElementModel
import com.raltevo.android.vhbuildertools.model2.OpenTarget
import com.raltevo.android.vhbuildertools.model2.StyledTransition
import com.raltevo.android.vhbuildertools.lt.DataBinder
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock
import com.raltevo.android.vhbuildertools.model4.ButtonNode2
import com.raltevo.android.vhbuildertools.model4.LinkOpenTarget
import com.raltevo.android.vhbuildertools.model4.StaticLinkModel
import com.raltevo.android.vhbuildertools.model4.ToggleButtonStateTriggerModel
import com.raltetia.core.model.placement.OfferLayout

/**
 * Returns an ElementWithChildren whose properties, breakpoints and container properties come from
 * toLayoutModel, and whose children are sorted with ItemOrderComparator.
 */
fun ButtonNode2.mapPrimaryLayout(
    styleTokens: Map<*, *>?,
    layout: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType
): ElementModel.ElementWithChildren {
    // When conditionalTransitions is null the element gets no transition. Otherwise each predicate
    // is converted with the same layoutType, and the target style model is built from the
    // transition value's style, where each property becomes null if that style is absent. The
    // final toStyleModel argument is always passed as null here.
    val styledTransition = style?.conditionalTransitions?.let {
        StyledTransition(
            conditions = it.predicates.map { predicate ->
                toCondition(predicate, layoutType)
            },
            duration = it.duration,
            model = toStyleModel(
                it.value.style?.container,
                it.value.style?.background,
                it.value.style?.border,
                it.value.style?.dimension,
                it.value.style?.flexChild,
                it.value.style?.spacing,
                null
            )
        )
    }

    // Each state block keeps all of its state variants, one block per style property
    val model = toLayoutModel(
        modifiers = emptyList(),
        defaultContainer = styleTokens,
        stateSize = style?.elements?.states?.size,
        containerStyles = style?.elements?.states?.map {
            // Slots are filled in the order default, pressed, hovered, focused, disabled.
            // defaultStyle is read without a safe call, so only the four interaction slots may
            // hold null.
            BasicStateStylingBlock(
                it.defaultStyle.container,
                it.pressed?.container,
                it.hovered?.container,
                it.focused?.container,
                it.disabled?.container
            )
        },
        backgroundStyles = style?.elements?.states?.map {
            // All six lists are mapped from the same states list, so they share its length and
            // index order, and that length is what stateSize reports. If style, elements or states
            // is null, stateSize and all six lists are null together.
            BasicStateStylingBlock(
                it.defaultStyle.background,
                it.pressed?.background,
                it.hovered?.background,
                it.focused?.background,
                it.disabled?.background
            )
        },
        borderStyles = style?.elements?.states?.map {
            BasicStateStylingBlock(
                it.defaultStyle.border,
                it.pressed?.border,
                it.hovered?.border,
                it.focused?.border,
                it.disabled?.border
            )
        },
        dimensionStyles = style?.elements?.states?.map {
            BasicStateStylingBlock(
                it.defaultStyle.dimension,
                it.pressed?.dimension,
                it.hovered?.dimension,
                it.focused?.dimension,
                it.disabled?.dimension
            )
        },
        flexChildStyles = style?.elements?.states?.map {
            BasicStateStylingBlock(
                it.defaultStyle.flexChild,
                it.pressed?.flexChild,
                it.hovered?.flexChild,
                it.focused?.flexChild,
                it.disabled?.flexChild
            )
        },
        spacingStyles = style?.elements?.states?.map {
            BasicStateStylingBlock(
                it.defaultStyle.spacing,
                it.pressed?.spacing,
                it.hovered?.spacing,
                it.focused?.spacing,
                it.disabled?.spacing
            )
        }
    )

    // Every child is mapped with null as the fourth mapElement argument. The final order is set by
    // the comparator after mapping, not by the source children list.
    val childElements = children.map {
        mapElement(it, styleTokens, layout, null, dataBinding, layoutType)
    }.sortedWith(ItemOrderComparator())

    // Only the first state's default flexChild order is used. For example, an order of 3 gives
    // flexChild 3, while missing states, an empty list or a null order leave it at 0.
    var elementWithChildrenFlexChild = 0
    style?.elements?.states?.getOrNull(0)?.defaultStyle?.flexChild?.order?.let {
        elementWithChildrenFlexChild = it
    }

    // The conditional transition is attached as built above and may be null.
    return ElementModel.ElementWithChildren(
        properties = model.properties,
        breakpoints = model.breakpoints,
        flexChild = elementWithChildrenFlexChild,
        containerProperties = model.containerProperties,
        conditionalTransitions = styledTransition,
        children = childElements
    )
}

/**
 * Mirrors mapPrimaryLayout, but reads its per-state blocks from styles.elements.styles rather than
 * states, sorts children with TextItemOrderComparator, and adds the link's src and open target.
 */
fun StaticLinkModel.mapSecondaryLayout(
    styleTokens: Map<*, *>?,
    layout: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType
): ElementModel.LinkElement {
    // Same transition rule as for buttons: a null conditionalTransitions yields no transition, and
    // the last toStyleModel argument is null.
    val styledTransition = styles?.conditionalTransitions?.let {
        StyledTransition(
            conditions = it.predicates.map { predicate ->
                toCondition(predicate, layoutType)
            },
            duration = it.duration,
            model = toStyleModel(
                it.value.style?.container,
                it.value.style?.background,
                it.value.style?.border,
                it.value.style?.dimension,
                it.value.style?.flexChild,
                it.value.style?.spacing,
                null
            )
        )
    }

    // The six per-property lists come from one source list, so index i in each list describes the
    // same state entry.
    val model = toLayoutModel(
        modifiers = emptyList(),
        defaultContainer = styleTokens,
        stateSize = styles?.elements?.styles?.size,
        containerStyles = styles?.elements?.styles?.map {
            BasicStateStylingBlock(
                it.defaultStyle.container,
                it.pressed?.container,
                it.hovered?.container,
                it.focused?.container,
                it.disabled?.container
            )
        },
        backgroundStyles = styles?.elements?.styles?.map {
            BasicStateStylingBlock(
                it.defaultStyle.background,
                it.pressed?.background,
                it.hovered?.background,
                it.focused?.background,
                it.disabled?.background
            )
        },
        borderStyles = styles?.elements?.styles?.map {
            BasicStateStylingBlock(
                it.defaultStyle.border,
                it.pressed?.border,
                it.hovered?.border,
                it.focused?.border,
                it.disabled?.border
            )
        },
        dimensionStyles = styles?.elements?.styles?.map {
            BasicStateStylingBlock(
                it.defaultStyle.dimension,
                it.pressed?.dimension,
                it.hovered?.dimension,
                it.focused?.dimension,
                it.disabled?.dimension
            )
        },
        flexChildStyles = styles?.elements?.styles?.map {
            BasicStateStylingBlock(
                it.defaultStyle.flexChild,
                it.pressed?.flexChild,
                it.hovered?.flexChild,
                it.focused?.flexChild,
                it.disabled?.flexChild
            )
        },
        spacingStyles = styles?.elements?.styles?.map {
            BasicStateStylingBlock(
                it.defaultStyle.spacing,
                it.pressed?.spacing,
                it.hovered?.spacing,
                it.focused?.spacing,
                it.disabled?.spacing
            )
        }
    )

    // The when expression has no else branch, so it covers every LinkOpenTarget value. Each value
    // maps one-to-one onto the OpenTarget of the same name.
    val openTarget = when (open) {
        LinkOpenTarget.Internally -> OpenTarget.Internally
        LinkOpenTarget.Externally -> OpenTarget.Externally
    }

    // Children are ordered by TextItemOrderComparator, which differs from the comparator the
    // button mapping uses.
    val childElements = children.map {
        mapElement(it, styleTokens, layout, null, dataBinding, layoutType)
    }.sortedWith(TextItemOrderComparator())

    // If the first style entry, its default flexChild or its order is missing, the link keeps
    // order 0.
    var linkElementFlexChildOrder = 0
    styles?.elements?.styles?.getOrNull(0)?.defaultStyle?.flexChild?.order?.let {
        linkElementFlexChildOrder = it
    }

    // src is passed through unchanged.
    return ElementModel.LinkElement(
        properties = model.properties,
        breakpoints = model.breakpoints,
        flexChild = linkElementFlexChildOrder,
        containerProperties = model.containerProperties,
        conditionalTransitions = styledTransition,
        children = childElements,
        src = src,
        open = openTarget
    )
}

/**
 * Mirrors mapPrimaryLayout for a toggle-button trigger. It reads styles.elements.states, sorts
 * children with ImageItemOrderComparator and carries customStateKey into the result.
 */
fun ToggleButtonStateTriggerModel.mapTertiaryLayout(
    styleTokens: Map<*, *>?,
    layout: OfferLayout?,
    dataBinding: DataBinder,
    layoutType: LayoutType
): ElementModel.CustomStateElement {
    // Same transition rule: without conditionalTransitions the result has a null transition.
    val styledTransition = styles?.conditionalTransitions?.let {
        StyledTransition(
            conditions = it.predicates.map { predicate ->
                toCondition(predicate, layoutType)
            },
            duration = it.duration,
            model = toStyleModel(
                it.value.style?.container,
                it.value.style?.background,
                it.value.style?.border,
                it.value.style?.dimension,
                it.value.style?.flexChild,
                it.value.style?.spacing,
                null
            )
        )
    }

    // Despite its name, this value is the layout model from toLayoutModel; only its properties,
    // breakpoints and containerProperties are used below.
    val elements = toLayoutModel(
        modifiers = emptyList(),
        defaultContainer = styleTokens,
        stateSize = styles?.elements?.states?.size,
        containerStyles = styles?.elements?.states?.map {
            BasicStateStylingBlock(
                it.defaultStyle.container,
                it.pressed?.container,
                it.hovered?.container,
                it.focused?.container,
                it.disabled?.container
            )
        },
        backgroundStyles = styles?.elements?.states?.map {
            BasicStateStylingBlock(
                it.defaultStyle.background,
                it.pressed?.background,
                it.hovered?.background,
                it.focused?.background,
                it.disabled?.background
            )
        },
        borderStyles = styles?.elements?.states?.map {
            BasicStateStylingBlock(
                it.defaultStyle.border,
                it.pressed?.border,
                it.hovered?.border,
                it.focused?.border,
                it.disabled?.border
            )
        },
        dimensionStyles = styles?.elements?.states?.map {
            BasicStateStylingBlock(
                it.defaultStyle.dimension,
                it.pressed?.dimension,
                it.hovered?.dimension,
                it.focused?.dimension,
                it.disabled?.dimension
            )
        },
        flexChildStyles = styles?.elements?.states?.map {
            BasicStateStylingBlock(
                it.defaultStyle.flexChild,
                it.pressed?.flexChild,
                it.hovered?.flexChild,
                it.focused?.flexChild,
                it.disabled?.flexChild
            )
        },
        spacingStyles = styles?.elements?.states?.map {
            BasicStateStylingBlock(
                it.defaultStyle.spacing,
                it.pressed?.spacing,
                it.hovered?.spacing,
                it.focused?.spacing,
                it.disabled?.spacing
            )
        }
    )

    // Children are mapped like those of the other node types, then ordered by
    // ImageItemOrderComparator.
    val childElements = children.map {
        mapElement(it, styleTokens, layout, null, dataBinding, layoutType)
    }.sortedWith(ImageItemOrderComparator())

    // As in the other mappings, only index 0's default flexChild order counts, and the fallback is
    // 0.
    var customStateElementFlexChild = 0
    styles?.elements?.states?.getOrNull(0)?.defaultStyle?.flexChild?.order?.let {
        customStateElementFlexChild = it
    }

    // customStateKey is copied as is from the receiver.
    return ElementModel.CustomStateElement(
        properties = elements.properties,
        breakpoints = elements.breakpoints,
        flexChild = customStateElementFlexChild,
        containerProperties = elements.containerProperties,
        conditionalTransitions = styledTransition,
        children = childElements,
        customStateKey = customStateKey
    )
}
