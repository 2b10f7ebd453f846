package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.dimension.o
import com.raltevo.android.vhbuildertools.k2.e0
import com.raltevo.android.vhbuildertools.q3.j0
import com.raltevo.android.vhbuildertools.q3.o0
import com.raltevo.android.vhbuildertools.graphics.a
import com.raltevo.android.vhbuildertools.graphics.h
import com.raltevo.android.vhbuildertools.graphics.i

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
