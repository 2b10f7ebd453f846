/*
 * Converts a tree of ComponentNode schema nodes into ComponentModel objects through one recursive
 * dispatch in mapElement, with mapTopLevel starting the walk without a binding context. Container
 * branches (column, row, z-stack, scrollable column and row, when, creative response) map their
 * children through mapElement first and then pass the finished child models to a builder. Many
 * other node kinds go straight to helper functions. The slots, layout, dataBinding and layoutType
 * arguments pass unchanged into each recursive call, but the when branch maps its predicates with
 * LayoutType.INNER, and only a creative response replaces the context. Per-state styling (default,
 * pressed, hovered, focussed, disabled) is split into BasicStateStylingBlock values before the
 * model builders receive it.
 */
@file:JvmName("LayoutMapper")

package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.binding.DataBinding
import com.raltevo.android.vhbuildertools.model2.ComponentModel
import com.raltevo.android.vhbuildertools.model.ConditionalTransitionModel
import com.raltevo.android.vhbuildertools.model.DataImageModel
import com.raltevo.android.vhbuildertools.model.HideType
import com.raltevo.android.vhbuildertools.model.ImageSourceType
import com.raltevo.android.vhbuildertools.model.InTransitionModel
import com.raltevo.android.vhbuildertools.model2.OpenTarget
import com.raltevo.android.vhbuildertools.model.OutTransitionModel
import com.raltevo.android.vhbuildertools.model.ResponseButtonModel
import com.raltevo.android.vhbuildertools.model2.TextModel
import com.raltevo.android.vhbuildertools.model2.ThemeUrlModel
import com.raltevo.android.vhbuildertools.model2.WhenModel
import com.raltevo.android.vhbuildertools.model.WhenTransitionModel
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock
import com.raltevo.android.vhbuildertools.schema.ColumnSchema
import com.raltevo.android.vhbuildertools.schema.ColumnStyles
import com.raltevo.android.vhbuildertools.schema.ColumnTransitionStyle
import com.raltevo.android.vhbuildertools.model4.ComponentNode
import com.raltevo.android.vhbuildertools.schema.ConditionalTransition
import com.raltevo.android.vhbuildertools.schema.GeneralStylingProperties
import com.raltevo.android.vhbuildertools.schema.HideMode
import com.raltevo.android.vhbuildertools.schema.InTransition
import com.raltevo.android.vhbuildertools.model4.LayoutStyle
import com.raltevo.android.vhbuildertools.model4.LinkOpenType
import com.raltevo.android.vhbuildertools.model4.OutTransition
import com.raltevo.android.vhbuildertools.schema.RowSchema
import com.raltevo.android.vhbuildertools.schema.RowStyles
import com.raltevo.android.vhbuildertools.schema.RowTransitionStyle
import com.raltevo.android.vhbuildertools.schema.TextStylingProperties
import com.raltevo.android.vhbuildertools.util.mapCarousel
import com.raltevo.android.vhbuildertools.util.mapColumn
import com.raltevo.android.vhbuildertools.util.mapGroupedDistribution
import com.raltevo.android.vhbuildertools.util.mapIcon
import com.raltevo.android.vhbuildertools.util.mapSpacer
import com.raltevo.android.vhbuildertools.util.mapZStack
import com.raltevo.android.vhbuildertools.util.toColumnStyle
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.ResponseOption

/**
 * Maps layout schema nodes to component models.
 */
fun ComponentNode.mapTopLevel(
    slots: Map<*, *>?,
    layout: OfferLayout?,
    dataBinding: DataBinding,
    layoutType: LayoutType
): ComponentModel {
    // A null context means text and data nodes outside any creative response bind without a
    // response key; only a creative-response branch further down supplies one to its descendants.
    return mapElement(slots, layout, null, dataBinding, layoutType)
}

/**
 * The when below is used as the return value and has no else branch, so the compiler requires
 * every ComponentNode variant to have a branch here; each branch yields a ComponentModel whose
 * order field parents may read or sort by.
 */
