/*
 * Renders a paged offer counter, or a one-based offer position, as styled text, and resolves the
 * font families it needs. renderOfferText picks the section and style for the current index and
 * pseudo state, and resolves animated style data and a modifier. It then fills the counter
 * placeholders and draws the text in one of two ways: StyledText with a highlight span when the
 * layout has highlight styles, or a plain ellipsized Text otherwise. Both paths call
 * resolveFontFamily, which looks a URL up in the shared LocalFontLoader caches, loads it on a miss
 * and writes the result back, so later lookups for the same URL skip the load.
 */
package com.raltevo.android.vhbuildertools.animation

import android.graphics.Typeface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.raltevo.android.vhbuildertools.locals.LocalFontLoader
import com.raltevo.android.vhbuildertools.text.StyledText
import com.raltevo.android.vhbuildertools.text.TextTransformation
import com.raltevo.android.vhbuildertools.uievent.OpenUrl
import com.raltevo.android.vhbuildertools.uievent.UiEvent
import com.raltevo.android.vhbuildertools.uievent.UiException
import com.raltevo.android.vhbuildertools.uimodel.ComponentState
import com.raltevo.android.vhbuildertools.uimodel.HighlightedTemplateLayout
import com.raltevo.android.vhbuildertools.uimodel.OfferPosition
import com.raltevo.android.vhbuildertools.uimodel.PseudoState
import com.raltevo.android.vhbuildertools.uimodel.TemplateLayout
import com.raltevo.android.vhbuildertools.uimodel.TextTransform
import com.raltevo.android.vhbuildertools.uimodel.TextValue
import com.raltevo.android.vhbuildertools.uimodel.findLeaf
import com.raltevo.android.vhbuildertools.util.fontFile
import com.raltevo.android.vhbuildertools.util.viewableItemsFor
import kotlin.math.ceil
import kotlin.math.min

/**
 * Renders nothing when the default style's content is neither TextValue nor OfferPosition, or when
 * the produced text is empty. Load and resolve failures in font lookups are reported through
 * onEventSent and fall back to FontFamily.Default. The index selects the section, style and
 * highlight style and is clamped to the last one of each. For example, with 3 sections and index 5
 * the header index is 2, and with null or empty sections it is 0.
 */
