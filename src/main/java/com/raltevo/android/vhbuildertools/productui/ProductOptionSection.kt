/*
 * Lays out a centred column with 16 dp gaps, holding an action button row, and adds a header text
 * above the row only when no subtitle is given. The subtitle alone decides both whether the header
 * shows and whether the row is enabled.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.components.ActionButtonRow
import com.raltevo.android.vhbuildertools.pdpevents.StringRes
import com.raltevo.android.vhbuildertools.theme.ColorPalette

@Composable
fun ProductOptionSection(
    subTitle: String?, modifier: Modifier, onClick: () -> Unit
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null subtitle shows the header and leaves the button row disabled; a subtitle such as
        // "Large" hides the header and enables the row.
        if (subTitle == null) {
            Text(
                text = stringResource(StringRes.tf_header_text),
                color = ColorPalette.headerText,
                textAlign = TextAlign.Center
            )
        }
        ActionButtonRow(
            enabled = subTitle != null, onClick = onClick, modifier = Modifier.wrapContentSize()
        )

    }
}
