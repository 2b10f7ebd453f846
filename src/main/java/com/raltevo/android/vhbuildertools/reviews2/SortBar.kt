/*
 * Holds two composable lambdas for a review sort control. One is a public centered row with a
 * "sort" label and icon that callers invoke inside their own layout. The other is private and puts
 * an action button in a padded box with a primary-colored background. Both read colors, text size
 * and resources from shared theme and resource objects, so they need no parameters.
 */
package com.raltevo.android.vhbuildertools.reviews2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import com.raltevo.android.vhbuildertools.pdpevents.DrawableRes
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.mz.ActionButtons

object SortBar {

    /**
     * Stored as a lambda value rather than a function, so callers place it by invoking
     * sortBarContent() from their own composable scope.
     */
    val sortBarContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(StringRes.sort),
                color = ColorPalette.primary,
                fontSize = ThemeColors.bodyTextSize
            )
            // Fixed 8dp gap, since the row uses Center arrangement and adds no spacing of its own.
            Spacer(modifier = Modifier.width(8.dp))
            // A null contentDescription means accessibility services skip the icon and read only
            // the label text.
            Icon(
                painter = painterResource(DrawableRes.ic_sort),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }

    private val sortBarButton: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .background(ColorPalette.primary, RectangleShape)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // remember keeps one empty lambda across recompositions, so onClick stays equal
            // between frames and a tap triggers nothing.
            ActionButtons.ActionButton(
                onClick = remember { {} }
            )
        }
    }
}
