/*
 * Renders a panel with rounded top corners, a gray handle bar, then a row with a ticked circle,
 * the bold title and the `itemsInBag` text. Spacers of 8, 24 and 24 dp set the gaps above the
 * handle, between the handle and the row, and below the row. The panel keeps no state, and
 * `onClick` reaches the caller only through `ClickableTextContent`.
 */
package com.raltevo.android.vhbuildertools.bag2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.FontSizes
import com.raltevo.android.vhbuildertools.datefield.DrawableResources

/**
 * The opt-in is needed for `LocalMinimumInteractiveComponentEnforcement`, which the Material
 * library marks as experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BagSummary(title: String, itemsInBag:String, onClick: () -> Unit = {}) {

    // Only the top two corners are rounded, so the panel's bottom edge stays square.
    Column(
        modifier = Modifier
            .background(ColorPalette.sheetBackground, RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
    ) {
        Spacer(modifier = Modifier.height(8.dp))

        // Sheet handle
        Box(
            modifier = Modifier
                .border(56.dp, Color.Gray, RoundedCornerShape(4.dp))
                .align(Alignment.CenterHorizontally)
                .height(4.dp)
                .width(56.dp)
        )

        Spacer(modifier = Modifier.height(24.dp))
        // Fixed width here is 16 dp padding on each side, a 24 dp circle and two 16 dp gaps, 88 dp
        // in all. The trailing text is measured at its own width, and the weighted title gets
        // whatever remains.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .background(ColorPalette.tickBackground, CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // With 4 dp of padding inside the 24 dp circle, the tick is drawn at 16 dp.
                Icon(
                    painter = painterResource(id = DrawableResources.checkbox_tick),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.Center).padding(4.dp),
                    tint = ColorPalette.tickTint
                )
            }
            // `weight(1f)` lets the title absorb the leftover width, which pushes the items text
            // to the row's end; a long title wraps rather than squeezing that text.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                fontSize = FontSizes.title,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 28.sp
            )
            // Turning off minimum touch-target enforcement lets the clickable text keep its
            // measured size instead of being padded out to the Material minimum.
            CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                ClickableTextContent(
                    itemsInBag,onClick
                )
            }

        }

        Spacer(modifier = Modifier.height(24.dp))
    }

}
