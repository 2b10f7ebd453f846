/*
 * Turns network text styling into render models. mergeStyles layers one TextStylingProperties over
 * another, and toTextStyle converts the network enums into model constants, supplying a few
 * defaults. mergeProperties walks a list of per-state style blocks and carries the merged styles
 * forward from one element to the next. RichTextNode.toPageLayout is where these meet to build a
 * TextModel.Link: it gathers the node's own-element and link-element style blocks, accumulates
 * their general properties, maps the conditional transition and resolves the template through the
 * DataBinder. toStyle lifts inline link styling into the full styling type so it can go through
 * the same merge.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.binding.DataBinder
import com.raltevo.android.vhbuildertools.model2.BasicStateBlockModel
import com.raltevo.android.vhbuildertools.model.BaselineAlignBaseline
import com.raltevo.android.vhbuildertools.model.BaselineAlignSub
import com.raltevo.android.vhbuildertools.model.BaselineAlignSuper
import com.raltevo.android.vhbuildertools.model.FontStyleItalic
import com.raltevo.android.vhbuildertools.model.FontStyleNormal
import com.raltevo.android.vhbuildertools.model.FontWeight100
import com.raltevo.android.vhbuildertools.model.FontWeight200
import com.raltevo.android.vhbuildertools.model.FontWeight300
import com.raltevo.android.vhbuildertools.model.FontWeight400
import com.raltevo.android.vhbuildertools.model.FontWeight500
import com.raltevo.android.vhbuildertools.model.FontWeight600
import com.raltevo.android.vhbuildertools.model.FontWeight700
import com.raltevo.android.vhbuildertools.model.FontWeight800
import com.raltevo.android.vhbuildertools.model.FontWeight900
import com.raltevo.android.vhbuildertools.model2.OpenTarget
import com.raltevo.android.vhbuildertools.model2.StyledTransition
import com.raltevo.android.vhbuildertools.model.TextAlignCenter
import com.raltevo.android.vhbuildertools.model.TextAlignEnd
import com.raltevo.android.vhbuildertools.model.TextAlignJustify
import com.raltevo.android.vhbuildertools.model.TextAlignLeft
import com.raltevo.android.vhbuildertools.model.TextAlignRight
import com.raltevo.android.vhbuildertools.model.TextAlignStart
import com.raltevo.android.vhbuildertools.model.TextDecorationNone
import com.raltevo.android.vhbuildertools.model.TextDecorationStrikeThrough
import com.raltevo.android.vhbuildertools.model.TextDecorationUnderline
import com.raltevo.android.vhbuildertools.model2.TextModel
import com.raltevo.android.vhbuildertools.model2.TextStylingPropertiesModel
import com.raltevo.android.vhbuildertools.model.TextTransformCapitalize
import com.raltevo.android.vhbuildertools.model.TextTransformLowercase
import com.raltevo.android.vhbuildertools.model.TextTransformNone
import com.raltevo.android.vhbuildertools.model.TextTransformUppercase
import com.raltevo.android.vhbuildertools.network.BaselineAlign
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock
import com.raltevo.android.vhbuildertools.model4.FontJustification
import com.raltevo.android.vhbuildertools.network.FontStyle
import com.raltevo.android.vhbuildertools.network.FontWeight
import com.raltevo.android.vhbuildertools.network.InlineTextStylingProperties
import com.raltevo.android.vhbuildertools.model4.LinkOpenType
import com.raltevo.android.vhbuildertools.network.NetworkGeneralProperties
import com.raltevo.android.vhbuildertools.model4.RichTextNode
import com.raltevo.android.vhbuildertools.model4.RichTextTransitions
import com.raltevo.android.vhbuildertools.network.TextDecoration
import com.raltevo.android.vhbuildertools.network.TextStylingProperties
import com.raltevo.android.vhbuildertools.network.TextTransform
import com.raltevo.android.vhbuildertools.util.mergeGeneralProperties
import com.raltetia.core.model.placement.OfferLayout

/**
 * Each field of style wins, and fallback only fills the gaps. For example, style fontSize null
 * with fallback fontSize 14 gives 14, while a field that is null in both stays null. The result is
 * null only when both arguments are null, so any non-null argument yields an object.
 */
fun mergeStyles(style: TextStylingProperties?, fallback: TextStylingProperties?) = if (style == null && fallback == null)
    null
