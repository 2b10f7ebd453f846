/*
 * Draws a titled horizontal progress bar. TitledProgressBar clamps the value to 0..1 and stacks a
 * bold title over ProgressBar in a fixed-width column. ProgressBar paints a pill-shaped track, a
 * fill box sized as a fraction of its width, and then a row of four Divider lines laid over both
 * as tick marks.
 */
@file:JvmName("ProgressHeader")

package com.raltevo.android.vhbuildertools.reviews2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import kotlin.ranges.coerceIn

/**
 * Takes the full height its parent allows, which is the 8dp track inside ProgressBar.
 */
@Composable
fun Divider() {
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .width(1.dp)
            .background(color = ColorPalette.divider)
    )
}

@Composable
fun ProgressBar(progress: Float) {
    Box(
        modifier = Modifier
            .height(8.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(50))
            .background(ColorPalette.progressTrack),
        contentAlignment = Alignment.TopStart
    ) {
        // The fill is 16dp tall, but the parent's clip cuts it to the 8dp track. Only its left
        // corners are rounded, so the leading edge stays square. For example, progress 0.25 fills
        // a quarter of the width.
        Box(
            modifier = Modifier
                .height(16.dp)
                .fillMaxWidth(fraction = progress)
                .background(
                    ColorPalette.progressTint,
                    RoundedCornerShape(CornerSize(50), CornerSize(0), CornerSize(0), CornerSize(50))
                )
        )

        // Tick marks drawn over the bar
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SpaceBetween pins the first and last lines to the track edges, so four lines split
            // the bar into roughly three equal segments.
            repeat(4) {
                Divider()
            }
        }
    }
}

@Composable
fun TitledProgressBar(value: Float, title: String) {
    // Keeps the fraction passed to fillMaxWidth in range: 1.4 becomes 1 (full bar) and -0.2
    // becomes 0 (empty).
    val progressValue = value.coerceIn(0f, 1f)

    // The padding sits outside the 164dp width, so the title and bar both span 164dp.
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
            .width(164.dp)
    ) {
        Text(
            title,
            fontSize = ThemeColors.labelTextSize,
            fontWeight = FontWeight.Bold,
            lineHeight = 16.sp
        )

        ProgressBar(progressValue)
    }
}
