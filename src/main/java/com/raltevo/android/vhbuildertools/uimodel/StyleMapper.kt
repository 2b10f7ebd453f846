/*
 * Converts the text model's styling enums and property blocks into UI-model values, and builds a
 * text component from them. toComponentModel is the entry point. It maps the container property
 * blocks into elementStyle and maps each text style block through toTextItem into contentStyle.
 * toTextItem calls toTextStyle for each interaction state, and toTextStyle calls the small enum
 * mappers and applyTextTransform. Transition data is read only when transitionProperties is a
 * StyledTransition. A background image on the first property block's default state strips every
 * block's background and routes the result through withBackgroundImage, while isDark is passed
 * down so colors resolve for the current theme.
 */
@file:JvmName("StyleMapper")

package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.common.resolveColor
import com.raltevo.android.vhbuildertools.common.textUnitOf
import com.raltevo.android.vhbuildertools.font.FontSlant
import com.raltevo.android.vhbuildertools.font.TextStyle2
import com.raltevo.android.vhbuildertools.graphics.Color2
import com.raltevo.android.vhbuildertools.layout.withBackgroundImage
import com.raltevo.android.vhbuildertools.model2.BaselineNone
import com.raltevo.android.vhbuildertools.model2.BaselineSub
import com.raltevo.android.vhbuildertools.model2.BaselineSuper
import com.raltevo.android.vhbuildertools.model2.BaselineTextAlign
import com.raltevo.android.vhbuildertools.model2.BasicStateBlockModel
import com.raltevo.android.vhbuildertools.model2.EmptyModifiers
import com.raltevo.android.vhbuildertools.model2.FontStyleItalic
import com.raltevo.android.vhbuildertools.model2.FontStyleNormal
import com.raltevo.android.vhbuildertools.model2.FontStyleType
import com.raltevo.android.vhbuildertools.model2.FontWeight100
import com.raltevo.android.vhbuildertools.model2.FontWeight200
import com.raltevo.android.vhbuildertools.model2.FontWeight300
import com.raltevo.android.vhbuildertools.model2.FontWeight400
import com.raltevo.android.vhbuildertools.model2.FontWeight500
import com.raltevo.android.vhbuildertools.model2.FontWeight600
import com.raltevo.android.vhbuildertools.model2.FontWeight700
import com.raltevo.android.vhbuildertools.model2.FontWeight800
import com.raltevo.android.vhbuildertools.model2.FontWeight900
import com.raltevo.android.vhbuildertools.model2.FontWeightType
import com.raltevo.android.vhbuildertools.model2.GeneralPropertiesModel
import com.raltevo.android.vhbuildertools.model2.HorizontalTextAlign
import com.raltevo.android.vhbuildertools.model2.OverflowClip
import com.raltevo.android.vhbuildertools.model2.OverflowEllipsis
import com.raltevo.android.vhbuildertools.model2.OverflowVisible
import com.raltevo.android.vhbuildertools.model2.StyledTransition
import com.raltevo.android.vhbuildertools.model2.TextAlignCenter
import com.raltevo.android.vhbuildertools.model2.TextAlignEnd
import com.raltevo.android.vhbuildertools.model2.TextAlignJustify
import com.raltevo.android.vhbuildertools.model2.TextAlignLeft
import com.raltevo.android.vhbuildertools.model2.TextAlignRight
import com.raltevo.android.vhbuildertools.model2.TextAlignStart
import com.raltevo.android.vhbuildertools.model2.TextModel
import com.raltevo.android.vhbuildertools.model2.TextOverflowType
import com.raltevo.android.vhbuildertools.model2.TextStylingPropertiesModel
import com.raltevo.android.vhbuildertools.model2.TextTransformType
import com.raltevo.android.vhbuildertools.model2.TransformCapitalize
import com.raltevo.android.vhbuildertools.model2.TransformLowercase
import com.raltevo.android.vhbuildertools.model2.TransformUppercase
import com.raltevo.android.vhbuildertools.state2.BindingResult
import com.raltevo.android.vhbuildertools.state2.EmptyText
import com.raltevo.android.vhbuildertools.state2.StateValue
import com.raltevo.android.vhbuildertools.state2.TextValue
import com.raltevo.android.vhbuildertools.style.BaselineOffset
import com.raltevo.android.vhbuildertools.style.TextAlignment
import com.raltevo.android.vhbuildertools.style.TextOverflowMode
import com.raltevo.android.vhbuildertools.unit.PackedSize
import java.util.Locale

