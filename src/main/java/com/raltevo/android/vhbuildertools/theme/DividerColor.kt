package com.raltevo.android.vhbuildertools.theme

import androidx.compose.ui.graphics.Color

/** The app's divider colour, #E3E5E6 (ColorPalette.dividerColor). */
val DividerColor: Color = ColorPalette.dividerColor
