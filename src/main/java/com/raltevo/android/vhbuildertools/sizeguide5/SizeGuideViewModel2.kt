/*
 * Holds the size guide screen state for one SKU, with arguments taken from the saved state handle.
 * A product query runs through the repository's client, and its result is mapped to a size guide
 * response and then, by SizeGuideViewModelFlow, to a SizeGuideState. The resulting StateFlow
 * starts as SizeGuideLoading and collects eagerly in viewModelScope from construction until the
 * view model is cleared.
 */
package com.raltevo.android.vhbuildertools.sizeguide5

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.stateIn
import com.raltevo.android.vhbuildertools.legacysizeguide.LoadingDestination
import com.raltevo.android.vhbuildertools.queries.QueryFlows
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuideForProductQuery
import com.raltevo.android.vhbuildertools.sizeguide6.LocalSizeGuide
import com.raltevo.android.vhbuildertools.sizeguide6.RemoteSizeGuide
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideRepository
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideRepositoryImpl
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

class SizeGuideViewModel2(
    savedStateHandle: SavedStateHandle,
    sizeGuideRepo: SizeGuideRepository,
) : androidx.lifecycle.ViewModel() {
    val args: SkuSizeData = LoadingDestination.argsFrom(savedStateHandle)
    val sku: Sku = args.sku
    /**
     * Declared after args and sku because the query and the collector read them; if this block
     * moved above them, they would still be null here.
     */
    val uiState = run {
        // The cast reaches the implementation's client; any other SizeGuideRepository
        // implementation throws ClassCastException.
        val repository = sizeGuideRepo as SizeGuideRepositoryImpl
        val query = GetSizeGuideForProductQuery(sku)
        // A single guide is shown from the server; guide groups are shown in the app.
        val mapper = { data: GetSizeGuideForProductQuery.Data ->
            when (val guide = data.productDetails.sizeGuide) {
                is GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuide ->
                    RemoteSizeGuide(RemoteSizeGuide.Product(guide.id, guide.name, guide.brand))
                is GetSizeGuideForProductQuery.Data.ProductDetails2.SizeGuides -> LocalSizeGuide
                else -> null
            }
        }
        // A guide that is neither type maps to null, which the collector turns into
        // SizeGuideEmpty.
        val sizeGuideFlow = QueryFlows.queryFlow(repository.client, query, mapper)
        SizeGuideViewModelFlow(sizeGuideFlow, this).stateIn(
            this.viewModelScope,
            kotlinx.coroutines.flow.SharingStarted.Eagerly,
            SizeGuideLoading,
        )
    }
}