/**
 * Maps the model's baseline alignment to a BaselineOffset. A missing value gives
 * BaselineOffset.None, the same as BaselineNone, so the result is never null.
 */
fun toBorderWidth(borderWidth: BaselineTextAlign?): BaselineOffset =
    when (borderWidth) {
        BaselineSub -> BaselineOffset.Subscript
        BaselineNone -> BaselineOffset.None
        BaselineSuper -> BaselineOffset.Superscript
        null -> BaselineOffset.None
    }

/**
 * Maps the font style to a FontSlant and passes null through, so an absent style stays unset
 * rather than becoming Normal.
 */
fun toTextDecoration(decoration: FontStyleType?): FontSlant? =
    when (decoration) {
        FontStyleNormal -> FontSlant.Normal
        FontStyleItalic -> FontSlant.Italic
        null -> null
    }

/**
 * Maps each of the nine weight values to the TextStyle2 constant with the same number, e.g.
 * FontWeight700 to W700. The arms are not in numeric order, but each value has exactly one arm,
 * and null stays null.
 */
fun toFontWeight(weight: FontWeightType?): TextStyle2? =
    when (weight) {
        FontWeight400 -> TextStyle2.W400
        FontWeight500 -> TextStyle2.W500
        FontWeight600 -> TextStyle2.W600
        FontWeight800 -> TextStyle2.W800
        FontWeight900 -> TextStyle2.W900
        FontWeight100 -> TextStyle2.W100
        FontWeight200 -> TextStyle2.W200
        FontWeight300 -> TextStyle2.W300
        FontWeight700 -> TextStyle2.W700
        null -> null
    }

/**
 * Takes a non-null alignment, so every call yields a concrete TextAlignment. toTextStyle relies on
 * this for its textAlign field.
 */
fun toTextAlign(horizontalTextAlign: HorizontalTextAlign): TextAlignment =
    when (horizontalTextAlign) {
        TextAlignCenter -> TextAlignment.Center
        TextAlignEnd -> TextAlignment.End
        TextAlignJustify -> TextAlignment.Justify
        TextAlignLeft -> TextAlignment.Left
        TextAlignRight -> TextAlignment.Right
        TextAlignStart -> TextAlignment.Start
    }

/**
 * Maps the overflow mode one to one. Null gives null, so the field is left unset.
 */
fun toTextOverflow(overflow: TextOverflowType?): TextOverflowMode? =
    when (overflow) {
        OverflowVisible -> TextOverflowMode.Visible
        OverflowEllipsis -> TextOverflowMode.Ellipsis
        OverflowClip -> TextOverflowMode.Clip
        null -> null
    }

/**
 * Both EmptyModifiers and a missing transform map to TextTransform.None, so callers cannot tell
 * them apart from the result.
 */
fun toTextTransform(transform: TextTransformType?): TextTransform =
    when (transform) {
        TransformCapitalize -> TextTransform.Capitalize
        TransformLowercase -> TextTransform.Lowercase
        EmptyModifiers -> TextTransform.None
        TransformUppercase -> TextTransform.UpperCase
        null -> TextTransform.None
    }

/**
 * Produces the Tag to display. A null transform hands the binding result to toActionType
 * unchanged. Otherwise EmptyText becomes EmptyAnimation, a StateValue goes to toActionType
 * untransformed, and only literal TextValue content is rewritten and wrapped in a TextTag. A
 * TextValue with null text is treated as the empty string, so it yields an empty TextTag.
 */
fun applyTextTransform(
    text: BindingResult,
    transform: TextTransformType?,
): Tag =
    transform?.let { transformType ->
        when (text) {
            is EmptyText -> EmptyAnimation
            is StateValue -> text.toActionType()
            is TextValue ->
                text.text.orEmpty().let { Text ->
                    when (transformType) {
                        // Splits on single spaces and title-cases the first character of each
                        // piece with Locale.ROOT, so "hello  big world" becomes "Hello  Big
                        // World". The empty piece between two spaces is kept, which preserves the
                        // original spacing. Letters after the first in a word are left as they
                        // are.
                        TransformCapitalize ->
                            Text
                                .split(" ")
                                .joinToString(" ", transform = { word -> word.replaceFirstChar { it.titlecase(Locale.ROOT) } })
                        // Kotlin's lowercase() and uppercase() are locale-independent, so the
                        // result does not change with the device language.
                        TransformLowercase -> Text.lowercase()
                        // EmptyModifiers leaves the text as it is but still wraps it in a TextTag,
                        // unlike the null-transform path, which goes through toActionType.
                        EmptyModifiers -> Text
                        TransformUppercase -> Text.uppercase()
                    }.let(::TextTag)
                }
        }
    } ?: text.toActionType()

