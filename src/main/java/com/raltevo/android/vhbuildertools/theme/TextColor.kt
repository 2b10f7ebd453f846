package com.raltevo.android.vhbuildertools.theme

import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette as NumberedPalette

/** The app's dark text colour, #252525 (snackbar/ColorPalette.color01). */
val TextColor: Color = Color(NumberedPalette.color01.toULong())
