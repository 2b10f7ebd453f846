/*
 * Holds one element's layout, sizing, spacing, decoration and text settings as a single immutable
 * value built from Compose unit and font types. Most fields are nullable and default to null, so a
 * null field carries no value for that setting.
 */
package com.raltevo.android.vhbuildertools.uimodel

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.TextUnit
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.text.font.FontWeight

/**
 * Only arrangementUiModel and alignmentUiModel lack defaults and must be given at construction;
 * matchParentSize defaults to false. Min, max and fixed sizes are Dp, while percentHeight,
 * percentWidth, width and height are plain Floats.
 */
data class ModifierPropertiesUiModel(
    val weight: Float? = null,
    val offset: DpOffset? = null,
    val minHeight: Dp? = null,
    val minWidth: Dp? = null,
    val maxHeight: Dp? = null,
    val maxWidth: Dp? = null,
    val fixedHeight: Dp? = null,
    val fixedWidth: Dp? = null,
    val percentHeight: Float? = null,
    val percentWidth: Float? = null,
    val width: Float? = null,
    val height: Float? = null,
    val shadow: ShadowUiModel? = null,
    val border: BorderUiModel? = null,
    val blurRadius: Float? = null,
    val backgroundColor: ThemeColorUiModel? = null,
    val padding: PaddingValues? = null,
    val margin: PaddingValues? = null,
    val matchParentSize: Boolean = false,
    val rotateZ: Float? = null,
    val arrangementUiModel: Bias,
    val alignmentUiModel: FractionValue,
    val alignSelfVertical: FractionValue? = null,
    val alignSelfHorizontal: FractionValue? = null,
    val gap: Float? = null,
    val textColor: ThemeColorUiModel? = null,
    val fontSize: TextUnit? = null,
    val fontWeight: FontWeight? = null,
    val maxLines: Int? = null,
)
