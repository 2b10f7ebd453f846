/*
 * Holds a UI element's border settings as plain immutable data; only borderColor may be null.
 */
package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.ui.unit.Dp

data class BorderUiModel(
    val borderColor: ThemeColorUiModel? = null,
    val borderRadius: Dp,
    val borderWidth: List<Float>,
    val borderStyle: SignalMarker,
    val useTopCornerRadius: Boolean
)
