/*
 * Draws one inspiration item as a fixed-size card that can be tapped: a remotely loaded image sits
 * above a bold one-line title and a three-line subtitle, and a tap anywhere on the surface calls
 * the caller's onClick.
 */
package com.raltevo.android.vhbuildertools.beinspired

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.raltevo.android.vhbuildertools.theme.TextSizes
import uk.co.ralvavio.nbrownapp.core.act.BeInspiredItem

@Composable
fun BeInspiredItemCard(item: BeInspiredItem, onClick: () -> Unit) {
    Surface(onClick = onClick) {
        // The 280 dp square is the full card, and the image below takes the height that the
        // text column leaves free.
        Column(
            modifier = Modifier
                .size(280.dp),
            horizontalAlignment = Alignment.Start
        ) {
            AsyncImage(
                item.imageUrl,
                item.title,
                Modifier
                    .weight(1f)
            )
            // The text block has 8 dp of padding on every side, and its two Text lines are 8 dp
            // apart.
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)

            ) {
                Text(
                    text = item.title,
                    fontSize = TextSizes.medium,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // minLines equals maxLines, so the subtitle always takes exactly three lines. A
                // one-word subtitle is padded out and a long one is cut with an ellipsis, which
                // keeps the text block, and so the image, the same height on every card.
                Text(
                    text = item.subtitle,
                    fontSize = TextSizes.medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    minLines = 3
                )
            }
        }
    }
}
