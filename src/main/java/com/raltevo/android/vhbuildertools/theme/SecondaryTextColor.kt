package com.raltevo.android.vhbuildertools.theme

import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette as NumberedPalette

/** The app's secondary (dark grey) text colour, #3F4952 (snackbar/ColorPalette.color06). */
val SecondaryTextColor: Color = Color(NumberedPalette.color06.toULong())
