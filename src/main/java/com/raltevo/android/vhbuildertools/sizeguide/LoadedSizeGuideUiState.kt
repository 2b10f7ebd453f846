/*
 * Loaded size guide screen: filter state plus raw tables, with summary rows built from the
 * displayed filters.
 */
package com.raltevo.android.vhbuildertools.sizeguide

import com.raltevo.android.vhbuildertools.sizeguide7.FilterTable as SizeGuideTable

data class LoadedSizeGuideUiState(
    val name: String,
    val filters: List<Filter>,
    val displayFilters: List<Filter>,
    val _tables: List<SizeGuideTable>,
) : SizeGuideUiState() {
    /**
     * Computed once per instance, so a new state with other displayFilters rebuilds it; as a body
     * property it is left out of equals and hashCode.
     */
    val mappedTables = _tables.map { it.toSummaryRow(displayFilters) }

    class FilterTable(val name: String, val rows: List<List<String>>)

    data class Filter(
        val id: String,
        val name: String,
        val options: List<FilterOption>,
        val selectedOption: FilterOption,
    ) {
        class FilterOption(val id: String, val name: String, val subtitle: String? = null, val hint: String? = null, val badge: String? = null)
    }
}
