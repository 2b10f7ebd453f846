/*
 * Turns layered border styling into border models. merge overlays one set of border properties on
 * another field by field, and toBorderModel fills defaults and expands the width shorthand into
 * four numbers. toBorderSets walks an ordered list of state blocks, carrying merged styles from
 * block to block and falling back to the default state, then maps each state to a model.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.model2.BasicStateBlockModel
import com.raltevo.android.vhbuildertools.model2.BorderPropertiesModel
import com.raltevo.android.vhbuildertools.model2.DashedStroke
import com.raltevo.android.vhbuildertools.model2.SolidStroke
import com.raltevo.android.vhbuildertools.model2.ThemeColorModel
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock
import com.raltevo.android.vhbuildertools.model4.BorderStylingProperties
import com.raltevo.android.vhbuildertools.model4.StrokeType

internal object StyleMapper {

    /**
     * Fields of n win, and c fills only those n leaves null; e.g. n with radius 4 and no width
     * over c with width "2" gives radius 4, width "2". The result is null only when both are null.
     */
    fun merge(
        n: BorderStylingProperties?,
        c: BorderStylingProperties?,
    ): BorderStylingProperties? {
        if (n == null && c == null) return null
        return BorderStylingProperties(
            borderRadius = n?.borderRadius ?: c?.borderRadius,
            borderColor = n?.borderColor ?: c?.borderColor,
            borderWidth = n?.borderWidth ?: c?.borderWidth,
            borderStyle = n?.borderStyle ?: c?.borderStyle,
        )
    }

    fun toBorderModel(border: BorderStylingProperties, isOutline: Boolean): BorderPropertiesModel {
        val radius = border.borderRadius ?: 0f
        val color = parseColor(border.borderColor)
        val widthStr = border.borderWidth ?: "0"

        // The width is split on single spaces and expanded to four values: "1" gives [1,1,1,1], "1
        // 2" gives [1,2,1,2] and "1 2 3" gives [1,2,3,2]. Five or more values, or a token that is
        // not a plain float such as "2px" or an empty token from a double space, gives all zeros.
        val widths = try {
            val parsed = widthStr.split(" ").map { it.toFloat() }
            when (parsed.size) {
                1 -> listOf(parsed[0], parsed[0], parsed[0], parsed[0])
                2 -> listOf(parsed[0], parsed[1], parsed[0], parsed[1])
                3 -> listOf(parsed[0], parsed[1], parsed[2], parsed[1])
                4 -> parsed
                else -> listOf(0f, 0f, 0f, 0f)
            }
        } catch (_: Exception) {
            listOf(0f, 0f, 0f, 0f)
        }

        // A missing or other stroke type falls back to solid.
        val style = when (border.borderStyle) {
            StrokeType.Solid -> SolidStroke
            StrokeType.Dashed -> DashedStroke
            else -> SolidStroke
        }

        return BorderPropertiesModel(
            borderRadius = radius,
            borderColor = color,
            borderWidths = widths,
            borderStyle = style,
            isOutline = isOutline,
        )
    }

    fun toBorderSets(
        stylingBlocks: ArrayList<BasicStateStylingBlock<BorderStylingProperties?>>,
        isOutline: Boolean,
    ): ArrayList<BasicStateBlockModel> {
        // 1. Accumulate Border by State
        var defaultStyle: BorderStylingProperties? = null
        var pressedStyle: BorderStylingProperties? = null
        var hoveredStyle: BorderStylingProperties? = null
        var focussedStyle: BorderStylingProperties? = null
        var disabledStyle: BorderStylingProperties? = null
        // The default accumulates across blocks: block 1 setting only width "2" after block 0 with
        // radius 8 and width "1" yields radius 8 and width "2". A state style carries forward only
        // while consecutive blocks set it, because a block without that state resets it to null.
        return stylingBlocks.map {
            defaultStyle = merge(it.defaultStyle, defaultStyle)
            pressedStyle = it.pressedStyle?.let { current -> merge(current, pressedStyle) }
            hoveredStyle = it.hoveredStyle?.let { current -> merge(current, hoveredStyle) }
            focussedStyle = it.focussedStyle?.let { current -> merge(current, focussedStyle) }
            disabledStyle = it.disabledStyle?.let { current -> merge(current, disabledStyle) }

            // Each state falls back to the accumulated default, so whenever a default exists every
            // state is non-null and gets a model.
            val stateStyling = com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock(
                defaultStyle = defaultStyle,
                pressedStyle = merge(pressedStyle, defaultStyle),
                hoveredStyle = merge(hoveredStyle, defaultStyle),
                focussedStyle = merge(focussedStyle, defaultStyle),
                disabledStyle = merge(disabledStyle, defaultStyle),
            )

            // 2. Map to Model
            val defaultModel = stateStyling.defaultStyle?.let { s: BorderStylingProperties -> toBorderModel(s, isOutline) } ?: BorderPropertiesModel(
                borderRadius = 0f,
                borderColor = ThemeColorModel(light = null, dark = null),
                borderWidths = listOf(0f, 0f, 0f, 0f),
                borderStyle = SolidStroke,
                isOutline = false,
            )
            // With no default so far, the default model is a zero-width solid border with no
            // colors and isOutline false, whatever was passed in.
            val pressedModel = stateStyling.pressedStyle?.let { s -> toBorderModel(s, isOutline) }
            val hoveredModel = stateStyling.hoveredStyle?.let { s -> toBorderModel(s, isOutline) }
            val focussedModel = stateStyling.focussedStyle?.let { s -> toBorderModel(s, isOutline) }
            val disabledModel = stateStyling.disabledStyle?.let { s -> toBorderModel(s, isOutline) }

            BasicStateBlockModel(defaultModel, pressedModel, hoveredModel, focussedModel, disabledModel)
        } as ArrayList<BasicStateBlockModel>
    }
}