@Composable
fun renderOfferText(
    uiModel: TemplateLayout,
    index: Int,
    scale: Long,
    componentState: ComponentState,
    pseudoState: PseudoState,
    onEventSent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clamp the index to the last available section
    val headerIndex = if (index <= (uiModel.sections?.size ?: 0) - 1) {
        index
    } else if (!uiModel.sections.isNullOrEmpty()) {
        (uiModel.sections?.size ?: 0) - 1
    } else {
        // Reached when sections is null or empty and index is greater than -1, since the first
        // test compares against size - 1 = -1.
        0
    }

    val currentHeaderItem =
        pseudoState.findLeaf(headerIndex, uiModel.sections)
    val currentFooterItem =
        pseudoState.findLeaf(headerIndex, uiModel.styles)
    // Falls back to the first style's default state when no leaf matches the pseudo state, so
    // styles must hold at least one entry or this indexing throws.
    val defaultTextStyle = currentFooterItem ?: uiModel.styles[0].defaultState

    val animatedState by rememberComponentState(
        uiModel.containerProperties,
        uiModel.headers,
        scale,
        componentState,
        index
    )

    val resolvedStyleData =
        resolveStyleData(
            animatedState, currentHeaderItem, uiModel.containerProperties, componentState.styleContext,
            uiModel.count, defaultTextStyle
        )

    val styleModifier = buildStyleModifier(resolvedStyleData, componentState.styleContext).let {
        modifier.then(it)
    }

    val itemsPerPage = viewableItemsFor(index, componentState.viewableItems)

    val text = when (val content = defaultTextStyle.content) {
        is TextValue -> {
            var offerText = content.text
            // Offers are counted in pages of the visible item count
            val currentOffer = ceil(componentState.currentOffer / itemsPerPage.toDouble()).toInt() + 1
            val totalOffers = ceil(componentState.totalOffers / itemsPerPage.toDouble()).toInt()
            // Each placeholder is replaced everywhere it occurs; the current page is capped at the
            // total so the text never shows a current page above the total.
            for ((placeholder, value) in mapOf(
                "%^CURRENT_OFFER^%" to min(currentOffer, totalOffers).toString(),
                "%^TOTAL_OFFERS^%" to totalOffers.toString(),
            )) {
                offerText = offerText.replace(placeholder, value)
            }
            offerText
        }

        is OfferPosition -> (componentState.currentOffer + 1).toString()

        else -> return
    }

    // Both branches render the same text; they differ only in whether a highlight span style is
    // applied on top of the base style.
    if (text.isNotEmpty()) {
        // The highlight branch is taken only for HighlightedTemplateLayout with at least one
        // highlight style; every other layout gets the plain Text below.
        if (uiModel is HighlightedTemplateLayout && uiModel.highlightStyles.isNotEmpty()) {
            val highlightStyles = uiModel.highlightStyles
            // Same clamping as the header index: an index past the end selects the last highlight
            // style.
            val highlightIndex = if (index <= highlightStyles.size - 1) {
                index
            } else if (highlightStyles.isNotEmpty()) {
                highlightStyles.size - 1
            } else {
                0
            }
            val pressedStyle = highlightStyles.getOrNull(highlightIndex)?.pressedState
            val focusedStyle = highlightStyles.getOrNull(highlightIndex)?.focusedState
            val hoveredStyle = highlightStyles.getOrNull(highlightIndex)?.hoveredState
            val disabledStyle = highlightStyles.getOrNull(highlightIndex)?.disabledState
            // Pseudo states are checked in a fixed priority, pressed, then focused, then hovered,
            // then disabled. A state counts only if it is active and has a style defined;
            // otherwise the default state is used.
            val highlightStyle = when {
                pseudoState.pressed && pressedStyle != null -> pressedStyle
                pseudoState.focused && focusedStyle != null -> focusedStyle
                pseudoState.hovered && hoveredStyle != null -> hoveredStyle
                pseudoState.disabled && disabledStyle != null -> disabledStyle
                else -> highlightStyles.getOrNull(highlightIndex)?.defaultState
                    ?: highlightStyles[0].defaultState
            }

            val textColor = resolvedStyleData.textColor.value
            val fontSize = resolvedStyleData.fontSize.value
            val fontFamily = resolveFontFamily(
                defaultTextStyle.fontFamily,
                resolvedStyleData.fontWeight,
                defaultTextStyle.fontStyle,
                onEventSent
            ) ?: FontFamily.Default
            val fontWeight = resolvedStyleData.fontWeight
            val maxLines = resolvedStyleData.maxLines.value

            // Highlight colour, size and letter spacing fall back to the base values when they are
            // unspecified. Nullable highlight properties fall back through the elvis operator
            // instead.
            val spanColor = if (highlightStyle.textColor == Color.Unspecified) {
                resolvedStyleData.textColor.value
            } else {
                highlightStyle.textColor
            }
            val spanFontSize = if (highlightStyle.fontSize == TextUnit.Unspecified) {
                resolvedStyleData.fontSize.value
            } else {
                highlightStyle.fontSize
            }
            // The span font is resolved with the highlight's own family, weight and style, so it
            // can differ from the base font and gets its own cache entry in the loader.
            val spanFontFamily = resolveFontFamily(
                highlightStyle.fontFamily ?: defaultTextStyle.fontFamily,
                highlightStyle.fontWeight ?: resolvedStyleData.fontWeight,
                highlightStyle.fontStyle ?: defaultTextStyle.fontStyle,
                onEventSent
            ) ?: FontFamily.Default
            val spanStyle = SpanStyle(
                color = spanColor,
                fontSize = spanFontSize,
                fontWeight = highlightStyle.fontWeight ?: resolvedStyleData.fontWeight,
                fontStyle = highlightStyle.fontStyle ?: defaultTextStyle.fontStyle,
                fontFamily = spanFontFamily,
                letterSpacing = if (highlightStyle.letterSpacing == TextUnit.Unspecified) {
                    defaultTextStyle.letterSpacing
                } else {
                    highlightStyle.letterSpacing
                },
                baselineShift = highlightStyle.baselineShift ?: defaultTextStyle.baselineShift,
                textDecoration = highlightStyle.textDecoration ?: defaultTextStyle.textDecoration,
            )

            // Keyed on the transform so the mapping is recomputed only when the highlight style's
            // transform changes.
            val textTransformation = remember(highlightStyle.textTransform) {
                when (highlightStyle.textTransform) {
                    TextTransform.None -> TextTransformation.None
                    TextTransform.Capitalize -> TextTransformation.Capitalize
                    TextTransform.UpperCase -> TextTransformation.UpperCase
                    TextTransform.Lowercase -> TextTransformation.Lowercase
                }
            }

            // The base style is passed as separate parameters and the highlight as spanStyle. Link
            // clicks are turned into OpenUrl events carrying this layout.
            StyledText(
                text = text,
                color = textColor,
                fontSize = fontSize,
                lineHeight = defaultTextStyle.lineHeight,
                maxLines = maxLines,
                letterSpacing = defaultTextStyle.letterSpacing,
                modifier = styleModifier,
                fontFamily = fontFamily,
                fontWeight = fontWeight,
                textAlign = defaultTextStyle.textAlign,
                baselineShift = defaultTextStyle.baselineShift,
                fontStyle = defaultTextStyle.fontStyle,
                textDecoration = defaultTextStyle.textDecoration,
                onLinkClicked = { url -> onEventSent(OpenUrl(url, uiModel)) },
                spanStyle = spanStyle,
                textTransformation = textTransformation,
            )
        } else {
            val fontSize = resolvedStyleData.fontSize.value
            val fontFamily = resolveFontFamily(
                defaultTextStyle.fontFamily,
                resolvedStyleData.fontWeight,
                defaultTextStyle.fontStyle,
                onEventSent
            ) ?: FontFamily.Default
            val fontWeight = resolvedStyleData.fontWeight
            val textColor = resolvedStyleData.textColor.value
            val textStyle = TextStyle(
                color = textColor,
                fontSize = fontSize,
                fontWeight = fontWeight,
                fontStyle = defaultTextStyle.fontStyle,
                fontFamily = fontFamily,
                letterSpacing = defaultTextStyle.letterSpacing,
                baselineShift = defaultTextStyle.baselineShift,
                textDecoration = defaultTextStyle.textDecoration,
                textAlign = defaultTextStyle.textAlign,
                lineHeight = defaultTextStyle.lineHeight,
            )
            // Overflow past maxLines is ellipsized here; the highlight branch passes maxLines to
            // StyledText without an overflow setting.
            Text(
                text = text,
                modifier = styleModifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = resolvedStyleData.maxLines.value,
                style = textStyle,
            )
        }
    }
}

