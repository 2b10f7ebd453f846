/*
 * Holds a component's resolved style: size limits, spacing, colors, rotation, arrangement and text
 * settings. Most values are Compose State, so a read during composition tracks animated or
 * changing values. The shadow and border models, the arrangements and the spacing are plain
 * values, fixed when the object is built.
 */
package com.raltevo.android.vhbuildertools.animation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import com.raltevo.android.vhbuildertools.uimodel.BorderUiModel
import com.raltevo.android.vhbuildertools.uimodel.ShadowUiModel

/**
 * margin, offset, padding and alignmentBias are typed State<*>, so readers must cast their value
 * to the expected type.
 */
class StyleAttributes(
    val margin: State<*>,
    val offset: State<*>,
    val minWidth: State<Dp?>,
    val minHeight: State<Dp?>,
    val maxWidth: State<Dp?>,
    val maxHeight: State<Dp?>,
    val fixWidth:  State<Dp?>,
    val fixHeight: State<Dp?>,
    val percentageWidth: State<Float?>,
    val percentageHeight: State<Float?>,
    val width: State<Dp?>,
    val height:  State<Dp?>,
    val layoutMode: ShadowUiModel?,
    val shapeModel: BorderUiModel?,
    val blurRadius:  State<Dp?>,
    val backgroundColor:  State<Color?>,
    val padding:  State<*>,
    val rotation:  State<Float?>,
    val horizontalArrangement: Arrangement.Horizontal,
    val verticalArrangement: Arrangement.Vertical,
    val alignmentBias: State<*>,
    val spacing: Arrangement.HorizontalOrVertical?,
    val textColor: State<Color?>,
    val fontSize: State<Dp?>,
    val fontWeight: State<FontWeight?>,
    val maxLines: State<Int?>,
) {
    /**
     * Reads the State value, so a call during composition subscribes the caller to font weight
     * changes.
     */
    fun currentFontWeight(): FontWeight? = fontWeight.value
}
