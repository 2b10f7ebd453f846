package com.raltevo.android.vhbuildertools.theme

import androidx.compose.ui.graphics.Color
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette as NumberedPalette

/**
 * The app's colours by meaning, for Kotlin composables. snackbar/ColorPalette (Java) holds the
 * numbered palette as packed longs, which Kotlin sees as Long rather than Color; each colour
 * here is one of those numbered colours, chosen by what it is used for.
 */
object ColorPalette {
    private fun of(packed: Long): Color = Color(packed.toULong())

    // text
    /** #252525, the app's dark text colour. */
    val textColor: Color = of(NumberedPalette.color01)
    val headerText: Color = of(NumberedPalette.color01)
    val primary: Color = of(NumberedPalette.color01)
    val SelectedText: Color = of(NumberedPalette.color01)
    val colorText: Color = of(NumberedPalette.color01)
    val paragraphColor: Color = of(NumberedPalette.color01)
    /** #3F4952, dark grey for secondary text. */
    val secondaryText: Color = of(NumberedPalette.color06)
    val subtitleColor: Color = of(NumberedPalette.color06)
    val DefaultText: Color = of(NumberedPalette.color06)
    /** #989DA3, light grey for hints and unavailable options. */
    val placeholderText: Color = of(NumberedPalette.color05)
    val unavailableText: Color = of(NumberedPalette.color05)
    /** #0066CC, links and accents. */
    val linkColor: Color = of(NumberedPalette.color09)
    val accent: Color = of(NumberedPalette.color09)

    // backgrounds
    /** #FFFFFF. */
    val background: Color = of(NumberedPalette.color02)
    val surface: Color = of(NumberedPalette.color02)
    val cardBackground: Color = of(NumberedPalette.color02)
    val chipBackground: Color = of(NumberedPalette.color02)
    val pagerControlsBackground: Color = of(NumberedPalette.color02)
    /** #F8F8F8, light grey page and panel backgrounds. */
    val screenBackground: Color = of(NumberedPalette.color03)
    val panelBackground: Color = of(NumberedPalette.color03)
    val imageBackground: Color = of(NumberedPalette.color03)
    val StripeBackground: Color = of(NumberedPalette.color03)
    val GreyLight: Color = of(NumberedPalette.color03)
    val unavailableBackground: Color = of(NumberedPalette.color03)
    /** #E3E5E6, table header. */
    val HeaderBackground: Color = of(NumberedPalette.color04)
    /** #D8D8D8, selected row. */
    val Highlight: Color = of(NumberedPalette.color13)

    // lines and bars
    /** #E3E5E6, dividers, borders and empty tracks. */
    val divider: Color = of(NumberedPalette.color04)
    val dividerColor: Color = of(NumberedPalette.color04)
    val outline: Color = of(NumberedPalette.color04)
    val chipBorder: Color = of(NumberedPalette.color04)
    val track: Color = of(NumberedPalette.color04)
    val trackBackground: Color = of(NumberedPalette.color04)
    val progressTrack: Color = of(NumberedPalette.color04)
    val colorEmpty: Color = of(NumberedPalette.color04)
    /** #E7C000, rating bars. */
    val progressTint: Color = of(NumberedPalette.color11)
    /** Star-rating filter chips: dark border when selected, white otherwise (dark text on top). */
    val colorSelected: Color = of(NumberedPalette.color01)
    val colorUnselected: Color = of(NumberedPalette.color02)

    // form fields (textfield/MaskedPanel, TextFieldRow)
    /** #D40000 error border and message; #FFE5E5 error field background. */
    val errorColor: Color = of(NumberedPalette.color10)
    val errorBackgroundColor: Color = of(NumberedPalette.color16)
    /** #E3E5E6, the field border without an error. */
    val borderColor: Color = of(NumberedPalette.color04)
    /** #989DA3, placeholder text. */
    val placeholderColor: Color = of(NumberedPalette.color05)

    // bottom sheets (bottomsheet2/BottomSheetComposables): white sheet and title backgrounds
    val sheetBackground: Color = of(NumberedPalette.color02)
    val titleBackground: Color = of(NumberedPalette.color02)

    // credit limit increase page (credit2/CreditLimitIncreaseScreen): the page and its cancel text
    val backgroundSecondary: Color = of(NumberedPalette.color03)
    val actionTertiary: Color = of(NumberedPalette.color06)
}
