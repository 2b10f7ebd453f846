/*
 * Converts styling data from the model4 types into model2 view models: element styles with
 * per-state variants, backgrounds, spacing, alignment and colors. mapStyleList walks a list of
 * styles and carries each state forward from earlier entries. It then hands every combined block
 * to mapStyleProperties, which combines each non-default state with the default through merge and
 * passes the result to mapElementStyle. mapElementStyle builds one GeneralPropertiesModel, using
 * parseSpacing and parseIntList for space-separated number strings and mapBackground and
 * parseColor for backgrounds. Colors are checked with parseHexColor, so one bad color aborts the
 * whole mapping with an IllegalArgumentException.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.model2.AnchorBottom
import com.raltevo.android.vhbuildertools.model2.AnchorBottomLeft
import com.raltevo.android.vhbuildertools.model2.AnchorBottomRight
import com.raltevo.android.vhbuildertools.model2.AnchorCenter
import com.raltevo.android.vhbuildertools.model2.AnchorLeft
import com.raltevo.android.vhbuildertools.model2.AnchorRight
import com.raltevo.android.vhbuildertools.model2.AnchorTop
import com.raltevo.android.vhbuildertools.model2.AnchorTopLeft
import com.raltevo.android.vhbuildertools.model2.AnchorTopRight
import com.raltevo.android.vhbuildertools.model2.BackgroundImageModel
import com.raltevo.android.vhbuildertools.model2.BackgroundPropertiesModel
import com.raltevo.android.vhbuildertools.model2.BasicStateBlockModel
import com.raltevo.android.vhbuildertools.model2.ContainerChildPropertiesModel
import com.raltevo.android.vhbuildertools.model2.CrossAlignCenter
import com.raltevo.android.vhbuildertools.model2.CrossAlignEnd
import com.raltevo.android.vhbuildertools.model2.CrossAlignStart
import com.raltevo.android.vhbuildertools.model2.CrossAlignStretch
import com.raltevo.android.vhbuildertools.model2.DimensionPropertiesModel
import com.raltevo.android.vhbuildertools.model2.FitHeightSize
import com.raltevo.android.vhbuildertools.model2.GeneralPropertiesModel
import com.raltevo.android.vhbuildertools.model2.ImageScaleCrop
import com.raltevo.android.vhbuildertools.model2.ImageScaleFill
import com.raltevo.android.vhbuildertools.model2.ImageScaleFit
import com.raltevo.android.vhbuildertools.model2.MainAlignCenter
import com.raltevo.android.vhbuildertools.model2.MainAlignEnd
import com.raltevo.android.vhbuildertools.model2.MainAlignStart
import com.raltevo.android.vhbuildertools.model2.MainAlignStretch
import com.raltevo.android.vhbuildertools.model2.Offset
import com.raltevo.android.vhbuildertools.model2.Padding
import com.raltevo.android.vhbuildertools.model2.SpacingPropertiesModel
import com.raltevo.android.vhbuildertools.model2.TextAlignLeading
import com.raltevo.android.vhbuildertools.model2.TextAlignTrailing
import com.raltevo.android.vhbuildertools.model2.TextAlignment
import com.raltevo.android.vhbuildertools.model2.ThemeColorModel
import com.raltevo.android.vhbuildertools.model2.ThemeUrlModel
import com.raltevo.android.vhbuildertools.model2.WrapContentSize
import com.raltevo.android.vhbuildertools.model4.BackgroundImagePosition
import com.raltevo.android.vhbuildertools.model4.BackgroundImageScale
import com.raltevo.android.vhbuildertools.model4.BackgroundStyle
import com.raltevo.android.vhbuildertools.model4.BasicStateStylingBlock
import com.raltevo.android.vhbuildertools.model4.CrossAxisAlignment
import com.raltevo.android.vhbuildertools.model4.DimensionStyle
import com.raltevo.android.vhbuildertools.model4.FlexChildStyle
import com.raltevo.android.vhbuildertools.model4.FontInfo
import com.raltevo.android.vhbuildertools.model4.GeneralProperties
import com.raltevo.android.vhbuildertools.model4.ScaleSpec
import com.raltevo.android.vhbuildertools.model4.SizeKeyword
import com.raltevo.android.vhbuildertools.model4.SpacingStylingProperties
import com.raltevo.android.vhbuildertools.model4.TextAlignMode
import com.raltevo.android.vhbuildertools.model4.ThemeColor
import com.raltevo.android.vhbuildertools.rokt.ColorParser.Companion.parseHexColor
import com.raltevo.android.vhbuildertools.util.merge

// Expands one to four space-separated values into the four sides, CSS shorthand style.
fun parseSpacing(value: String?): Padding {
    // A null string means no spacing, so all four sides are zero.
    if (value == null) return Padding(0, 0, 0, 0)

    // Up to four tokens are read and extra ones are dropped. Tokens that are not integers,
    // including the empty tokens left by doubled spaces, come back as null and become 0 below.
    // Because empty tokens still count, "8  16" has three entries and yields Padding(8, 0, 16, 0).
    val values = parseIntList(4, value)
    return when (values.size) {
        // One value fills every side, so "12" gives Padding(12, 12, 12, 12).
        1 -> {
            val all = values.getOrNull(0) ?: 0
            Padding(all, all, all, all)
        }
        2 -> {
            val vertical = values.getOrNull(0) ?: 0
            val horizontal = values.getOrNull(1) ?: 0
            // The first value goes to the first and third slots and the second value to the second
            // and fourth, so "8 16" gives Padding(8, 16, 8, 16).
            Padding(vertical, horizontal, vertical, horizontal)
        }
        3 -> {
            // The middle value is shared by the second and fourth slots, so "4 8 12" gives
            // Padding(4, 8, 12, 8).
            val horizontal = values.getOrNull(1) ?: 0
            Padding(values.getOrNull(0) ?: 0, horizontal, values.getOrNull(2) ?: 0, horizontal)
        }
        // Four values map one to one in the order written.
        4 -> Padding(
            values.getOrNull(0) ?: 0,
            values.getOrNull(1) ?: 0,
            values.getOrNull(2) ?: 0,
            values.getOrNull(3) ?: 0
        )
        else -> Padding(0, 0, 0, 0)
    }
}

fun mapTextAlignment(alignment: ScaleSpec.TextAlignProperty?): TextAlignment? =
    alignment?.let {
        // Only the left and right modes have a counterpart. A property with no mode maps to null,
        // just like a missing property.
        when (it.mode) {
            TextAlignMode.LEFT -> TextAlignLeading
            TextAlignMode.RIGHT -> TextAlignTrailing
            null -> null
        }
    }

/**
 * Splits on single spaces only and returns at most count entries, one per token, with null for any
 * token that is not an integer. For example, count 2 and "5 x 7" give [5, null]. The list is never
 * empty, because splitting always yields at least one token.
 */
