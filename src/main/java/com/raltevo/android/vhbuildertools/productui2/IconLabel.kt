/*
 * Shows a single row with a drawable icon followed by a text label, both loaded from resource IDs.
 * Because the class implements a composable function type, an instance can be passed or stored
 * wherever a `@Composable () -> Unit` slot is expected, then invoked to draw itself.
 */
package com.raltevo.android.vhbuildertools.productui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.snackbar.FontSizes
import com.raltevo.android.vhbuildertools.snackbar.Grey1000

class IconLabel(
    val iconRes: Int, val textRes: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Centering in both axes keeps the icon and text aligned on their midlines. The row only
        // takes the width of its content.
        Row(horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // The null content description marks the icon as decorative for accessibility, so the
            // text label carries the meaning.
            Icon(
                painterResource(iconRes), contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
            )
            // The fixed 8dp gap separates the 24dp icon from the label.
            Spacer(modifier = Modifier.width(8.dp))
            Text(stringResource(textRes), color = Grey1000, fontSize = FontSizes.Regular)
        }
    }
}
