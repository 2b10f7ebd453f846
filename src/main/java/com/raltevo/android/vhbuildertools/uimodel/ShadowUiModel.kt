/*
 * Describes a drop shadow: an optional theme color, a blur radius in Dp, a spread radius as a
 * plain Float and a Dp offset.
 */
package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

public data class ShadowUiModel(
    val color: ThemeColorUiModel? = null,
    val blurRadius: Dp,
    val spreadRadius: Float,
    val offset: DpOffset
) {
    override fun toString(): String {
        return "ShadowUiModel(color=$color, blurRadius=$blurRadius, spreadRadius=$spreadRadius, offset=$offset)"
    }
}
