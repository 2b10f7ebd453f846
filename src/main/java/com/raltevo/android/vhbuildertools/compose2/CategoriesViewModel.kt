/*
 * Exposes the categories screen state as a StateFlow that starts loading when the view model is
 * created and reloads on each retry(). The counter drives flatMapLatest, whose inner flow emits
 * the loading state and then the states ActFlowSource adapts from the repository's sorted
 * categories.
 */
package com.raltevo.android.vhbuildertools.compose2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import uk.co.ralvavio.nbrownapp.core.act.ActConfigRepository
import uk.co.ralvavio.nbrownapp.core.act.CoreActionMarker

class CategoriesViewModel(
    val categoryId: Int,
    actRepo: CoreActionMarker,
    private val crashReportingService: CrashReportingService,
) : ViewModel() {
    /** Counts retry() calls; each new value loads the categories again. */
    private val loadRequests = MutableStateFlow(0)

    /**
     * flatMapLatest cancels an unfinished load whenever the counter changes, so a retry() during a
     * fetch, moving the counter from 0 to 1, drops the old fetch.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val uiState = loadRequests.flatMapLatest {
        flow<ShopUiState> {
            emit(RefreshShopState)
            emitAll(ActFlowSource(upstream = (actRepo as ActConfigRepository).fetchSortedCategories()))
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = RefreshShopState
    )

    /** Loads the categories again, showing the loading state meanwhile (the error banner's retry). */
    fun retry() {
        loadRequests.value++
    }
}
