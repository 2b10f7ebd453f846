package com.raltevo.android.vhbuildertools.sizeguide

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.apptheme.AppTheme
import com.raltevo.android.vhbuildertools.model.SizeGuideData

// Moved unchanged out of FilterTableUi.kt: a preview that nothing calls, whose theme
// (apptheme.AppTheme) and preview data (model.SizeGuideData) exist nowhere in the tree.

@Composable
fun FilterAndTableListPreview() {
    // Preview content comes from the same toUiState mapping used at runtime.
    val uiState = toUiState(SizeGuideData(1))
    AppTheme(true) {
        FilterAndTableList(
            filters = uiState.filters,
            tables = uiState.tables,
            onFilterOptionClick = { _, _ -> }
        )
    }
}
