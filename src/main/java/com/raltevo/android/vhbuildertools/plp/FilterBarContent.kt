/*
 * Wraps the sort/filter chip row in a Box inset 4dp on each horizontal side, and passes the
 * state's sortOption and both click callbacks straight through to SortFilterChip.
 */
package com.raltevo.android.vhbuildertools.plp

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Sort/filter chips with a small horizontal inset
internal fun filterBarContent(
    state: PlpUiState.LoadedState,
    onFilterClick: (String) -> Unit,
    onSortClick: (String) -> Unit
): @Composable () -> Unit = {
    Box(modifier = Modifier.padding(horizontal = 4.dp)) {
        SortFilterChip(state.sortOption, onFilterClick, onSortClick)
    }
}
