package com.raltevo.android.vhbuildertools.model2

/**
 * A theme color as hex strings: light always given by the layout, dark optional; both null when the
 * style names no color.
 */
data class ThemeColorModel(
    val light: String?,
    val dark: String?,
)
