/*
 * Shows a confirmation row: a green check icon beside a column holding a congratulations line, the
 * credit limit text exactly as passed, and an optional note beneath it.
 */
package com.raltevo.android.vhbuildertools.filedownload

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.creditapplication2.Drawables
import com.raltevo.android.vhbuildertools.creditapplication2.Strings
import com.raltevo.android.vhbuildertools.theme.ThemeColors

@Composable
fun CreditLimitCard(creditLimit: String, note: String?) {
    // Merging descendants makes accessibility services treat the icon and all texts as one
    // element, so they are read together rather than as separate items.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no description, the icon is skipped by accessibility services, and only the texts
        // are spoken within the merged row.
        Image(
            painter = painterResource(Drawables.ic_check_green),
            contentDescription = null
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(Strings.congratulations),
                fontSize = ThemeColors.bodyTextSize,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = creditLimit,
                fontSize = ThemeColors.bodyTextSize
            )
            // Only null omits the note; an empty string still adds an empty Text to the column.
            if (note != null) {
                Text(
                    text = note,
                    fontSize = ThemeColors.bodyTextSize
                )
            }
        }
    }
}