/**
 * Builds the styling for one state. Unset sizes and colors fall back to the Unspecified values,
 * and the color is resolved for the dark or light theme before being parsed. A missing line limit
 * becomes Int.MAX_VALUE. Font size, line height and letter spacing all go through textUnitOf with
 * the same second argument. The text is transformed here, so each state carries its own copy
 * shaped by that state's textTransform.
 */
fun toTextStyle(
    styling: TextStylingPropertiesModel,
    text: BindingResult,
    isDark: Boolean,
): TextStylingUiModel =
    TextStylingUiModel(
        text = applyTextTransform(text, styling.textTransform),
        color = styling.textColor?.resolveColor(isDark)?.parseLongOrDefault() ?: Color2.Unspecified,
        fontSize = styling.fontSize?.let { textUnitOf(it, 4294967296L) } ?: PackedSize.Unspecified,
        fontFamily = styling.fontFamily,
        fontWeight = toFontWeight(styling.fontWeight),
        lineHeight = styling.lineHeight?.let { textUnitOf(it, 4294967296L) } ?: PackedSize.Unspecified,
        textAlign = toTextAlign(styling.horizontalTextAlign),
        baselineShift = toBorderWidth(styling.baselineTextAlign),
        textDecoration = toTextDecoration(styling.fontStyle),
        letterSpacing = styling.letterSpacing?.let { textUnitOf(it, 4294967296L) } ?: PackedSize.Unspecified,
        textOverFlow = toTextOverflow(styling.textDecoration),
        textTransform = toTextTransform(styling.textTransform),
        maxLines = styling.lineLimit ?: Int.MAX_VALUE,
    )

/**
 * Assembles the UI model for either text variant from shared pieces computed first. Each derived
 * value is computed once and reused by both branches of the final when.
 */
