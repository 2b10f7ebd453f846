package com.raltevo.android.vhbuildertools.compose2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.crashreporting.CrashReportingService
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import uk.co.ralvavio.nbrownapp.core.act.ActConfigRepository
import uk.co.ralvavio.nbrownapp.core.act.CoreActionMarker

class CategoriesViewModel(
    val categoryId: Int,
    actRepo: CoreActionMarker,
    private val crashReportingService: CrashReportingService,
) : ViewModel() {
    /**
     * Eager sharing starts the load when the view model is created; RefreshShopState is shown
     * until the first result arrives.
     */
    val uiState = ActFlowSource(
        upstream = (actRepo as ActConfigRepository).fetchSortedCategories()
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = RefreshShopState
    )
}
