/*
 * Pairs a required light URL with an optional dark one.
 */
package com.raltevo.android.vhbuildertools.uimodel

data class ThemeUrlUiModel(
    val urlLight: String,
    val urlDark: String?
)
