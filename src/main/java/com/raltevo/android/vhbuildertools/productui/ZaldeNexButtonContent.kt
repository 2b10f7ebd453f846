/*
 * Lays out a button label as a 16 dp icon from an external SDK's drawables, followed by text. The
 * two sit 8 dp apart and are inset 32 dp on each side. The editMode flag is fixed at construction
 * and chooses between the edit and default label strings.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.theme.ThemeColors

class ZaldeNexButtonContent(
    private val editMode: Boolean,
) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .padding(horizontal = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is decorative, with a null contentDescription, so accessibility services
            // read only the label text.
            Image(
                painter = painterResource(com.zaldenex.sdk.android.R.drawable.ic_tficon),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            // editMode true shows the edit label and false shows the default label. Both are
            // resolved through stringResource, so they follow the current locale.
            Text(
                text = if (editMode) stringResource(StringRes.tf_button_edit_text) else stringResource(
                    StringRes.tf_button_default_text
                ), fontSize = ThemeColors.text, fontWeight = FontWeight.Medium
            )
        }
    }
}
