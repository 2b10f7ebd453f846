package com.raltevo.android.vhbuildertools.plp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.ColumnScope
import com.raltevo.android.vhbuildertools.filter.SortOptionsPanel

// Bottom sheet content with the sort options
internal fun sortOptionsSheetContent(viewModel: SearchViewModel): @Composable ColumnScope.() -> Unit = {
    SortOptionsPanel(viewModel, emptyList(), remember { {} })
}
