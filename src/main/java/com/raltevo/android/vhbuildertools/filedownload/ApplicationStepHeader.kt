/*
 * Lays out the header for one step of an application form: a step counter, a bold title and a
 * subtitle stacked in a full-width column, with fixed spacers between them. Because every Text
 * fills the width, each Text's own alignment decides where its words sit, not the column's
 * centering.
 */
package com.raltevo.android.vhbuildertools.filedownload

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import androidx.compose.ui.text.font.FontWeight
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors

@Composable
fun ApplicationStepHeader(
    step: Int,
    title: String,
    subTitle: String
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // step is the only format argument of the string resource, so a value such as 2 is
        // inserted as given; nothing here checks its range.
        Text(
            text = stringResource(Strings.application_step_x_of_3, step),
            modifier = Modifier.fillMaxWidth(),
            color = ColorPalette.secondaryText,
            fontSize = ThemeColors.smallTextSize
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(12.dp))

        Text(
            text = subTitle,
            modifier = Modifier.fillMaxWidth(),
            fontSize = ThemeColors.bodyTextSize
        )

        // The 20.dp bottom gap is larger than the 12.dp inner gaps, which separates the header
        // from the content placed after it.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