fun TextModel.toComponentModel(
    isDark: Boolean,
): EntryGroup {
    // properties may be null. In that case elementStyle is null and no background image is
    // applied.
    val baseStyles = properties

    // With a background image on the first state, every state is mapped without its background.
    val elementStyle =
        baseStyles?.firstOrNull()?.defaultValue
            ?.background
            ?.backgroundImage
            ?.let {
                // baseStyles cannot be null here because its first element was just read, so this
                // map always runs. Each block's five states are stripped one by one, and pressed,
                // hovered, focussed and disabled stay null when absent.
                baseStyles?.map { styleBlock ->
                    val general =
                        styleBlock.defaultValue.let {
                            GeneralPropertiesModel.stripBackground(it)
                        }
                    val pressed =
                        styleBlock.pressed
                            ?.let { GeneralPropertiesModel.stripBackground(it) }
                    val hovered =
                        styleBlock.hovered
                            ?.let { GeneralPropertiesModel.stripBackground(it) }
                    val focussed =
                        styleBlock.focussed
                            ?.let { GeneralPropertiesModel.stripBackground(it) }
                    val disabled =
                        styleBlock.disabled
                            ?.let { GeneralPropertiesModel.stripBackground(it) }
                    // The two trailing nulls are passed in both branches, so elementStyle entries
                    // are built the same way except for the removed backgrounds.
                    toPropertySet(
                        BasicStateBlockModel(
                            defaultValue = general,
                            pressed = pressed,
                            hovered = hovered,
                            focussed = focussed,
                            disabled = disabled,
                        ),
                        null,
                        null,
                    )
                }
            } ?: baseStyles?.map { toPropertySet(it, null, null) }

    // Each text style block becomes one state block. With no blocks at all, a single default block
    // is produced with start alignment, unspecified size and color and Int.MAX_VALUE lines, so
    // contentStyle is never empty.
    val contentStyle =
        style.let { styleModels ->
            val text = this.text

            when {
                styleModels.isNotEmpty() ->
                    styleModels.map {
                        // All style blocks share the same bound text; only their styling and
                        // transforms differ.
                        toTextItem(text = text, styles = it, isDark = isDark)
                    }

                else ->
                    listOf(
                        StateBlockUiModel(
                            TextStylingUiModel(
                                text = applyTextTransform(text, EmptyModifiers),
                                color = Color2.Unspecified,
                                fontSize = PackedSize.Unspecified,
                                lineHeight = PackedSize.Unspecified,
                                textAlign = TextAlignment.Start,
                                letterSpacing = PackedSize.Unspecified,
                                maxLines = Int.MAX_VALUE,
                            ),
                        ),
                    )
            }
        }

    // modifiers, predicates and order come from the transition only when it is a StyledTransition.
    // For any other value they are null, null and 0.
    val modifiers =
        transitionProperties
            .let { it as? StyledTransition }
            ?.style
            ?.run { toStyleModel(properties, layout, style) }

    val predicates =
        transitionProperties.let { it as? StyledTransition }?.predicates?.map {
            toTransitionPredicate(it)
        }

    val order = transitionProperties.let { it as? StyledTransition }?.order ?: 0

    // Only the first property block's default state decides whether a background image is applied.
    // Backgrounds on later blocks or on other states are not consulted here.
    val backgroundPropertiesModel =
        baseStyles?.firstOrNull()?.defaultValue?.background

    // Both variants receive the same elementStyle, contentStyle, modifiers, predicates and order.
    // Link also adds linkStyle and a source type.
    return when (this) {
        is TextModel.Plain ->
            BasicTextUiModel(
                elementStyle = elementStyle,
                contentStyle = contentStyle,
                modifiers = modifiers,
                predicates = predicates,
                order = order,
            ).let {
                when {
                    // When this holds, the first block has a background image, so elementStyle
                    // came from the stripping branch over a non-empty list and index 0 exists. The
                    // image is then applied once, from the unstripped background of the first
                    // block.
                    baseStyles != null &&
                        backgroundPropertiesModel != null &&
                        backgroundPropertiesModel.backgroundImage != null ->
                        it
                            .withBackgroundImage(
                                defaultState = elementStyle!![0].defaultState,
                                backgroundProperties = backgroundPropertiesModel,
                                modifiers = modifiers,
                                predicates = predicates,
                                order = order,
                                isDark = isDark,
                            )
                    else -> it
                }
            }

        is TextModel.Link ->
            RichTextUiModel(
                elementStyle = elementStyle,
                contentStyle = contentStyle,
                modifiers = modifiers,
                predicates = predicates,
                order = order,
                linkStyle =
                    this.linkStyle
                        .takeIf(List<*>::isNotEmpty)
                        ?.map {
                            // Link styles use the same text as the content and fall back to the
                            // same default block when the list is empty, so linkStyle is never
                            // empty.
                            toTextItem(text = this.text, styles = it, isDark = isDark)
                        } ?: listOf(
                        StateBlockUiModel(
                            TextStylingUiModel(
                                text = applyTextTransform(this.text, EmptyModifiers),
                                color = Color2.Unspecified,
                                fontSize = PackedSize.Unspecified,
                                lineHeight = PackedSize.Unspecified,
                                textAlign = TextAlignment.Start,
                                letterSpacing = PackedSize.Unspecified,
                                maxLines = Int.MAX_VALUE,
                            ),
                        ),
                    ),
                sourceType = textSettings.toSourceType(),
            ).let {

                // Uses the same background-image rule as the Plain variant, with the same
                // arguments.
                when {
                    baseStyles != null &&
                        backgroundPropertiesModel != null &&
                        backgroundPropertiesModel.backgroundImage != null ->
                        it
                            .withBackgroundImage(
                                defaultState = elementStyle!![0].defaultState,
                                backgroundProperties = backgroundPropertiesModel,
                                modifiers = modifiers,
                                predicates = predicates,
                                order = order,
                                isDark = isDark,
                            )
                    else -> it
                }
            }
    }
}

/**
 * Maps a block of text styles state by state, converting each present state with toTextStyle using
 * the same text and theme. Absent states stay null, so only defaultState is guaranteed to be set.
 */
fun toTextItem(
    text: BindingResult,
    styles: BasicStateBlockModel<TextStylingPropertiesModel>,
    isDark: Boolean,
): StateBlockUiModel<TextStylingUiModel> =
    StateBlockUiModel(
        defaultState = toTextStyle(styles.defaultValue, text, isDark),
        pressed = styles.pressed?.let { toTextStyle(it, text, isDark) },
        hovered = styles.hovered?.let { toTextStyle(it, text, isDark) },
        focussed = styles.focussed?.let { toTextStyle(it, text, isDark) },
        disabled = styles.disabled?.let { toTextStyle(it, text, isDark) },
    )
