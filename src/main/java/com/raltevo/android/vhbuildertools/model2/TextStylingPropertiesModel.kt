/*
 * Text styling options where only horizontalTextAlign has no default, so every construction must
 * supply it; fontStyle starts as DefaultFontStyle and all other fields as null.
 */
package com.raltevo.android.vhbuildertools.model2

data class TextStylingPropertiesModel(
    val textColor: ThemeColorModel? = null,
    val fontSize: Float?= null,
    val fontFamily: String? = null,
    val fontWeight: FontWeight? = null,
    val lineHeight: Float? = null,
    val horizontalTextAlign: HorizontalTextAlign,
    val baselineTextAlign: BaselineTextAlign? = null,
    val fontStyle: FontStyle? = DefaultFontStyle,
    val textTransform: TextTransform? = null,
    val letterSpacing: Float? = null,
    val textDecoration: TextDecoration? = null,
    val lineLimit: Int? = null,
)
