package com.raltevo.android.vhbuildertools.html

import android.graphics.Typeface
import android.text.style.BackgroundColorSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.text.HtmlCompat

/**
 * Convert HTML String to AndroidString and style the text around it
 * This contains limited span support.
 *
 * @param text HTML String, strictly non-nullable
 * @param textColor Individual composable textColor
 * @param fontSize Individual composable fontSize
 * @param lineHeight Individual composable lineHeight
 * @param maxLines Number of max visible lines, behaves the same
 * as [TextView.setMaxLines]
 * @param letterSpacing Individual composable letterSpacing
 * @param modifier Composable default modifier
 * @param fontFamily Composable default fontFamily
 * @param baselineShift Composable default baselineShift
 * @param textAlign Composable default textAlign
 * @param textDecoration Composable default decoration
 * @param linkClicked Callback for user interaction with URLSpan, will only register if
 * provided as a parameter. This will make the text clickable.
 * @param flags [HtmlCompat] conversion flags
 * @param urlSpanStyle Override default UrlSpan color styling
 */
@OptIn(ExperimentalTextApi::class)
@Composable
fun HtmlText(
    text: String,
    textColor: Color,
    fontSize: TextUnit,
    lineHeight: TextUnit,
    maxLines: Int,
    letterSpacing: TextUnit,
    // Custom params
    modifier: Modifier = Modifier,
    fontFamily: FontFamily = FontFamily.Default,
    fontWeight: FontWeight? = null,
    textAlign: TextAlign? = null,
    baselineShift: BaselineShift? = null,
    fontStyle: FontStyle? = null,
    textDecoration: TextDecoration? = null,
    // Link intent
    linkClicked: ((String) -> Unit)? = null,
    // HTML specification
    flags: Int = HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_DIV or
    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_HEADING or
    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST or
    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM or
    HtmlCompat.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH or
    HtmlCompat.FROM_HTML_MODE_COMPACT,
    urlSpanStyle: SpanStyle = SpanStyle(
        color = Color(TextView(LocalContext.current).linkTextColors.defaultColor),
        textDecoration = TextDecoration.Underline
    ),
    spanTransform: TextTransform = TextTransform.None
) {
    // Convert the HTML string to a Spanned
    val spanned = HtmlCompat.fromHtml(text, flags)

    // Convert the Spanned spans to SpanStyle or provide ClickString data
    val spans = spanned.getSpans(0, spanned.length, Any::class.java)

    /**
     * Aggregate all bindable spans except for BulletSpan
     */

    var asString = spanned.toString()
    // Styles and URL annotations are added before any text. Their ranges are offsets into
    // asString, which is appended once at the end.
    val content = AnnotatedString.Builder()
    // BulletSpan gets neither a text transform nor a style. The transform and styling below apply
    // only inside span ranges, so text outside every span keeps its case.
    spans.filterNot { it is BulletSpan }.forEach {
        val start = spanned.getSpanStart(it)
        val end = spanned.getSpanEnd(it)

        // Overlapping spans transform the same characters again. The range end stays valid only
        // while the transformed text keeps its length.
        asString = asString.replaceRange(
            start, end,
            asString.substring(start, end)
                .run {
                    when (spanTransform) {
                        // Words are split on single spaces only. Doubled spaces give empty pieces
                        // that pass through unchanged, so "big  red" becomes "Big  Red".
                        TextTransform.Capitalize -> split(" ").joinToString(" ", transform = CapitalizeFirst)

                        TextTransform.Lowercase -> lowercase()

                        TextTransform.UpperCase -> uppercase()

                        TextTransform.None -> this
                    }
                }
        )

        // Get all supported spans and convert them to styles
        val span: SpanStyle? = when (it) {
            is RelativeSizeSpan -> SpanStyle(
                fontSize = (it.sizeChange * fontSize.value).sp
            )

            is StyleSpan -> when (it.style) {
                // Only bold, italic and bold-italic map to a style. Any other typeface style, such
                // as normal, adds nothing.
                Typeface.BOLD -> SpanStyle(
                    fontWeight = FontWeight.Bold
                )

                Typeface.ITALIC -> SpanStyle(
                    fontStyle = FontStyle.Italic
                )

                Typeface.BOLD_ITALIC ->
                    SpanStyle(
                        fontWeight = FontWeight.Bold,
                        fontStyle = FontStyle.Italic
                    )

                else -> null
            }

            // All spans are mapped to SpanStyles, except UrlSpan
            is UnderlineSpan -> SpanStyle(
                textDecoration = TextDecoration.Underline
            )

            is BackgroundColorSpan -> SpanStyle(
                background = Color(it.backgroundColor)
            )

            is ForegroundColorSpan -> SpanStyle(
                color = Color(it.foregroundColor)
            )

            is StrikethroughSpan -> SpanStyle(
                textDecoration = TextDecoration.LineThrough
            )

            is SuperscriptSpan ->
                SpanStyle(
                    baselineShift = BaselineShift.Superscript
                )

            is SubscriptSpan ->
                SpanStyle(
                    baselineShift = BaselineShift.Subscript
                )

            // All UrlSpans are mapped to a URL annotation, and the link style
            is URLSpan -> {
                // The annotation carries the URL that LinkClickHandler reports. urlSpanStyle is
                // then added over the same range.
                content.addUrlAnnotation(UrlAnnotation(it.url), start, end)
                urlSpanStyle
            }

            else -> null
        }

        // Apply span styling, unsupported spans are ignored
        span?.let { spanStyle -> content.addStyle(spanStyle, start, end) }
    }

    // This append must come before toAnnotatedString so the collected ranges point into real text.
    content.append(asString)

    // Build the annotated string
    val annotatedString = content.toAnnotatedString()

    // A null textAlign becomes Start. The other nullable values stay null, so the TextStyle
    // defaults apply.
    val typography =
        TextStyle(
            color = textColor,
            fontSize = fontSize,
            fontWeight = fontWeight,
            fontStyle = fontStyle,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            baselineShift = baselineShift,
            textDecoration = textDecoration,
            textAlign = textAlign ?: TextAlign.Start,
            lineHeight = lineHeight
        )

    // Without a callback, links still get urlSpanStyle but are not clickable.
    if (linkClicked != null) {
        // Initialize the handler responsible for annotated string links if defined
        val linkHandler = remember(annotatedString, linkClicked) { LinkClickHandler(annotatedString, linkClicked) }

        // ClickableText calls onClick with the character offset of the tap, which the handler
        // matches against URL annotations.
        ClickableText(
            text = annotatedString,
            modifier = modifier,
            overflow = TextOverflow.Ellipsis,
            style = typography,
            maxLines = maxLines,
            onClick = linkHandler
        )
    } else {
        // Otherwise notate as static
        Text(
            text = annotatedString,
            modifier = modifier,
            style = typography,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines
        )
    }
}
