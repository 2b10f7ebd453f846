package com.raltevo.android.vhbuildertools.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Font sizes by meaning; the values are the app's sp sizes (snackbar/ThemeColors fontSize12..20). */
object FontSizes {
    val Body: TextUnit = 14.sp
    val subtitleSize: TextUnit = 14.sp
    val titleSize: TextUnit = 18.sp
    val bodySize: TextUnit = 14.sp
    val headerSize: TextUnit = 18.sp
    /** Screen titles (as titleSize) and body text (as Body). */
    val title: TextUnit = 18.sp
    @get:JvmName("getBodyText")
    val body: TextUnit = 14.sp
}
