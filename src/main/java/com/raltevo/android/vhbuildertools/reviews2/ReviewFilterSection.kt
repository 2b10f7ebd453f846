/*
 * Shows a reviews header that lists the active star-rating filters as removable chips.
 * ReviewFilterContent picks a layout from the size of selectedStarRating and draws each chip with
 * StarFilterChip. Tapping a chip sends its star count back through onRemoveFilter, so the caller
 * can update the list, which then recomposes this header. The selection is not held here; the
 * caller owns the list.
 */
package com.raltevo.android.vhbuildertools.reviews2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.ColorPalette
import com.raltevo.android.vhbuildertools.theme.ThemeColors
import com.raltevo.android.vhbuildertools.pdpevents.DrawableRes
import com.raltevo.android.vhbuildertools.pdpevents.StringRes

/**
 * With an empty list, only the title and the "Showing reviews with:" label are drawn, and no chip
 * appears.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReviewFilterContent(
    selectedStarRating: List<Int>,
    onRemoveFilter: (Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = StringRes.customer_reviews),
            modifier = Modifier.padding(horizontal = 16.dp),
            fontSize = ThemeColors.titleText,
            fontWeight = FontWeight.Medium,
        )
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Showing reviews with:",
                fontSize = ThemeColors.subtitleText,
                fontWeight = FontWeight.Medium
            )
            Spacer(modifier = Modifier.width(4.dp))
            // A single filter sits next to the label; several wrap in a flow row below it.
            if (selectedStarRating.size == 1) {
                StarFilterChip(
                    starCount = selectedStarRating[0],
                    onRemoveFilter = onRemoveFilter
                )
            }
        }
        // This check and the size-equals-one check above never both match, so each count is drawn
        // only once. For example, [5, 4, 3, 2] gives the chips 5, 4 and 3 on the first row and 2
        // on a second row, because maxItemsInEachRow is 3.
        if (selectedStarRating.size > 1) {
            FlowRow(
                modifier = Modifier.padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                maxItemsInEachRow = 3
            ) {
                for (starCount in selectedStarRating) {
                    StarFilterChip(
                        starCount = starCount,
                        onRemoveFilter = onRemoveFilter
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StarFilterChip(
    starCount: Int,
    onRemoveFilter: (Int) -> Unit
) {
    // The click lambda is remembered with both starCount and onRemoveFilter as keys. It is rebuilt
    // when either one changes, so a reused chip never removes an old count or calls an old
    // callback.
    Chip(
        onClick = remember(starCount, onRemoveFilter) {
            { onRemoveFilter(starCount) }
        },
        border = BorderStroke(
            width = 1.dp,
            color = ColorPalette.chipBorder
        ),
        colors = ChipDefaults.chipColors(
            backgroundColor = ColorPalette.chipBackground
        ),
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count is shown as given, with no singular form, so a count of 1 reads "1 stars".
            Text(
                text = "${starCount} stars",
                modifier = Modifier.padding(4.dp),
                fontSize = ThemeColors.chipText,
                fontWeight = FontWeight.Medium,
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The close icon has no content description and no click handler of its own; the whole
            // chip is the tap target for removal.
            Icon(
                painter = painterResource(DrawableRes.ic_close_black),
                contentDescription = null
            )
        }
    }
}
