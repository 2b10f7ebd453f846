/*
 * Draws a full-width, padded row with the group's name at the start and a right-arrow icon at the
 * end, both centred vertically.
 */
package com.raltevo.android.vhbuildertools.sizeguide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltevo.android.vhbuildertools.datefield.DrawableResources
import com.raltevo.android.vhbuildertools.sizeguide7.ItemModel
import com.raltevo.android.vhbuildertools.snackbar.AppTypography
import uk.co.ralvavio.nbrownapp.ui.components.shimmer.shimmer

/**
 * Size Guide Row item
 * @param group ItemModel
 */
@Composable
fun SizeGuideTitleRow(group: ItemModel) {
    // SpaceBetween pushes the text and the icon to opposite edges of the full-width row, whatever
    // the length of the name.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .shimmer(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // No maxLines is set, so a long group name wraps and makes the row taller. The fixed 24sp
        // line height sets each line's height.
        Text(
            text = group.name,
            fontSize = AppTypography.titleFontSize,
            fontWeight = FontWeight.Medium,
            lineHeight = 24.sp,
        )

        // The content description is null, so accessibility services treat the arrow as decorative
        // and read only the group name.
        Icon(
            painter = painterResource(DrawableResources.ic_arrow_right),
            contentDescription = null
        )
    }
}