fun ComponentNode.mapElement(
    slots: Map<*, *>?,
    layout: OfferLayout?,
    context: String?,
    dataBinding: DataBinding,
    layoutType: LayoutType
): ComponentModel {
    // Binding this to element lets each branch use the smart-cast subtype to reach its node
    // schema.
    return when (val element = this) {
        // --- BASIC TEXT ---
        is ComponentNode.BasicTextNode -> {
            val textSchema = element.node
            val layoutStyle = textSchema.layoutStyle
            val conditionalTransition = layoutStyle?.conditionalTransitions
            // A transition exists only when the schema declares conditionalTransitions; its
            // predicates are mapped with the caller's layoutType, and for text the dimension and
            // border slots are passed as null, so only background, container, flexChild, spacing
            // and text can change.
            val transition = if (conditionalTransition != null) {
                val predicates = conditionalTransition.predicates.map { mapPredicate(it, layoutType) }
                val style = conditionalTransition.value.style
                val transitionStyle = mapStyle(
                    null, style?.background, null, style?.container, style?.flexChild, style?.spacing, style?.text
                )
                ConditionalTransitionModel(predicates, conditionalTransition.duration, transitionStyle)
            } else {
                null
            }
            // Text styles are collected while the general styles are built.
            val textStyles = ArrayList<BasicStateStylingBlock<TextStylingProperties>>()
            // Each style block adds one entry to textStyles and returns one general block, so the
            // two lists stay index-aligned: two schema blocks give two text entries and two
            // general entries in the same order. With no styles, generalStyles is null while
            // textStyles stays an empty list.
            val generalStyles = layoutStyle?.elements?.styles?.map { block ->
                val base = block.default
                val pressed = block.pressed
                val hovered = block.hovered
                val focussed = block.focussed
                val disabled = block.disabled
                textStyles.add(
                    BasicStateStylingBlock(base.text, pressed?.text, hovered?.text, focussed?.text, disabled?.text)
                )
                // A missing pressed, hovered, focussed or disabled state still yields a
                // GeneralStylingProperties object, just with all-null fields, because the safe
                // calls produce nulls rather than skipping the state; only the default state is
                // read without a null check.
                BasicStateStylingBlock(
                    GeneralStylingProperties(base.container, base.spacing, base.flexChild, base.background),
                    GeneralStylingProperties(pressed?.container, pressed?.spacing, pressed?.flexChild, pressed?.background),
                    GeneralStylingProperties(hovered?.container, hovered?.spacing, hovered?.flexChild, hovered?.background),
                    GeneralStylingProperties(focussed?.container, focussed?.spacing, focussed?.flexChild, focussed?.background),
                    GeneralStylingProperties(disabled?.container, disabled?.spacing, disabled?.flexChild, disabled?.background)
                )
            }
            // Null styles stay null here instead of becoming an empty model list.
            val generalStyleModels = generalStyles?.let { mapGeneralStyles(it) }
            val mappedProperties = mapProperties(slots)
            // mapTextStyles always receives a list, which is empty when the schema has no style
            // blocks.
            val textStyleModels = mapTextStyles(textStyles)
            // The text value is resolved against the current context and layout, so inside a
            // creative response the same schema text can bind to that response's data.
            val text = (dataBinding as DefaultDataBinding).bindText(textSchema.value, context, layout)
            // Only the first style block's default flexChild sets the order; later blocks and
            // other states are ignored. Example: a first block whose default order is 3 gives 3,
            // while missing styles, a missing first block or a missing flexChild all give 0.
            val order = layoutStyle?.elements?.styles?.getOrNull(0)?.default?.flexChild?.order ?: 0

            TextModel.Basic(generalStyleModels, transition, mappedProperties, order, textStyleModels, text)
        }

        // --- BASIC COLUMN ---
        is ComponentNode.BasicColumnNode -> {
            val columnSchema = element.node
            // Children are mapped before the column is built, and they share this node's context,
            // so nested text binds the same way its parent would.
            val children = columnSchema.children.map { it.mapElement(slots, layout, context, dataBinding, layoutType) }
            mapColumn(columnSchema, slots, children, layoutType)
        }

        // --- CREATIVE RESPONSE ---
        is ComponentNode.BasicCreativeResponseNode -> {
            val responseSchema = element.node
            val conditionalTransition = responseSchema.layoutStyle?.conditionalTransitions
            // Unlike text, the response transition style carries dimension and border but passes
            // null for text styling.
            val transition = if (conditionalTransition != null) {
                val predicates = conditionalTransition.predicates.map { mapPredicate(it, layoutType) }
                val style = conditionalTransition.value.style
                val transitionStyle = mapStyle(
                    style?.dimension, style?.background, style?.border, style?.container,
                    style?.flexChild, style?.spacing, null
                )
                ConditionalTransitionModel(predicates, conditionalTransition.duration, transitionStyle)
            } else {
                null
            }
            val styles = responseSchema.layoutStyle?.elements?.styles
            // The block count is passed alongside the split lists and is null, not zero, when the
            // schema has no styles.
            val styleCount = styles?.size
            // Six parallel lists are built, one per styling aspect, each holding one entry per
            // schema block in the same order; mapStyleStates relies on index i of every list
            // describing the same block. Missing non-default states stay null here.
            val dimensions = styles?.map { block ->
                BasicStateStylingBlock(
                    block.default.dimension, block.pressed?.dimension, block.hovered?.dimension,
                    block.focussed?.dimension, block.disabled?.dimension
                )
            }
            val backgrounds = styles?.map { block ->
                BasicStateStylingBlock(
                    block.default.background, block.pressed?.background, block.hovered?.background,
                    block.focussed?.background, block.disabled?.background
                )
            }
            val borders = styles?.map { block ->
                BasicStateStylingBlock(
                    block.default.border, block.pressed?.border, block.hovered?.border,
                    block.focussed?.border, block.disabled?.border
                )
            }
            val containers = styles?.map { block ->
                BasicStateStylingBlock(
                    block.default.container, block.pressed?.container, block.hovered?.container,
                    block.focussed?.container, block.disabled?.container
                )
            }
            val flexChildren = styles?.map { block ->
                BasicStateStylingBlock(
                    block.default.flexChild, block.pressed?.flexChild, block.hovered?.flexChild,
                    block.focussed?.flexChild, block.disabled?.flexChild
                )
            }
            val spacings = styles?.map { block ->
                BasicStateStylingBlock(
                    block.default.spacing, block.pressed?.spacing, block.hovered?.spacing,
                    block.focussed?.spacing, block.disabled?.spacing
                )
            }
            // The returned object supplies the styles, properties and containers used for the
            // response model below.
            val styleStates = mapStyleStates(
                slots, emptyList(), styleCount, dimensions, backgrounds, borders, containers, flexChildren, spacings
            )
            val binding = dataBinding as DefaultDataBinding
            // The option is looked up by the node's responseKey against the layout and cast as
            // nullable, so a missing option gives a model with a null option instead of failing
            // the branch.
            val option = binding.bindValue(responseSchema.responseKey, ResponseOption::class.java, layout) as ResponseOption?
            val openTarget = when (responseSchema.openLinks) {
                LinkOpenType.Internally -> OpenTarget.Internally
                else -> OpenTarget.Externally
            }
            // Children are bound against the response option and ordered by their flex order.
            val children = responseSchema.children
                .map { it.mapElement(slots, layout, responseSchema.responseKey, binding, layoutType) }
                .sortedBy { it.order }
            // The response's own order uses the same rule as text: the first block's default
            // flexChild order, or 0.
            val order = styles?.getOrNull(0)?.default?.flexChild?.order ?: 0

            ResponseButtonModel.CreativeResponse(
                styleStates.styles, styleStates.properties, order, styleStates.containers,
                transition, children, option, openTarget
            )
        }

        // --- DATA IMAGE ---
        is ComponentNode.BasicDataImageNode -> {
            val imageSchema = element.node
            val conditionalTransition = imageSchema.layoutStyle?.conditionalTransitions
            // The image transition style passes null for dimension and text, keeping background,
            // border, container, flexChild and spacing.
            val transition = if (conditionalTransition != null) {
                val predicates = conditionalTransition.predicates.map { mapPredicate(it, layoutType) }
                val style = conditionalTransition.value.style
                val transitionStyle = mapStyle(
                    null, style?.background, style?.border, style?.container, style?.flexChild, style?.spacing, null
                )
                ConditionalTransitionModel(predicates, conditionalTransition.duration, transitionStyle)
            } else {
                null
            }
            val styles = imageSchema.layoutStyle?.elements?.styles
            // General styles are built as in the text branch, but no text styles are collected,
            // since the image model takes none.
            val generalStyles = styles?.map { block ->
                val base = block.default
                val pressed = block.pressed
                val hovered = block.hovered
                val focussed = block.focussed
                val disabled = block.disabled
                BasicStateStylingBlock(
                    GeneralStylingProperties(base.container, base.spacing, base.flexChild, base.background),
                    GeneralStylingProperties(pressed?.container, pressed?.spacing, pressed?.flexChild, pressed?.background),
                    GeneralStylingProperties(hovered?.container, hovered?.spacing, hovered?.flexChild, hovered?.background),
                    GeneralStylingProperties(focussed?.container, focussed?.spacing, focussed?.flexChild, focussed?.background),
                    GeneralStylingProperties(disabled?.container, disabled?.spacing, disabled?.flexChild, disabled?.background)
                )
            }
            // The image is looked up by imageKey with the current layout; when the lookup yields
            // nothing, image is null and the fields derived from it below fall back.
            val image = (dataBinding as DefaultDataBinding)
                .bindValue(imageSchema.imageKey, CreativeImage::class.java, layout) as CreativeImage?
            val generalStyleModels = generalStyles?.let { mapGeneralStyles(it) }
            val mappedProperties = mapProperties(slots)
            // Every model from this branch is marked as a creative source, whatever the bound
            // image contains.
            val sourceType = ImageSourceType.Creative
            // With a null image the theme URL is built from an empty string and a null second
            // value rather than being omitted.
            val themeUrl = ThemeUrlModel(image?.c() ?: "", image?.b())
            // alt is null whenever no image was bound.
            val alt = image?.a()
            val order = styles?.getOrNull(0)?.default?.flexChild?.order ?: 0

            DataImageModel(generalStyleModels, transition, mappedProperties, order, sourceType, image = themeUrl, alt = alt)
        }

        is ComponentNode.BasicStaticImageNode -> mapStaticImage(element.node, slots, layoutType)

        is ComponentNode.BasicStaticLinkNode -> mapStaticLink(element.node, slots, layout, dataBinding, layoutType)

        is ComponentNode.BasicRichTextNode ->
            mapRichText(element.node, slots, layout, context, dataBinding, layoutType)

        // --- BASIC ROW ---
        is ComponentNode.BasicRowNode -> {
            val rowSchema = element.node
            // Row children are mapped with the caller's context before mapRow receives them, as in
            // the column branch.
            val children = rowSchema.children.map { it.mapElement(slots, layout, context, dataBinding, layoutType) }
            mapRow(rowSchema, slots, children, layoutType)
        }

        // --- WHEN ---
        is ComponentNode.BasicWhenNode -> {
            val whenSchema = element.node
            val mappedProperties = mapProperties(slots)
            // Predicates here are always mapped with LayoutType.INNER, whatever layoutType the
            // caller passed, unlike the transition predicates in other branches.
            val predicates = whenSchema.predicates.map { mapPredicate(it, LayoutType.INNER) }
            val children = whenSchema.children.map { it.mapElement(slots, layout, context, dataBinding, layoutType) }
            val transitionSchema = whenSchema.transition
            val transition = if (transitionSchema != null) {
                // A missing inTransitions or outTransitions list stays null in the model; each
                // present entry is matched exhaustively, and fade is the only variant currently
                // handled.
                val inTransitions = transitionSchema.inTransitions?.map { inTransition ->
                    when (inTransition) {
                        is InTransition.Fade -> InTransitionModel.Fade(inTransition.fade.duration)
                    }
                }
                val outTransitions = transitionSchema.outTransitions?.map { outTransition ->
                    when (outTransition) {
                        is OutTransition.Fade -> OutTransitionModel.Fade(outTransition.fade.duration)
                    }
                }
                WhenTransitionModel(inTransitions, outTransitions)
            } else {
                null
            }
            // A null hide mode leaves hideType null rather than picking a default.
            val hideType = when (whenSchema.hide) {
                HideMode.Visually -> HideType.Visually
                HideMode.Functionally -> HideType.Functionally
                null -> null
            }
            // The order comes from the first child, mapped again without a context.
            val order = whenSchema.children.ifEmpty { null }
                ?.let { it[0].mapElement(slots, layout, null, dataBinding, layoutType).order } ?: 0

            WhenModel(
                properties = mappedProperties,
                order = order,
                predicates = predicates,
                children = children,
                transition = transition,
                hideType = hideType
            )
        }

        // --- ACCESSIBILITY NODE ---
        is ComponentNode.BasicAccessibilityNode ->
            mapAccessibilityGrouped(element.node.child, slots, dataBinding, layoutType)

        // --- BASIC ZSTACK ---
        is ComponentNode.BasicZStackNode -> {
            val zStackSchema = element.node
            val children = zStackSchema.children.map { it.mapElement(slots, layout, context, dataBinding, layoutType) }
            // Z-stack children are mapped with the caller's context before mapZStack builds the
            // stack.
            mapZStack(zStackSchema, slots, children, layoutType, false)
        }

        is ComponentNode.BasicProgressControlNode ->
            mapProgressControl(element.node, slots, layout, dataBinding, layoutType)

        is ComponentNode.BasicToggleNode -> TODO()

        is ComponentNode.BasicToggleButtonNode ->
            mapToggleButton(element.node, slots, layout, dataBinding, layoutType)

        is ComponentNode.BasicCloseButtonNode ->
            mapCloseButton(element.node, slots, layout, dataBinding, layoutType)

        // --- SCROLLABLE COLUMN ---
        is ComponentNode.BasicScrollableColumnNode -> {
            // The scrollable column reuses mapColumn by building a ColumnSchema after its children
            // are mapped.
            val scrollableSchema = element.node
            val children = scrollableSchema.children.map { it.mapElement(slots, layout, context, dataBinding, layoutType) }
            val layoutStyle = scrollableSchema.layoutStyle
            // Each state is converted with toColumnStyle; unlike the text branch, a missing state
            // stays null instead of becoming an empty style object.
            val columnStyles = layoutStyle?.elements?.styles?.map { block ->
                BasicStateStylingBlock(
                    toColumnStyle(block.default),
                    block.pressed?.let { toColumnStyle(it) },
                    block.hovered?.let { toColumnStyle(it) },
                    block.focussed?.let { toColumnStyle(it) },
                    block.disabled?.let { toColumnStyle(it) }
                )
            }
            val conditionalTransition = layoutStyle?.conditionalTransitions
            // The original schema predicates are kept here without mapPredicate; only the style is
            // converted into a ColumnTransitionStyle.
            val columnTransition = if (conditionalTransition != null) {
                val style = conditionalTransition.value.style
                val transitionStyle = ColumnTransitionStyle(style?.let { toColumnStyle(it) })
                ConditionalTransition(conditionalTransition.predicates, conditionalTransition.duration, transitionStyle)
            } else {
                null
            }
            // A layout style is built only when style blocks exist, so a conditional transition
            // declared without any style blocks is dropped.
            val columnLayoutStyle = if (columnStyles != null) {
                LayoutStyle(ColumnStyles(columnStyles), columnTransition)
            } else {
                null
            }
            // The built schema holds the already-mapped children, which are also passed
            // separately, and isScrollable = true marks the column as scrollable.
            mapColumn(ColumnSchema(columnLayoutStyle, children), slots, children, layoutType, isScrollable = true)
        }

        // --- SCROLLABLE ROW ---
        is ComponentNode.BasicScrollableRowNode -> {
            val scrollableSchema = element.node
            val children = scrollableSchema.children.map { it.mapElement(slots, layout, context, dataBinding, layoutType) }
            // The layout style starts as null and is set only when style blocks exist, matching
            // the scrollable column rule.
            var rowLayoutStyle: LayoutStyle<RowStyles, ConditionalTransition<RowTransitionStyle>>? = null
            val layoutStyle = scrollableSchema.layoutStyle
            // Each state is converted with toRowStyle, and missing states remain null.
            val rowStyles = layoutStyle?.elements?.styles?.map { block ->
                BasicStateStylingBlock(
                    toRowStyle(block.default),
                    block.pressed?.let { toRowStyle(it) },
                    block.hovered?.let { toRowStyle(it) },
                    block.focussed?.let { toRowStyle(it) },
                    block.disabled?.let { toRowStyle(it) }
                )
            }
            val conditionalTransition = layoutStyle?.conditionalTransitions
            // As with the column, the predicates pass through unmapped and only the style is
            // wrapped, here in a RowTransitionStyle.
            val rowTransition = if (conditionalTransition != null) {
                val style = conditionalTransition.value.style
                val transitionStyle = RowTransitionStyle(style?.let { toRowStyle(it) })
                ConditionalTransition(conditionalTransition.predicates, conditionalTransition.duration, transitionStyle)
            } else {
                null
            }
            if (rowStyles != null) {
                rowLayoutStyle = LayoutStyle(RowStyles(rowStyles), rowTransition)
            }
            // mapRow receives a schema built from the mapped children plus the same children
            // again, with isScrollable = true.
            mapRow(RowSchema(rowLayoutStyle, children), slots, children, layoutType, isScrollable = true)
        }

        is ComponentNode.BasicCarouselNode ->
            mapCarousel(element.node, slots, layout, dataBinding, layoutType)

        is ComponentNode.BasicDividerNode -> mapDivider(element.node, slots, layoutType)

        is ComponentNode.BasicSpacerNode -> mapSpacer(element.node, slots, layoutType)

        is ComponentNode.BasicIconNode -> mapIcon(element.node, slots, layoutType)

        is ComponentNode.BasicGroupedDistributionNode ->
            mapGroupedDistribution(element.node, slots, layout, dataBinding, layoutType)

        is ComponentNode.BasicOneByOneDistributionNode ->
            mapOneByOne(element.node, slots, layout, dataBinding, layoutType)

        is ComponentNode.BasicCatalogNode ->
            mapCatalog(element.node, slots, layout, dataBinding, layoutType)

        is ComponentNode.BasicProgressIndicatorNode -> mapProgressIndicator(element.node, slots, layoutType)
    }
}
