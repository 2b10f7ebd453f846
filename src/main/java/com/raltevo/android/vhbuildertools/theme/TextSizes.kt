package com.raltevo.android.vhbuildertools.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes by meaning; the values are the app's sp sizes (snackbar/ThemeColors fontSize12..20). */
object TextSizes {
    /** A field's label ("Colour:", "Size:"). */
    val label: TextUnit = 14.sp
    /** The chosen value beside a label. */
    val value: TextUnit = 14.sp
    val message: TextUnit = 14.sp
    val title: TextUnit = 18.sp
    /** Body text (list rows). */
    val body: TextUnit = 14.sp
    /** The middle of the app's five sizes (12-20sp): card titles and prices. */
    val medium: TextUnit = 16.sp
}
