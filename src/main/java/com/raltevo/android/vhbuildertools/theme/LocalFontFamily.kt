package com.raltevo.android.vhbuildertools.theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontFamily

/**
 * The app's font family, provided by each activity's content from its injected FontFamily.
 */
val LocalFontFamily = staticCompositionLocalOf<FontFamily> { FontFamily.Default }