fun parseIntList(count: Int, value: String): ArrayList<Int?> =
    value.split(' ').take(count).mapTo(ArrayList()) { it.toIntOrNull() }

fun mapBackground(background: BackgroundStyle): BackgroundPropertiesModel {
    // The color goes through parseColor, so an invalid hex value throws here and stops the
    // mapping.
    val color = background.color?.let { parseColor(it) }
    // The image data is read from the border field. Its position and scale are translated one to
    // one, with the scale stored in the model's cornerShape field. A null in either leaves that
    // part of the model null.
    val image = background.border?.let { image ->
        BackgroundImageModel(
            image = image.url.let { ThemeUrlModel(it.light, it.dark) },
            alignment = when (image.position) {
                BackgroundImagePosition.Top -> AnchorTop
                BackgroundImagePosition.Left -> AnchorLeft
                BackgroundImagePosition.Right -> AnchorRight
                BackgroundImagePosition.Bottom -> AnchorBottom
                BackgroundImagePosition.Center -> AnchorCenter
                BackgroundImagePosition.TopLeft -> AnchorTopLeft
                BackgroundImagePosition.TopRight -> AnchorTopRight
                BackgroundImagePosition.BottomLeft -> AnchorBottomLeft
                BackgroundImagePosition.BottomRight -> AnchorBottomRight
                null -> null
            },
            cornerShape = when (image.scale) {
                BackgroundImageScale.Fit -> ImageScaleFit
                BackgroundImageScale.Fill -> ImageScaleFill
                BackgroundImageScale.Crop -> ImageScaleCrop
                null -> null
            },
        )
    }
    return BackgroundPropertiesModel(color, image)
}

