/*
 * Wraps the view model as a two-argument callback that passes each filter and chosen option on to
 * selectFilterOption.
 */
package com.raltevo.android.vhbuildertools.sizeguide2

import com.raltevo.android.vhbuildertools.sizeguide.LoadedSizeGuideUiState

class FilterOptionSelector(private val viewModel: SizeGuideViewModel) :
    (LoadedSizeGuideUiState.Filter, LoadedSizeGuideUiState.Filter.FilterOption) -> Unit {
    override fun invoke(filter: LoadedSizeGuideUiState.Filter, filterOption: LoadedSizeGuideUiState.Filter.FilterOption) {
        viewModel.selectFilterOption(filter, filterOption)
    }
}
