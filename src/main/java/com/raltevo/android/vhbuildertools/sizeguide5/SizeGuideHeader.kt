/*
 * Draws a panel with rounded top corners holding a small gray handle, a centered bold title with
 * an optional back arrow at its start, and an optional centered subtitle. Whether a subtitle is
 * present decides both the gap below the title and the bottom spacing. The showBack flag both
 * shows the arrow and insets the title, and the caller supplies the back action.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import androidx.compose.ui.text.font.FontWeight

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ShowHeader(
    title: String,
    subTitle: String?,
    showBack: Boolean,
    onBackIconClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .background(ColorPalette.background, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        // The 8dp above the handle, the 4dp handle and the 12dp below it give 24dp from the panel
        // top to the title.
        Spacer(Modifier.height(8.dp))
        // The handle bar is 56dp wide and 4dp tall, and a 56dp border width exceeds that size, so
        // the gray border fills the whole bar.
        Box(
            Modifier
                .border(56.dp, Color.Gray, RoundedCornerShape(4.dp))
                .align(Alignment.CenterHorizontally)
                .height(4.dp)
                .width(56.dp)
        )
        Spacer(Modifier.height(12.dp))
        // Puts 36dp between the title box and the subtitle; with no subtitle there is only one
        // child, so no gap is added.
        Column(verticalArrangement = Arrangement.spacedBy(36.dp)) {
            Box(Modifier.padding(horizontal = 16.dp)) {
                // Pads both sides by the same amount, so the centered title stays centered while
                // clearing the arrow drawn over its start edge.
                val horizontalPadding = when (showBack) {
                    true -> 24.dp
                    false -> 0.dp
                }
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = horizontalPadding),
                    fontSize = ThemeColors.titleFontSize,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp,
                )
                if (showBack) {
                    // Turning off minimum interactive size enforcement stops the icon button from
                    // being enlarged to the minimum touch target, so it does not make the title
                    // row taller.
                    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                        IconButton(
                            onClick = onBackIconClick,
                            modifier = Modifier.align(Alignment.CenterStart),
                        ) {
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    }
                }
            }
            if (subTitle != null) {
                Text(
                    text = subTitle,
                    modifier = Modifier.fillMaxWidth(),
                    color = ColorPalette.secondaryText,
                    fontSize = ThemeColors.bodyFontSize,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                )
            }
        }
        // The bottom gap is 24dp with no subtitle and 12dp below a subtitle.
        Spacer(Modifier.height(if (subTitle == null) 24.dp else 12.dp))
    }
}