fun mapStyleProperties(properties: BasicStateStylingBlock<GeneralProperties>): BasicStateBlockModel {
    // The default state is mapped as it stands and is the base that every other state is combined
    // with.
    val default = properties.defaultStyle.let { mapElementStyle(it.dimension, it.spacing, it.child, it.background) }
    // Each optional state is passed to merge with the matching default field, handling dimension,
    // spacing, child and background separately, before it is mapped. An absent state stays null in
    // the result rather than copying the default.
    return BasicStateBlockModel(
        default = default,
        pressed = properties.pressedStyle?.let { pressed ->
            mapElementStyle(
                dim = pressed.dimension merge properties.defaultStyle.dimension,
                spacing = pressed.spacing merge properties.defaultStyle.spacing,
                cs = pressed.child merge properties.defaultStyle.child,
                bg = pressed.background merge properties.defaultStyle.background,
            )
        },
        hovered = properties.hoveredStyle?.let { hovered ->
            mapElementStyle(
                hovered.dimension merge properties.defaultStyle.dimension,
                hovered.spacing merge properties.defaultStyle.spacing,
                hovered.child merge properties.defaultStyle.child,
                hovered.background merge properties.defaultStyle.background,
            )
        },
        focussed = properties.focussedStyle?.let { focussed ->
            mapElementStyle(
                focussed.dimension merge properties.defaultStyle.dimension,
                focussed.spacing merge properties.defaultStyle.spacing,
                focussed.child merge properties.defaultStyle.child,
                focussed.background merge properties.defaultStyle.background,
            )
        },
        disabled = properties.disabledStyle?.let { disabled ->
            mapElementStyle(
                disabled.dimension merge properties.defaultStyle.dimension,
                disabled.spacing merge properties.defaultStyle.spacing,
                disabled.child merge properties.defaultStyle.child,
                disabled.background merge properties.defaultStyle.background,
            )
        }
    )
}

/**
 * Produces one model per input style, in the same order. An empty list gives an empty result.
 */
fun mapStyleList(styles: ArrayList<BasicStateStylingBlock<GeneralProperties>>): ArrayList<BasicStateBlockModel> {
    // These five accumulators live across loop iterations, so each entry's states are combined
    // with everything seen in earlier entries. Reordering the list therefore changes the output.
    var default: GeneralProperties? = null
    var pressed: GeneralProperties? = null
    var hovered: GeneralProperties? = null
    var focussed: GeneralProperties? = null
    var disabled: GeneralProperties? = null

    return ArrayList<BasicStateBlockModel>(styles.size).apply {
        styles.forEach { style ->

            // Each state is merged with the properties accumulated from the preceding styles.
            default = GeneralProperties(
                dimension = style.defaultStyle.dimension,
                spacing = style.defaultStyle.spacing,
                child = style.defaultStyle.child,
                background = style.defaultStyle.background
            ) merge default
            // When a style has no pressed state, null is passed to merge along with the
            // accumulated value, so a state from an earlier style can still apply.
            pressed = style.pressedStyle?.let {
                GeneralProperties(
                    dimension = it.dimension,
                    spacing = it.spacing,
                    child = it.child,
                    background = it.background
                )
            } merge pressed
            hovered = style.hoveredStyle?.let {
                GeneralProperties(
                    dimension = it.dimension,
                    spacing = it.spacing,
                    child = it.child,
                    background = it.background
                )
            } merge hovered
            focussed = style.focussedStyle?.let {
                GeneralProperties(
                    dimension = it.dimension,
                    spacing = it.spacing,
                    child = it.child,
                    background = it.background
                )
            } merge focussed
            disabled = style.disabledStyle?.let {
                GeneralProperties(
                    dimension = it.dimension,
                    spacing = it.spacing,
                    child = it.child,
                    background = it.background
                )
            } merge disabled
            // The accumulated states go through mapStyleProperties, which combines each
            // non-default state with the accumulated default once more. The cast throws if the
            // merged default is null.
            add(
                mapStyleProperties(
                    BasicStateStylingBlock(
                        default as GeneralProperties, pressed, hovered, focussed, disabled
                    )
                )
            )
        }

    }

}

