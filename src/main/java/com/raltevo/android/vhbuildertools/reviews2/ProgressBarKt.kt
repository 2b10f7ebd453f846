/*
 * Draws a titled slider-style bar. TitledProgressBar clamps a progress fraction, turns it into a
 * horizontal alignment bias and passes it to ProgressBar, which lays a fixed-width marker over a
 * full-width rounded track at that bias. The title sits above the bar and two end labels sit below
 * it. Each label falls back to a string resource when its text is null.
 */
package com.raltevo.android.vhbuildertools.reviews2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors

@Composable
fun ProgressBar(
    progress: Float,
    small: Boolean,
    tint: Color,
    trackColour : Color,
    progressBarWidth : Int
) {
    // The outer Box aligns both children by this bias. The full-width track does not move, while
    // the narrower marker slides: -1 puts it at the start edge, 0 in the centre and 1 at the end.
    Box(contentAlignment = BiasAlignment(progress, 0f)) {
        Box(
            modifier = Modifier
                .height(8.dp)
                .fillMaxWidth(1f)
                .background(
                    trackColour,
                    shape = RoundedCornerShape(50)
                )
        )
        // The marker is drawn after the track and is twice its height, so it sits on top of it;
        // small gives fully rounded corners, otherwise they are a quarter as round.
        Box(
            modifier = Modifier
                .height(16.dp)
                .width(progressBarWidth.dp)
                .background(
                    tint,
                    shape = if (small) RoundedCornerShape(50) else RoundedCornerShape(25)
                )
        )
    }
}

@Composable
fun TitledProgressBar(
    progress: Float,
    title : String,
    modifier: Modifier,
    fontSize: TextUnit = ThemeColors.labelTextSize,
    trackColour : Color = ColorPalette.progressTrack,
    tint : Color = ColorPalette.progressTint,
    progressBarWidth : Int = 4,
    small: Boolean = true,
    smallLabel : String? = null,
    highLabel : String? = null
) {
    // Maps progress in [0, 1] to a horizontal bias in [-1, 1]
    val bias = when {
        // Values outside [0, 1] are clamped so the marker stays on the track; e.g. 0.75 gives
        // 2*0.75-1 = 0.5, three quarters across, and 1.4 gives 1.
        progress < 0f -> -1f
        progress > 1f -> 1f
        else -> (2 * progress) - 1
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
        modifier = modifier.width(164.dp)
    ) {
        Text(
            text = title,
            fontSize = fontSize,
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp
        )
        // The bias is passed in, not the raw progress, because ProgressBar feeds its first
        // argument straight into BiasAlignment.
        ProgressBar(bias, small, tint, trackColour, progressBarWidth)
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth(1f)
        ) {
            // Only the title uses the fontSize parameter; both end labels always use the theme
            // label size.
            Text(
                text = smallLabel ?: stringResource(StringRes.small),
                fontSize = ThemeColors.labelTextSize,
                lineHeight = 16.sp
            )
            Text(
                text = highLabel ?: stringResource(StringRes.big),
                fontSize = ThemeColors.labelTextSize,
                lineHeight = 16.sp
            )
        }
    }
}
