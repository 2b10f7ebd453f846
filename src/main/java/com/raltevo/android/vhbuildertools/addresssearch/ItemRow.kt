/*
 * Draws one search result as a tappable row that shows its text and description, with a trailing
 * arrow only for link results.
 */
package com.raltevo.android.vhbuildertools.addresssearch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.resources.R
import com.raltevo.android.vhbuildertools.theme.TextColor
import com.raltevo.android.vhbuildertools.theme.TextSizes

@Composable
fun ItemRow(item: CreditResult, onClick: () -> Unit) {
    // The click handler sits on the outer Box, not on the padded Row, so taps on the padding also
    // fire onClick.
    Box(modifier = Modifier.clickable(onClick = onClick)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 12.dp)
        ) {
            // The text and description are joined with a comma, so "Main St" and "Springfield"
            // become "Main St, Springfield". Weight 1 lets this text take all the width the icon
            // leaves, which pushes the arrow to the end.
            Text(
                "${item.text}, ${item.description}",
                color = TextColor,
                fontSize = TextSizes.body,
                modifier = Modifier.Companion.weight(1f)
            )

            // Only link items lead further, so only they get an arrow
            when (item) {
                is LinkItem -> Icon(
                    painter = painterResource(R.drawable.ic_arrow_right),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterVertically)
                )
                else -> {}
            }
        }
    }
}
