/*
 * Shows a title and an optional subtitle in a column, both at the theme's body text size. The
 * subtitle is bold and uses the palette's subtitle colour.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors

@Composable
fun TitleSection(
    title: String,
    subtitle: String?,
) {
    val textSize = ThemeColors.bodyTextSize

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            fontSize = textSize,
        )

        // The 16dp gap appears only when the subtitle is shown; an empty string still counts as
        // present.
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = ColorPalette.subtitleColor,
                fontSize = textSize,
                fontWeight = FontWeight.Bold
            )
        }
    }
}
