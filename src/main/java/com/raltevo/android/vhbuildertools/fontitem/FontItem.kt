/*
 * Groups a font's PostScript name with a Compose FontWeight and FontStyle, compared by value.
 */
package com.raltevo.android.vhbuildertools.fontitem

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

data class FontItem(
    val fontPostscriptName: String,
    val fontWeight: FontWeight,
    val fontStyle: FontStyle
)
