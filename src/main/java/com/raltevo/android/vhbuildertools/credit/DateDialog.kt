/*
 * Draws a full-width row on the palette background with the date of birth, wrapped in GlaMasker,
 * at the start and a bold link-coloured string resource at the end. The composable keeps no state,
 * and tapping the link only calls onDateOfBirthClick, so the caller must recompose with a new date
 * to change what is shown.
 */
package com.raltevo.android.vhbuildertools.credit

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.tools.GlaMasker
import androidx.compose.foundation.layout.Spacer
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import java.time.LocalDate

object DateDialog {
    @JvmStatic
    @Composable
    fun DateOfBirthField(dateOfBirth: LocalDate, onDateOfBirthClick: () -> Unit) {
        Column(
            modifier = Modifier
                .background(ColorPalette.background)
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                GlaMasker {
                    // LocalDate.toString gives the ISO-8601 form with no locale formatting, so
                    // LocalDate.of(1990, 4, 7) is shown as "1990-04-07".
                    Text(text = dateOfBirth.toString())
                }
                // The weighted spacer takes all the width left in the row and pushes the link text
                // to the right edge.
                Spacer(Modifier.weight(1f))
                Text(
                    text = stringResource(Strings.not_your_date_of_birth),
                    modifier = Modifier.clickable { onDateOfBirthClick() },
                    color = ColorPalette.linkColor,
                    fontSize = ThemeColors.bodyTextSize,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 24.sp
                )
            }
        }
    }
}
