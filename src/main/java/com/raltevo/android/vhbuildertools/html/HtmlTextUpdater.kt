/*
 * Stores every argument of HtmlText at construction, so the same styled HTML can be rendered later
 * by invoking the instance from a composable context.
 */
package com.raltevo.android.vhbuildertools.html

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/**
 * The seventeen fields map one to one onto HtmlText parameters. None of them has a default, so
 * callers must supply each value, including flags, urlSpanStyle and spanTransform.
 */
internal class HtmlTextUpdater(
    private val text: String,
    private val textColor: Color,
    private val fontSize: TextUnit,
    private val lineHeight: TextUnit,
    private val maxLines: Int,
    private val letterSpacing: TextUnit,
    private val modifier: Modifier,
    private val fontFamily: FontFamily,
    private val fontWeight: FontWeight?,
    private val textAlign: TextAlign?,
    private val baselineShift: BaselineShift?,
    private val fontStyle: FontStyle?,
    private val textDecoration: TextDecoration?,
    private val linkClicked: ((String) -> Unit)?,
    private val flags: Int,
    private val urlSpanStyle: SpanStyle,
    private val spanTransform: TextTransform
) {

    /**
     * Arguments are passed by position, so this order must match the HtmlText parameter list;
     * reordering either side could swap same-typed values such as fontSize and lineHeight.
     */
    @Composable
    operator fun invoke() =
        HtmlText(
            text, textColor, fontSize, lineHeight, maxLines, letterSpacing, modifier, fontFamily,
            fontWeight, textAlign, baselineShift, fontStyle, textDecoration, linkClicked, flags,
            urlSpanStyle, spanTransform
        )
}
