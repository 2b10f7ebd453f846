package com.raltevo.android.vhbuildertools.plp

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetScope
import com.raltevo.android.vhbuildertools.filter.SortOptionsPanel

// Bottom sheet content with the sort options
internal fun sortOptionsSheetContent(viewModel: SearchViewModel): @Composable BottomSheetScope.() -> Unit = {
    SortOptionsPanel(viewModel, emptyList(), remember { {} })
}
