package com.raltevo.android.vhbuildertools.plp

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import com.raltevo.android.vhbuildertools.filter.FilterDestination

// Bottom sheet content with the filters
internal fun filterSheetContent(viewModel: SearchViewModel): @Composable ColumnScope.() -> Unit = {
    FilterDestination(viewModel)
}