else
    TextStylingProperties(
        textColor = style?.textColor ?: fallback?.textColor,
        fontSize = style?.fontSize ?: fallback?.fontSize,
        fontFamily = style?.fontFamily ?: fallback?.fontFamily,
        fontWeight = style?.fontWeight ?: fallback?.fontWeight,
        lineHeight = style?.lineHeight ?: fallback?.lineHeight,
        horizontalTextAlign = style?.horizontalTextAlign ?: fallback?.horizontalTextAlign,
        baselineTextAlign = style?.baselineTextAlign ?: fallback?.baselineTextAlign,
        fontStyle = style?.fontStyle ?: fallback?.fontStyle,
        textTransform = style?.textTransform ?: fallback?.textTransform,
        letterSpacing = style?.letterSpacing ?: fallback?.letterSpacing,
        textDecoration = style?.textDecoration ?: fallback?.textDecoration,
        lineLimit = style?.lineLimit ?: fallback?.lineLimit,
    )

/**
 * A null style still produces a model. Every field is then null except horizontalTextAlign, which
 * falls back to TextAlignLeft, and fontStyle, which falls back to FontStyleNormal. The color goes
 * through parseColor, and size, family, line height, letter spacing and line limit pass through
 * unchanged.
 */
fun toTextStyle(style: TextStylingProperties?) = TextStylingPropertiesModel(
    textColor = style?.textColor?.parseColor(),
    fontSize = style?.fontSize,
    fontFamily = style?.fontFamily,
    fontWeight = style?.fontWeight?.let {
        // This when is used as an expression over all nine weight steps with no else branch, so it
        // must stay exhaustive for the code to compile.
        when (it) {
            FontWeight.W100 -> FontWeight100
            FontWeight.W200 -> FontWeight200
            FontWeight.W300 -> FontWeight300
            FontWeight.W400 -> FontWeight400
            FontWeight.W500 -> FontWeight500
            FontWeight.W600 -> FontWeight600
            FontWeight.W700 -> FontWeight700
            FontWeight.W800 -> FontWeight800
            FontWeight.W900 -> FontWeight900
        }
    },
    lineHeight = style?.lineHeight,
    horizontalTextAlign = style?.horizontalTextAlign?.let {
        // Only this alignment and the font style get a default when absent; baseline alignment,
        // transform and decoration stay null.
        when (it) {
            FontJustification.Left -> TextAlignLeft
            FontJustification.Right -> TextAlignRight
            FontJustification.Center -> TextAlignCenter
            FontJustification.Start -> TextAlignStart
            FontJustification.End -> TextAlignEnd
            FontJustification.Justify -> TextAlignJustify
        }
    } ?: TextAlignLeft,
    baselineTextAlign = style?.baselineTextAlign?.let {
        when (it) {
            BaselineAlign.Super -> BaselineAlignSuper
            BaselineAlign.Sub -> BaselineAlignSub
            BaselineAlign.Baseline -> BaselineAlignBaseline
        }
    },
    fontStyle = style?.fontStyle?.let {
        when (it) {
            FontStyle.Normal -> FontStyleNormal
            FontStyle.Italic -> FontStyleItalic
        }
    } ?: FontStyleNormal,
    textTransform = style?.textTransform?.let {
        when (it) {
            TextTransform.Capitalize -> TextTransformCapitalize
            TextTransform.Uppercase -> TextTransformUppercase
            TextTransform.Lowercase -> TextTransformLowercase
            TextTransform.None -> TextTransformNone
        }
    },
    letterSpacing = style?.letterSpacing,
    textDecoration = style?.textDecoration?.let {
        when (it) {
            TextDecoration.Underline -> TextDecorationUnderline
            TextDecoration.StrikeThrough -> TextDecorationStrikeThrough
            TextDecoration.None -> TextDecorationNone
        }
    },
    lineLimit = style?.lineLimit,
)

/**
 * The link model is built in a fixed order: the transition, then the own-element styles with their
 * accumulated general properties, then the link-element styles, and finally the merged per-state
 * text models. map feeds only the animation map, and layout and key feed only template parsing.
 * layoutType is used only to convert transition predicates.
 */
