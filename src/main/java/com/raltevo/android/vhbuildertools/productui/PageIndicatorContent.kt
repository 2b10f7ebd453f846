/*
 * Lays out a full-size padded block with a header row and the description text below it. The
 * header row holds an icon, a bold single-line title and, when a page number is given, a page
 * counter pinned to the end. The caller receives the description's text layout through
 * onTextLayout, for example to read its line count.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.TextSizes

@Composable
fun PageIndicatorContent(
    description: String,
    onTextLayout: (TextLayoutResult) -> Unit,
    icon: Int,
    title: String,
    currentPage: Int?
) {


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified leaves the drawable's own colours untinted, and the icon has no
            // content description.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier,
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(8.dp))
            // maxLines 1 keeps a long title on a single line so it never wraps into a second line.
            Text(
                text = title,
                fontSize = TextSizes.body,
                fontWeight = FontWeight.Bold,
                maxLines = 1
            )
            // The weighted spacer takes all leftover width, pushing the page counter to the row's
            // end.
            Spacer(modifier = Modifier.weight(1f))
            // A null page hides the counter entirely, and the spacer still fills the gap.
            if (currentPage != null) {
                Row {
                    Text(
                        text = currentPage.toString(),
                        fontWeight = FontWeight.Bold
                    )
                    // The total is fixed at two, so currentPage 1 reads as a bold 1 followed by a
                    // normal-weight / 2.
                    Text(
                        text = " / 2",
                        fontWeight = FontWeight.Normal
                    )
                }
            }
        }

        Text(
            text = description,
            fontSize = TextSizes.body,
            fontWeight = FontWeight.Normal,
            onTextLayout = onTextLayout
        )

    }
}
