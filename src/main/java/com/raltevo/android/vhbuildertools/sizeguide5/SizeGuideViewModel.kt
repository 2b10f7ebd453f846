package com.raltevo.android.vhbuildertools.sizeguide5

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.sizeguide.SizeGuideDefaults
import com.raltevo.android.vhbuildertools.legacysizeguide.SizeGuidesDestination
import kotlinx.coroutines.flow.SharingStarted
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideRepository
import com.raltevo.android.vhbuildertools.sizeguide7.ProductSizeGuide
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku
import uk.co.ralvavio.nbrownapp.sizeguide.feature.LoadingSizeGuidesUiState

/**
 * Loads the size guides of the product whose details are passed in the saved state.
 */
class SizeGuideViewModel(savedStateHandle: SavedStateHandle, sizeGuideRepo: SizeGuideRepository) : ViewModel() {

    val sku: Sku
    val sizes: Array<String>
    val showBack: Boolean
    val state: StateFlow<SizeGuideDefaults>

    /**
     * Fields are assigned before the flow is built because the repository call needs sku.
     */
    init {
        // Extract product details from saved state.
        sku = SizeGuidesDestination.argsFrom(savedStateHandle).sku
        sizes = SizeGuidesDestination.argsFrom(savedStateHandle).sizes
        showBack = SizeGuidesDestination.argsFrom(savedStateHandle).showBack

        // Wrapping the repository flow maps raw guides to UI states before they reach stateIn.
        val sizeGuideStates = ProductStateFlow(sizeGuideRepo.getProductSizeGuides(sku))
        // Initialize the state flow with a stateIn operator.
        state = sizeGuideStates.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = LoadingSizeGuidesUiState
        )
    }


    /**
     * A Flow that maps a Flow<ProductSizeGuide?> into a Flow<SizeGuideDefaults>.
     */
    class ProductStateFlow(val flow: Flow<ProductSizeGuide?>) : Flow<SizeGuideDefaults> {

        /**
         * Each collection starts a fresh upstream collection with a new ProductGroupCollector
         * wrapping the given collector.
         */
        override suspend fun collect(collector: FlowCollector<SizeGuideDefaults>) {
            // Use the ProductGroupCollector as the FlowCollector for the upstream flow
            flow.collect(ProductGroupCollector(collector))
        }
    }
}
