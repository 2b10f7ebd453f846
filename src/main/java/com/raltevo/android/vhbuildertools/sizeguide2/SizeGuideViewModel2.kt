/*
 * Builds a reloadable state for the size guide screen from a repository query. The query flow over
 * the repository's client is wrapped so each event passes through SizeGuideStateCollector, and the
 * mapped flow is shared in the view model's scope.
 */
package com.raltevo.android.vhbuildertools.sizeguide2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.queries.QueryFlows
import com.raltevo.android.vhbuildertools.sizeguide6.GetSizeGuidesQuery
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideKeySelector
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideRepository
import com.raltevo.android.vhbuildertools.sizeguide6.SizeGuideRepositoryImpl
import com.raltevo.android.vhbuildertools.statecontainer.SizeGuideStateFlow
import com.raltevo.android.vhbuildertools.stateutils.reloadableStateIn
import uk.co.ralvavio.nbrownapp.sizeguide.feature.LoadingSizeGuidesUiState

class SizeGuideViewModel2(
    sizeGuideRepo: SizeGuideRepository
) : ViewModel() {

    val sizeGuides: SizeGuideStateFlow

    init {
        // The constructor accepts the interface but needs SizeGuideRepositoryImpl for its client;
        // any other implementation throws ClassCastException here.
        val repository = sizeGuideRepo as SizeGuideRepositoryImpl
        val sizeGuideFlow = QueryFlows.queryFlow(repository.client, GetSizeGuidesQuery(), SizeGuideKeySelector)

        // Maps each size guide result to its UI state
        val sizeGuidesFlow = object : Flow<Any?> {
            override suspend fun collect(collector: FlowCollector<Any?>) {
                sizeGuideFlow.collect(SizeGuideStateCollector(collector))
            }
        }

        // SharingStarted.Eagerly starts collecting as soon as the view model is created, and
        // LoadingSizeGuidesUiState is the value until the first event is mapped.
        sizeGuides = sizeGuidesFlow.reloadableStateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            LoadingSizeGuidesUiState
        )
    }
}
