/*
 * Draws a row padded 16dp on each side, with the bold read_full_review label and a trailing image
 * drawn from the painter passed as dividerColor. The row has no click handling of its own, so any
 * tap behaviour must come from the caller.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import com.raltevo.android.vhbuildertools.pdpevents.StringRes

internal class ReadFullReviewSection(
    private val dividerColor: Painter,
) {
    @Composable
    fun Content() {
        Row(Modifier.padding(horizontal = 16.dp)) {
            // The font size comes from ThemeColors rather than the Text default.
            Text(
                text = stringResource(id = StringRes.read_full_review),
                fontSize = ThemeColors.fontSize,
                modifier = Modifier.weight(10f),
                fontWeight = FontWeight.Bold
            )
            // The weights 10 and 1 split the padded width so that the label gets ten elevenths and
            // the image gets one eleventh.
            Image(
                modifier = Modifier.weight(1f),
                painter = dividerColor,
                contentDescription = null
            )
        }
    }
}
