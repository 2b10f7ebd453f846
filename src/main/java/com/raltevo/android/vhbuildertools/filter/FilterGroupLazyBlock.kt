/*
 * Supplies, as a function object called with a LazyListScope, one lazy list entry per filter of a
 * group. Each entry receives the filter, the whole group and the itemContent callback.
 */
package com.raltevo.android.vhbuildertools.filter

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.raltevo.android.vhbuildertools.filter2.FilterRowItem
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

/**
 * Content of a filter group's lazy list: variant 0 fills a LazyColumn, any other value a LazyRow.
 */
internal class FilterGroupLazyBlock(
    private val filterGroup: SearchProductsResponse.FilterGroup,
    private val itemContent: Function1<String, Unit>,
    private val variant: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyList: LazyListScope) {
        val filters = filterGroup.filters
        // Any variant other than 0 falls through to FilterRowItem, not just 1.
        when (variant) {
            // No key is given, so entries are tracked by position, and an empty filters list emits
            // nothing.
            0 -> lazyList.items(filters) { filter ->
                FilterListItem(filter, filterGroup, itemContent)
            }
            else -> lazyList.items(filters) { filter ->
                FilterRowItem(filter, filterGroup, itemContent)
            }
        }
    }
}