fun RichTextNode.toPageLayout(
    map: Map<*, *>?,
    layout: OfferLayout?,
    key: String?,
    dataBinding: DataBinder,
    layoutType: LayoutType
): TextModel.Link {
    // styledTransition is null when the node has no style or no conditional transitions. Otherwise
    // every predicate is converted with the layout type, and the duration is passed through as is.
    val styledTransition = style?.conditionalTransitions?.let { transitions ->
        val predicates = transitions.predicates.map { predicate ->
            predicate.toCondition(layoutType)
        }
        // The transition value must be a RichTextTransitions, or this cast throws
        // ClassCastException; only its own block is read.
        val richTextTransitions = transitions.value as RichTextTransitions
        // Three arguments are passed as null. Only the background, dimensions, flex child, spacing
        // and text style of the own block reach the transition model.
        val styledTransitionsModel = mapTransitionStyle(
            null,
            richTextTransitions.own?.background,
            null,
            richTextTransitions.own?.dimensions,
            richTextTransitions.own?.flexChild,
            richTextTransitions.own?.spacing,
            richTextTransitions.own?.textStyle,
        )
        StyledTransition(
            predicates = predicates,
            duration = transitions.duration,
            value = styledTransitionsModel
        )
    }

    // Holds the raw text style of each own element per state, in element order, so mergeProperties
    // can layer them later.
    val textStyles = arrayListOf<BasicStateStylingBlock<TextStylingProperties?>>()
    // General properties accumulate across elements: each element is merged over the previous result
    var defaultProperties: NetworkGeneralProperties? = null
    var pressedProperties: NetworkGeneralProperties? = null
    var hoveredProperties: NetworkGeneralProperties? = null
    var focussedProperties: NetworkGeneralProperties? = null
    var disabledProperties: NetworkGeneralProperties? = null
    // containerProperties holds one mapStyleProperties result per own element, or is null when
    // style, elements or own is missing. The accumulators are updated before each call, so the
    // result for element n reflects elements 0 through n merged together.
    val containerProperties = style?.elements?.own?.map {
        val default = it.defaultStyle.textStyle
        val pressed = it.pressedStyle?.textStyle
        val hovered = it.hoveredStyle?.textStyle
        val focussed = it.focussedStyle?.textStyle
        val disabled = it.disabledStyle?.textStyle
        textStyles.add(
            BasicStateStylingBlock(
                defaultStyle = default,
                pressedStyle = pressed,
                hoveredStyle = hovered,
                focussedStyle = focussed,
                disabledStyle = disabled,
            )
        )
        // The cast requires mergeGeneralProperties to return a non-null NetworkGeneralProperties
        // for the default state; a null result throws here.
        defaultProperties = mergeGeneralProperties(
            NetworkGeneralProperties(
                dimensions = it.defaultStyle.dimensions,
                spacing = it.defaultStyle.spacing,
                flexChild = it.defaultStyle.flexChild,
                background = it.defaultStyle.background,
            ),
            defaultProperties
        ) as NetworkGeneralProperties
        // For the other states, an element without that state passes null as the newer properties.
        // The result is stored without a cast, so it may stay null.
        pressedProperties = mergeGeneralProperties(
            it.pressedStyle?.let {
                NetworkGeneralProperties(
                    dimensions = it.dimensions,
                    spacing = it.spacing,
                    flexChild = it.flexChild,
                    background = it.background,
                )
            },
            pressedProperties
        )
        hoveredProperties = mergeGeneralProperties(
            it.hoveredStyle?.let {
                NetworkGeneralProperties(
                    dimensions = it.dimensions,
                    spacing = it.spacing,
                    flexChild = it.flexChild,
                    background = it.background,
                )
            },
            hoveredProperties
        )
        focussedProperties = mergeGeneralProperties(
            it.focussedStyle?.let {
                NetworkGeneralProperties(
                    dimensions = it.dimensions,
                    spacing = it.spacing,
                    flexChild = it.flexChild,
                    background = it.background,
                )
            },
            focussedProperties
        )
        disabledProperties = mergeGeneralProperties(
            it.disabledStyle?.let {
                NetworkGeneralProperties(
                    dimensions = it.dimensions,
                    spacing = it.spacing,
                    flexChild = it.flexChild,
                    background = it.background,
                )
            },
            disabledProperties
        )
        // The block takes the five accumulators as they stand after this element. Because later
        // elements reassign the variables rather than change this block, earlier results are not
        // affected.
        mapStyleProperties(
            BasicStateStylingBlock(
                defaultStyle = defaultProperties,
                pressedStyle = pressedProperties,
                hoveredStyle = hoveredProperties,
                focussedStyle = focussedProperties,
                disabledStyle = disabledProperties,
            )
        )
    }
    // Link elements are converted with toStyle and collected in element order. Only their text
    // style is read, not dimensions, spacing, flex child or background.
    val list = arrayListOf<BasicStateStylingBlock<TextStylingProperties?>>()
    style?.elements?.link?.map {
        val default = it.defaultStyle.textStyle.toStyle()
        val pressed = it.pressedStyle?.textStyle?.toStyle()
        val hovered = it.hoveredStyle?.textStyle?.toStyle()
        val focussed = it.focussedStyle?.textStyle?.toStyle()
        val disabled = it.disabledStyle?.textStyle?.toStyle()
        list.add(
            BasicStateStylingBlock(
                defaultStyle = default,
                pressedStyle = pressed,
                hoveredStyle = hovered,
                focussedStyle = focussed,
                disabledStyle = disabled,
            )
        )
    }
    val animations = map.toEnumKeyedMap()
    // Own-element and link-element styles are merged separately, so link styles never fall back to
    // own styles.
    val textStylingPropertiesModel = mergeProperties(textStyles)
    val linkProperties = mergeProperties(list)
    // Only LinkOpenType.Internal opens internally; every other value maps to
    // OpenTarget.Externally.
    val openTarget = when (linkOpenType) {
        LinkOpenType.Internal -> OpenTarget.Internally
        else -> OpenTarget.Externally
    }
    val parsedTemplates = dataBinding.parseTemplate(template, key, layout)
    // linkIndex is the flex-child order of the first own element's default style. It is 0 when
    // there are no own elements or any step in that chain is null.
    return TextModel.Link(
        dimensionsModel = containerProperties,

        styledTransition = styledTransition,
        animations = animations,
        linkIndex = style?.elements?.own?.firstOrNull()?.defaultStyle?.flexChild?.order ?: 0,
        textStylingProperties = textStylingPropertiesModel,
        openTarget = openTarget,
        linkStylingProperties = linkProperties,
        parsedTemplate = parsedTemplates
    )
}

