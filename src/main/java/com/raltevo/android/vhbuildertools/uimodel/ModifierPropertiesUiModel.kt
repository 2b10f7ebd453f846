package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.ui.unit.Dp as e
import androidx.compose.ui.unit.DpOffset as f
import androidx.compose.ui.unit.TextUnit as o
import androidx.compose.foundation.layout.PaddingValues as l2
import androidx.compose.ui.text.font.FontWeight as o0

/**
 * Only arrangementUiModel and alignmentUiModel have no default. matchParentSize defaults to false,
 * and every other property defaults to null, so callers set only what they need. As a data class,
 * two instances are equal only when all these fields match.
 */
data class ModifierPropertiesUiModel(
    val weight: Float? = null,
    val offset: f? = null,
    val minHeight: e? = null,
    val minWidth: e? = null,
    val maxHeight: e? = null,
    val maxWidth: e? = null,
    val fixedHeight: e? = null,
    val fixedWidth: e? = null,
    val percentHeight: Float? = null,
    val percentWidth: Float? = null,
    val width: Float? = null,
    val height: Float? = null,
    val shadow: ShadowUiModel? = null,
    val border: BorderUiModel? = null,
    val blurRadius: Float? = null,
    val backgroundColor: ThemeColorUiModel? = null,
    val padding: l2? = null,
    val margin: l2? = null,
    val matchParentSize: Boolean = false,
    val rotateZ: Float? = null,
    val arrangementUiModel: Bias,
    val alignmentUiModel: FractionValue,
    val alignSelfVertical: FractionValue? = null,
    val alignSelfHorizontal: FractionValue? = null,
    val gap: Float? = null,
    val textColor: ThemeColorUiModel? = null,
    val fontSize: o? = null,
    val fontWeight: o0? = null,
    val maxLines: Int? = null,
)
