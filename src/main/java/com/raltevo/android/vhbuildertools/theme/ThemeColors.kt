package com.raltevo.android.vhbuildertools.theme

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text sizes by meaning, for Kotlin composables. snackbar/ThemeColors (Java, despite its name a
 * list of font sizes) holds them as packed longs (fontSize12..fontSize20), which Kotlin sees as
 * Long rather than TextUnit; each size here is one of those, chosen by what it is used for.
 */
object ThemeColors {
    /** 12sp: labels, captions, chips. */
    val labelTextSize: TextUnit = 12.sp
    val smallTextSize: TextUnit = 12.sp
    val CaptionFontSize: TextUnit = 12.sp
    val chipText: TextUnit = 12.sp
    val subtextSize: TextUnit = 12.sp

    /** 14sp: body text. */
    val bodyTextSize: TextUnit = 14.sp
    val regularTextSize: TextUnit = 14.sp
    val bodyFontSize: TextUnit = 14.sp
    val subtitleText: TextUnit = 14.sp
    val fontSize: TextUnit = 14.sp
    val textSize: TextUnit = 14.sp
    val text: TextUnit = 14.sp

    /** 16sp: sub-section titles. */
    val subsectionTitleSize: TextUnit = 16.sp
    val titleText: TextUnit = 16.sp
    val titleTextSize: TextUnit = 16.sp

    /** 18sp: section and sheet titles. */
    val sectionTitleSize: TextUnit = 18.sp
    val headingFontSize: TextUnit = 18.sp
    val titleFontSize: TextUnit = 18.sp

    /** Form fields: 16sp field text and title, 12sp error line (16sp line height). */
    val fieldTextSize: TextUnit = 16.sp
    val errorTextSize: TextUnit = 12.sp
}