/**
 * lineHeight, horizontalTextAlign and lineLimit are not set here, so they take the
 * TextStylingProperties constructor defaults. A null receiver gives null.
 */
fun InlineTextStylingProperties?.toStyle() = if (this == null)
    null
else
    TextStylingProperties(
        textColor = textColor,
        fontSize = fontSize,
        fontFamily = fontFamily,
        fontWeight = fontWeight,
        baselineTextAlign = baselineTextAlign,
        fontStyle = fontStyle,
        textTransform = textTransform,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
    )

/**
 * Produces exactly one model per input block, in the same order. For example, block 1 with default
 * {color red, size 14} and pressed {color blue} gives default {red, 14} and pressed {blue, 14}.
 * Block 2 with default {size 16} and no pressed style then gives default {red, 16}, and its
 * pressed state falls back to that default.
 */
fun mergeProperties(
    properties: ArrayList<BasicStateStylingBlock<TextStylingProperties?>>
): ArrayList<BasicStateBlockModel<TextStylingPropertiesModel>> {
    var defaultStyle: TextStylingProperties? = null
    var pressedStyle: TextStylingProperties? = null
    var hoveredStyle: TextStylingProperties? = null
    var focussedStyle: TextStylingProperties? = null
    var disabledStyle: TextStylingProperties? = null
    // Each state falls back to the accumulated default style, then to its own previous value
    return properties.mapTo(ArrayList(properties.size)) {
        // The default must be updated first, because each state below merges over the new default
        // rather than the previous one.
        defaultStyle = mergeStyles(it.defaultStyle, defaultStyle)
        // A state missing from the current block resets its accumulator to null, so a pressed
        // style from block 1 does not reach block 3 past a block without one. The previous value
        // only fills fields that both the state and the new default leave null.
        pressedStyle = it.pressedStyle?.let { pressed -> mergeStyles(pressed, defaultStyle) }
            ?.let { merged -> mergeStyles(merged, pressedStyle) }
        hoveredStyle = it.hoveredStyle?.let { hovered -> mergeStyles(hovered, defaultStyle) }
            ?.let { merged -> mergeStyles(merged, hoveredStyle) }
        focussedStyle = it.focussedStyle?.let { focussed -> mergeStyles(focussed, defaultStyle) }
            ?.let { merged -> mergeStyles(merged, focussedStyle) }
        disabledStyle = it.disabledStyle?.let { disabled -> mergeStyles(disabled, defaultStyle) }
            ?.let { merged -> mergeStyles(merged, disabledStyle) }
        // When every default so far is null, all five entries here are null, yet toTextStyle still
        // builds a model for each of them.
        val block = BasicStateStylingBlock(
            defaultStyle = defaultStyle,
            pressedStyle = pressedStyle ?: defaultStyle,
            hoveredStyle = hoveredStyle ?: defaultStyle,
            focussedStyle = focussedStyle ?: defaultStyle,
            disabledStyle = disabledStyle ?: defaultStyle,
        )
        BasicStateBlockModel(
            toTextStyle(block.defaultStyle),
            toTextStyle(block.pressedStyle),
            toTextStyle(block.hoveredStyle),
            toTextStyle(block.focussedStyle),
            toTextStyle(block.disabledStyle),
        )
    }
}
