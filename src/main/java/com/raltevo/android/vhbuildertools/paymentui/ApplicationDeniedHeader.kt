/*
 * Renders the top of the denial message: a bold title formatted with the brand name, a 20 dp gap,
 * then the denial body paragraphs in a body-sized text style. ProvideTextStyle sets that size for
 * every paragraph in ApplicationDeniedBody, including the clickable one, which reads
 * LocalTextStyle explicitly.
 */
package com.raltevo.android.vhbuildertools.paymentui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.theme.ThemeColors

@Composable
fun ApplicationDeniedHeader(brandName: String) {
    Column(
        Modifier.padding(horizontal = 16.dp, vertical = 24.dp)
    ) {
        // The brand name fills the format argument of the title string resource.
        Text(
            text = stringResource(Strings.application_denied_title, brandName),
            fontSize = ThemeColors.titleFontSize,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.height(20.dp))
        ProvideTextStyle(TextStyle(fontSize = ThemeColors.bodyFontSize)) {
            ApplicationDeniedBody()
        }
    }
}
