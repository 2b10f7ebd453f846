/*
 * Describes the styling of one piece of text as an immutable value, using Compose text types
 * alongside a Tag and a TextTransform.
 */
package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

/**
 * Color, size, line height, alignment, letter spacing and maxLines must be supplied. fontFamily is
 * a plain String, and textTransform defaults to TextTransform.None.
 */
data class TextStylingUiModel(
    val text: Tag,
    val textColor: Color,
    val fontSize: TextUnit,
    val fontFamily: String? = null,
    val fontWeight: FontWeight? = null,
    val lineHeight: TextUnit,
    val textAlign: TextAlign,
    val baselineShift: BaselineShift? = null,
    val fontStyle: FontStyle? = null,
    val letterSpacing: TextUnit,
    val textDecoration: TextDecoration? = null,
    val textTransform: TextTransform = TextTransform.None,
    val maxLines: Int,
)
