package com.raltevo.android.vhbuildertools.fontitem

import com.raltevo.android.vhbuildertools.text.FontStyle
import com.raltevo.android.vhbuildertools.text.TextStyle2

/**
 * Pairs a PostScript font name with the weight and style it is registered under.
 */
data class FontItem(
    val fontPostscriptName: String,
    val fontWeight: TextStyle2,
    val fontStyle: FontStyle
)
