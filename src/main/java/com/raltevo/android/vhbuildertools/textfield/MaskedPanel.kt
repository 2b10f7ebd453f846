/*
 * Lays out a labelled input panel: an optional bold title, a fixed-height bordered box whose
 * content is wrapped by GlaMasker, and an error line below it. A non-null errorText switches the
 * box to error colours, and a non-empty one also prints that text in bold error colour beneath the
 * box.
 */
package com.raltevo.android.vhbuildertools.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.tools.GlaMasker
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors

object MaskedPanel {

    @Composable
    fun show(
        modifier: Modifier = Modifier,
        title: (@Composable () -> Unit)? = null,
        errorText: String?,
        masked: Boolean,
        content: @Composable () -> Unit,
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            if (title != null) {
                ProvideTextStyle(TextStyle(fontSize = ThemeColors.fieldTextSize, fontWeight = FontWeight.Bold)) {
                    title()
                }
            }
            // Border and background switch to the error colors while an error is shown.
            val borderColor = if (errorText != null) ColorPalette.errorColor else ColorPalette.borderColor
            // Without an error the background is transparent, so whatever lies behind the panel
            // shows through.
            val backgroundColor = if (errorText != null) ColorPalette.errorBackgroundColor else Color.Transparent
            // Border and background share one rounded shape of this radius, so the fill stays
            // inside the outline's corners.
            val cornerRadius = 4.dp
            // The box is fixed at 56.dp high whatever its content measures.
            Column(
                modifier = Modifier
                    .border(2.dp, borderColor, RoundedCornerShape(cornerRadius))
                    .background(backgroundColor, RoundedCornerShape(cornerRadius))
                    .height(56.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                GlaMasker(enabled = masked, content = content)
            }
            // An empty errorText still turns on the error colours, because it is non-null, but
            // prints no message; for example errorText = "" gives an error-coloured border and no
            // text line.
            if (errorText != null && errorText.length != 0) {
                Text(
                    errorText,
                    color = ColorPalette.errorColor,
                    fontSize = ThemeColors.errorTextSize,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 16.sp,
                )
            }
        }
    }
}
