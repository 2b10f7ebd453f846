package com.raltevo.android.vhbuildertools.plp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.ColumnScope
import com.raltevo.android.vhbuildertools.filter.SortOptionsPanel
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

// Bottom sheet content with the sort options
internal fun sortOptionsSheetContent(viewModel: SearchViewModel, close: () -> Unit = {}): @Composable ColumnScope.() -> Unit = {
    // The list's own sort options; choosing one reloads the list in that order and closes the sheet.
    val sortOptions = (viewModel.uiState.collectAsState().value as? PlpUiState.LoadedState)?.sortOptions ?: emptyList()
    SortOptionsPanel(viewModel, sortOptions, remember { { option: SearchProductsResponse.SortOption -> viewModel.onSortClick(option); close() } })
}
