package com.raltevo.android.vhbuildertools.sizeguide5

import androidx.lifecycle.viewModelScope
import androidx.lifecycle.SavedStateHandle
import com.raltevo.android.vhbuildertools.legacysizeguide.LoadingDestination
import com.raltevo.android.vhbuildertools.mappers.ResponseMapperLambda
import com.raltevo.android.vhbuildertools.queries.QueryFlows
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuideForProductQuery
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideRepository
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideRepositoryImpl
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

/**
 * Loads the size guide for the SKU held in saved navigation arguments.
 */
class SizeGuideViewModel2(
    savedStateHandle: SavedStateHandle,
    sizeGuideRepo: SizeGuideRepository,
) : androidx.lifecycle.ViewModel() {
    val args: SkuSizeData = LoadingDestination.argsFrom(savedStateHandle)
    val sku: Sku = args.sku
    /**
     * Query results are mapped to states and shared in the view model scope, starting as loading.
     */
    val uiState = run {
        val repository = sizeGuideRepo as SizeGuideRepositoryImpl
        val query = GetSizeGuideForProductQuery(sku)
        val mapper = ResponseMapperLambda(6)
        val sizeGuideFlow = QueryFlows.queryFlow(repository.client, query, mapper)
        com.raltevo.android.vhbuildertools.us.b.x(
            SizeGuideViewModelFlow(sizeGuideFlow, this),
            this.viewModelScope,
            com.raltevo.android.vhbuildertools.pz.h2.c,
            SizeGuideLoading,
        )
    }
}
