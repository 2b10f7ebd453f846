/*
 * Converts a size-guide filter configuration into UI state and narrows filter tables down to the
 * cells that match the current selection. toFilterState builds one Filter per non-empty group,
 * preselects its first option, and passes the list through keepSelectedFilters. toSummaryRow
 * resolves lookup cells through matchesLookup against the selected options.
 */
@file:Suppress("UNCHECKED_CAST")

package com.raltevo.android.vhbuildertools.sizeguide

import com.raltevo.android.vhbuildertools.sizeguide7.FilterConfig
import com.raltevo.android.vhbuildertools.sizeguide7.FilterTable
import com.raltevo.android.vhbuildertools.sizeguide7.LookupEntry
import com.raltevo.android.vhbuildertools.sizeguide7.LookupCell
import com.raltevo.android.vhbuildertools.sizeguide7.TextCell

fun FilterConfig.toFilterState(): LoadedSizeGuideUiState {
    // Groups without options are dropped here because the Filter built below calls
    // options.first(), which throws on an empty list.
    val filters = this.filters.filter { it.options.isNotEmpty() }.map { group ->
        val options = group.options.map { item ->
            LoadedSizeGuideUiState.Filter.FilterOption(
                id = item.id,
                name = item.name,
                subtitle = item.label,
                hint = item.filterId,
                badge = item.optionId,
            )
        }
        LoadedSizeGuideUiState.Filter(group.id, group.name, options, options.first())
    }
    return LoadedSizeGuideUiState(name, filters, keepSelectedFilters(filters), tables)
}

/**
 * Keeps the filters that have at least one option which either has no dependency (hint)
 * or whose dependency matches a filter with the given option (badge) currently selected.
 */
fun keepSelectedFilters(filters: List<LoadedSizeGuideUiState.Filter>) = filters.filter { filter ->
    filter.options.any { filterOptions ->
        filterOptions.hint == null || (filters.isNotEmpty() &&
                filters.any { it.id == filterOptions.hint && it.selectedOption.id == filterOptions.badge })
    }
}

fun FilterTable.toSummaryRow(filters: List<LoadedSizeGuideUiState.Filter>): LoadedSizeGuideUiState.FilterTable {
    val name = this.name
    // A lookup cell becomes the name of its first matching entry, a text cell becomes its value,
    // and anything else becomes "-". Rows made only of "-" are then removed.
    val tableData = (cells as List<List<Any?>>).map { row ->
        row.map { cell ->
            when (cell) {
                is LookupCell -> {
                    val firstMatch = cell.values.firstOrNull { lookup ->
                        matchesLookup(lookup, filters)
                    }
                    firstMatch?.name ?: "-"
                }
                is TextCell -> cell.value
                else -> "-"
            }
        }
    }.filter { it.any { cell -> cell != "-" } }
    return LoadedSizeGuideUiState.FilterTable(name, tableData)
}

private fun matchesLookup(entry: LookupEntry, filters: List<LoadedSizeGuideUiState.Filter>): Boolean {
    return when {
        // With no filters, every entry matches. Otherwise, for example with size=S and fit=Long
        // selected, the entry needs conditions matching both.
        filters.isEmpty() -> true
        else -> filters.all { filter -> entry.filterOptions.isNotEmpty() && entry.filterOptions.any { cond -> cond.filterId == filter.id && cond.optionId == filter.selectedOption.id } }
    }
}
