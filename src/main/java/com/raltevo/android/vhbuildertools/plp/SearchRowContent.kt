/*
 * Draws the sort and filter chip for a loaded listing, fed with the state's sort option and the
 * text change and clear callbacks.
 */
package com.raltevo.android.vhbuildertools.plp

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.s0.x

class SearchRowContentOperatorInvoke(
    private val rowState: PlpUiState.LoadedState,
    private val onTextChange: (String) -> Unit,
    private val onTextClear: (String) -> Unit
) {
    @Composable
    operator fun x.invoke() {
        SortFilterChip(rowState.sortOption, onTextChange, onTextClear)
    }
}
