/*
 * Draws one size-guide filter option as a padded, centred column holding a bold name and an
 * optional smaller subtitle.
 */
package com.raltevo.android.vhbuildertools.sizeguide

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors

@Composable
fun FilterOptionContent(
    selected: Boolean,
    option: LoadedSizeGuideUiState.Filter.FilterOption,
) {
    // The name and the subtitle share one colour chosen by the selected flag, so a change of
    // selection recolours both lines.
    val textColor = if (selected) ColorPalette.SelectedText else ColorPalette.DefaultText
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = option.name,
            color = textColor,
            fontSize = ThemeColors.bodyFontSize,
            fontWeight = FontWeight.Bold,
            lineHeight = 24.sp,
        )
        // When the subtitle is null, no second Text is emitted and the option is only the name
        // line tall.
        option.subtitle?.let {
            Text(
                text = it,
                color = textColor,
                fontSize = ThemeColors.CaptionFontSize,
                lineHeight = 16.sp,
            )
        }
    }
}
