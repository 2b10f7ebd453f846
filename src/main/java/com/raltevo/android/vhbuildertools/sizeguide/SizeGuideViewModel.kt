/*
 * Base view model that loads a size guide by id when built and exposes its state as a flow; filter
 * picks then replace the loaded state.
 */
package com.raltevo.android.vhbuildertools.sizeguide

import androidx.lifecycle.ViewModel
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

abstract class SizeGuideViewModel(sizeGuideId: String, sizeGuideRepo: SizeGuideRepository) : ViewModel() {
    val uiState_ = MutableStateFlow<SizeGuideUiState>(LoadingSizeGuideUiState)
    val uiState: StateFlow<SizeGuideUiState> get() = uiState_

    /**
     * The repository call runs synchronously, so Loading is replaced before the constructor
     * returns.
     */
    init {
        val sizeGuide = sizeGuideRepo.getSizeGuide(sizeGuideId)
        if (sizeGuide != null) {
            uiState_.value = sizeGuide.toFilterState()
        } else {
            uiState_.value = ErrorSizeGuideUiState
        }
    }

    fun selectFilterOption(filter: LoadedSizeGuideUiState.Filter, option: LoadedSizeGuideUiState.Filter.FilterOption) {
        // Ignored unless loaded. Example: with filters "size" and "fit", picking a fit option
        // swaps only fit's selectedOption, then displayFilters are derived again and the tables
        // are reused.
        val currentState = uiState_.value as? LoadedSizeGuideUiState ?: return
        val filters = currentState.filters.map { if (it.id == filter.id) it.copy(selectedOption = option) else it }
        val displayFilters = keepSelectedFilters(filters)
        uiState_.value = LoadedSizeGuideUiState(currentState.name, filters, displayFilters, currentState._tables)
    }
}
