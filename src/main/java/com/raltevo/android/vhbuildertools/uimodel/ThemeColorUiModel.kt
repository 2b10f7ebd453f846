/*
 * Pairs optional light and dark colour strings; either may be null.
 */
package com.raltevo.android.vhbuildertools.uimodel

data class ThemeColorUiModel(
    val light: String? = null,
    val dark: String? = null
)
