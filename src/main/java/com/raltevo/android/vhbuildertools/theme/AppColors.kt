package com.raltevo.android.vhbuildertools.theme

import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette as NumberedPalette

/** App colours by meaning (values from snackbar/ColorPalette). */
object AppColors {
    /** "Select a size" prompt shown before a size is chosen: #D40000, the app's alert red (color10). */
    val selectSizePrompt: Color = Color(NumberedPalette.color10.toULong())
    /** #FFFFFF list backgrounds (ColorPalette.background). */
    val Background: Color = ColorPalette.background
    /** #E3E5E6 dividers (ColorPalette.divider). */
    val Divider: Color = ColorPalette.divider
}
