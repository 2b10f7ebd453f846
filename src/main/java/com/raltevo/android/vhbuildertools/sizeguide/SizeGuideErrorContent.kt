/*
 * Error block for the size guide: a message and an underlined accent "try again" link, each
 * preceded by 8dp of space and centred horizontally. Retrying is left to the caller through
 * onRetry.
 */
package com.raltevo.android.vhbuildertools.sizeguide

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors

@Composable
fun SizeGuideErrorContent(onRetry: () -> Unit) {
    // Alignment only centres the children; the column has no width modifier, so where it sits
    // depends on its parent.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(SizeGuideStrings.size_guides_error),
            fontSize = ThemeColors.bodyTextSize,
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The whole text is the tap target, and every tap calls onRetry, including repeated taps
        // while a retry is still running.
        Text(
            text = stringResource(SizeGuideStrings.try_again),
            modifier = Modifier.clickable { onRetry() },
            color = ColorPalette.accent,
            fontSize = ThemeColors.bodyTextSize,
            fontWeight = FontWeight.Medium,
            style = TextStyle(textDecoration = TextDecoration.Underline),
        )
    }
}
