/*
 * Renders one filter chip in a lazy list for a given index, with colour styling chosen by the
 * group's name.
 */
package com.raltevo.android.vhbuildertools.filter2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

class FilterItemContent(
    private val items: List<SearchProductsResponse.Filter>,
    private val group: SearchProductsResponse.FilterGroup,
    private val onFilterClick: (SearchProductsResponse.Filter) -> Unit
) : @Composable LazyItemScope.(Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Index must lie within items, or the lookup throws.
        val item = items[index]
        // isColor is true only when the group name is exactly "Colour", matched case by case.
        renderFilterChip(
            filter = item,
            isColor = group.name == "Colour",
            onClick = { onFilterClick(item) }
        )
    }
}
