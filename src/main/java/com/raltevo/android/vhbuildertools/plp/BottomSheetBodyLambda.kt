package com.raltevo.android.vhbuildertools.plp

import androidx.compose.runtime.Composable
import com.raltevo.android.vhbuildertools.bottomsheet.BottomSheetScope
import com.raltevo.android.vhbuildertools.filter.FilterDestination

// Bottom sheet content with the filters
internal fun filterSheetContent(viewModel: SearchViewModel): @Composable BottomSheetScope.() -> Unit = {
    FilterDestination(viewModel)
}