fun mapElementStyle(
    dim: DimensionStyle?,
    spacing: SpacingStylingProperties?,
    cs: FlexChildStyle?,
    bg: BackgroundStyle?
): GeneralPropertiesModel {
    // Padding and margin are parsed even without spacing data, which gives zeros, but they are
    // only used when spacing is non-null.
    val mapped_padding = parseSpacing(spacing?.padding)
    val mapped_margin = parseSpacing(spacing?.margin)
    // The offset string holds up to two integers, and a missing or non-numeric part becomes 0, so
    // "5" gives Offset(5, 0).
    val mapped_offset = spacing?.offset?.let {
        val offset = parseIntList(2, it)
        Offset(offset.getOrNull(0) ?: 0, offset.getOrNull(1) ?: 0)
    } ?: Offset(0, 0)

    // Scale holds a single value, so at most one of textAlignment, fixWidth and percentageWidth is
    // set. Likewise, size fills at most one of height, fixHeight and percentageHeight. Percent
    // values are divided by 100 before they are stored. Without dimension data, the model gets a
    // null text alignment and height and keeps its own defaults for everything else.
    return GeneralPropertiesModel(
        if (dim != null) DimensionPropertiesModel(
            textAlignment = mapTextAlignment(dim?.scale as? ScaleSpec.TextAlignProperty),
            fixWidth = (dim?.scale as? ScaleSpec.TextSizeDp).let { it?.dp?.toInt() },
            percentageWidth = (dim?.scale as? ScaleSpec.TextSizePercent)?.let { it.percent / 100 },
            minWidth = dim?.minWidth?.toInt(),
            maxWidth = dim?.maxWidth?.toInt(),
            height = (dim?.size as? FontInfo.SizeFit).let {
                // Only the SizeFit variant reaches this switch. For any other size kind the value
                // is null, so height stays null.
                when (it?.mode) {
                    SizeKeyword.WrapContent -> WrapContentSize
                    SizeKeyword.FitHeight -> FitHeightSize
                    null -> null
                }
            },
            fixHeight = (dim?.size as? FontInfo.SizeDp).let { it?.dp?.toInt() },
            percentageHeight = (dim?.size as? FontInfo.SizePercent)
                ?.let { it.percent / 100 },
            minHeight = dim?.minHeight?.toInt(),
            maxHeight = dim?.maxHeight?.toInt(),
            rotation = dim?.rotateZ,
        ) else DimensionPropertiesModel(textAlignment = mapTextAlignment(null), height = null),
        spacing = if (spacing == null) null else SpacingPropertiesModel(
            padding = mapped_padding,
            margin = mapped_margin,
            offset = mapped_offset
        ),
        child = cs?.let { flex ->
            ContainerChildPropertiesModel(
                weight = flex.weight,
                order = flex.order,
                horizontalAlign = flex.crossAlignment?.let {
                    // The one cross-axis value drives both alignments. It maps to the matching
                    // MainAlign variant for horizontalAlign and to the CrossAlign variant below
                    // for verticalAlign. A null value leaves both null.
                    when (it) {
                        CrossAxisAlignment.Center -> MainAlignCenter
                        CrossAxisAlignment.FlexEnd -> MainAlignEnd
                        CrossAxisAlignment.FlexStart -> MainAlignStart
                        CrossAxisAlignment.Stretch -> MainAlignStretch
                    }
                },
                verticalAlign = flex.crossAlignment?.let {
                    when (it) {
                        CrossAxisAlignment.Center -> CrossAlignCenter
                        CrossAxisAlignment.FlexEnd -> CrossAlignEnd
                        CrossAxisAlignment.FlexStart -> CrossAlignStart
                        CrossAxisAlignment.Stretch -> CrossAlignStretch
                    }
                }
            )
        },
        background = bg?.let { mapBackground(it) }
    )
}

/**
 * A null color maps to a model with both themes null.
 */
fun parseColor(color: ThemeColor?): ThemeColorModel {
    if (color == null) return ThemeColorModel(null, null)

    val lightColor = color.light
    val darkColor = color.dark

    // Both strings are parsed only to validate them. The parse results are discarded and the
    // original strings are returned. The dark color is optional and is skipped when null.
    try {
        parseHexColor(lightColor)
        darkColor?.let { parseHexColor(it) }
        return ThemeColorModel(lightColor, darkColor);
    } catch (e: Exception) {
        throw IllegalArgumentException("Error parsing color ${color}")
    }
}
