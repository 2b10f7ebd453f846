/*
 * Lays out one filter group as a header followed by a horizontally scrolling row of filter chips.
 * The header shows the group name and, for groups of 12 or more filters, a see-all button. Each
 * chip receives its filter's isApplied value as its selected flag. Chip taps go up through
 * onFilterClick with the tapped filter, and see-all taps go through onSeeAllClick. Nothing is
 * remembered here, so the display changes only when the caller passes an updated group.
 */
package com.raltevo.android.vhbuildertools.filter2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltevo.android.vhbuildertools.theme.FontSizes
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun renderFilterGroup(
    group: SearchProductsResponse.FilterGroup,
    onSeeAllClick: () -> Unit,
    onFilterClick: (SearchProductsResponse.Filter) -> Unit
) {
    Column(
        modifier = Modifier
            .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the name all the width the button leaves free, which pushes the
            // button to the end of the row.
            Text(group.name, modifier = Modifier.weight(1f), fontSize = FontSizes.body)

            // show see all button only if filter size is >= 12
            if (group.filters.size >= 12) {
                // no enforced minimum touch-target size around the button
                CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
                    // FilterActionButtonContent is built with the click handler and invoked here with
                    // the current composer, so the button only renders while the group has at least
                    // 12 filters.
                    FilterActionButtonContent(onSeeAllClick)(currentComposer, 0)
                }
            }
        }

        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Chips are created by index as the row scrolls, so only the visible ones are
            // composed. An empty filter list gives an empty row. Groups of 0 to 11 filters show
            // their chips with no see-all button.
            items(group.filters.size) { index ->
                val filter = group.filters[index]
                // The lambda captures this filter, so the callback reports the tapped Filter
                // object rather than an index into the list.
                renderFilterChip(filter, filter.isApplied) { onFilterClick(filter) }
            }
        }
    }
}