/**
 * Returns null for a null URL or on failure; failures are also reported as UiException events. The
 * URL is checked against the typeface cache, then the cached families. If it is not a named asset
 * font, the family is built from its items or loaded through the loader, and the result is cached.
 * Named asset fonts are created from assets and cached.
 */
@Composable
fun resolveFontFamily(
    url: String?,
    fontWeight: FontWeight?,
    fontStyle: FontStyle? = null,
    onEventSent: (UiEvent) -> Unit,
): FontFamily? {
    val context = LocalContext.current
    val fontLoader = LocalFontLoader.current
    val fontFamilyResolver = LocalFontFamilyResolver.current
    // The block is keyed on url, fontWeight and fontStyle, so it runs again when any of them
    // changes while this composable stays in the composition.
    return remember(url, fontWeight, fontStyle) {
        if (url != null) {
            if (fontLoader.typefaceCache.containsKey(url)) {
                // An entry whose value yields no typeface is reported and gives null. It stays in
                // the map, so the same URL keeps taking this path.
                val partnerTypeface = fontLoader.typefaceCache[url]?.get()
                if (partnerTypeface != null) {
                    FontFamily(partnerTypeface)
                } else {
                    onEventSent(
                        UiException(Throwable("Could not get partner typeface"))
                    )
                    null
                }
            } else if (fontLoader.fontFamilies.containsKey(url)) {
                fontLoader.fontFamilies[url]
            } else if (!fontLoader.assetFonts.containsKey(url)) {
                // Items whose path is a known asset font are built from assets and the rest from
                // files. A null item list yields a family with no fonts.
                val loadedFamily = if (fontLoader.fontFamilyItems.containsKey(url)) {
                    try {
                        FontFamily(
                            fontLoader.fontFamilyItems[url]?.map { item ->
                                // Fonts known by name are bundled assets, the rest are files on disk
                                if (fontLoader.assetFonts.containsKey(item.filePath)) {
                                    Font(item.filePath, context.assets, item.fontWeight, item.fontStyle)
                                } else {
                                    Font(fontFile(context, item.filePath), item.fontWeight, item.fontStyle)
                                }
                            } ?: emptyList()
                        )
                    } catch (e: Exception) {
                        // Any failure while building from the items falls back to the loader's own
                        // loading for this URL.
                        fontLoader.loadFontFamily(context, url, onEventSent)
                    }
                } else {
                    fontLoader.loadFontFamily(context, url, onEventSent)
                }
                val fontFamilyResolved = try {
                    // The resolver call only checks that the family resolves for the requested
                    // weight and style, defaulting to Normal. Its result is discarded and the
                    // loaded family is returned.
                    fontFamilyResolver.resolve(
                        loadedFamily,
                        fontWeight ?: FontWeight.Normal,
                        fontStyle ?: FontStyle.Normal
                    )
                    loadedFamily
                } catch (e: Exception) {
                    onEventSent(UiException(e))
                    null
                }
                // A null result is cached as well. A later lookup for this URL then matches the
                // fontFamilies branch above and returns null without trying to load again.
                fontLoader.fontFamilies[url] = fontFamilyResolved
                fontLoader.fontFamilies[url]
            } else {
                try {
                    // Only reached when assetFonts contains the URL, so the path comes from that
                    // map entry.
                    val path = fontLoader.assetFonts.getOrDefault(url, "")
                    val typeface = Typeface.createFromAsset(context.assets, path)
                    // Caching the asset family means the next lookup for this URL is served from
                    // fontFamilies instead of creating the typeface again.
                    fontLoader.fontFamilies[url] = FontFamily(typeface)
                    fontLoader.fontFamilies[url]
                } catch (e: Exception) {
                    onEventSent(UiException(e))
                    null
                }
            }
        } else {
            null
        }
    }
}
