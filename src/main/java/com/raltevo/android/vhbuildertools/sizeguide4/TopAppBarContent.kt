/*
 * Draws the contents of the size guide's top bar: a close icon followed by the size guide title,
 * centred vertically in a row that fills the available space. Clicking the icon finishes the
 * activity passed in, which closes the screen.
 */
package com.raltevo.android.vhbuildertools.sizeguide4

import android.app.Activity

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.raltevo.android.vhbuildertools.snackbar.ColorPalette
import com.raltevo.android.vhbuildertools.snackbar.StringResourceIds
import com.raltevo.android.vhbuildertools.snackbar.ThemeColors

@Composable
fun RowScope.TopAppBarContent(activity: Activity) {
    Row(
        modifier = Modifier
            .fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The description string is read from resources so that accessibility services can
        // announce the close icon.
        val sg = stringResource(StringResourceIds.close_button_description)
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = sg,
            modifier = Modifier
                .padding(horizontal = ColorPalette.defaultSpacing)
                .clickable(onClick = remember(activity) { { activity.finish() } })
        )
        // The title uses the theme's title font size, unlike the heading font used in
        // SizeGuideContent.
        Text(
            text = stringResource(StringResourceIds.size_guide),
            fontSize = ThemeColors.titleFontSize,
        )
    }
}
