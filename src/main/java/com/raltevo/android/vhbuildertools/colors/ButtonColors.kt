package com.raltevo.android.vhbuildertools.colors

import androidx.compose.ui.graphics.Color

/** Background of the outlined button (button/ButtonComponents.outlinedButton). */
val ButtonContainerColor = Color.White
