package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.ui.unit.TextUnit as o
import androidx.compose.ui.graphics.Color as e0
import androidx.compose.ui.text.font.FontStyle as j0
import androidx.compose.ui.text.font.FontWeight as o0
import androidx.compose.ui.text.style.BaselineShift as a
import androidx.compose.ui.text.style.TextAlign as h
import androidx.compose.ui.text.style.TextDecoration as i

/**
 * Text, colour, size, line height, alignment, letter spacing and max lines have no default and
 * must be given. The other styles default to null, and textTransform defaults to None.
 */
data class TextStylingUiModel(
    val text: Tag,
    val textColor: e0,
    val fontSize: o,
    val fontFamily: String? = null,
    val fontWeight: o0? = null,
    val lineHeight: o,
    val textAlign: h,
    val baselineShift: a? = null,
    val fontStyle: j0? = null,
    val letterSpacing: o,
    val textDecoration: i? = null,
    val textTransform: TextTransform = TextTransform.None,
    val maxLines: Int,
)
