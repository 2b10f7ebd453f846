/*
 * Turns repository analytics events into screen state and holds the two pieces of search UI state.
 * The query and visibility live in private MutableStateFlows that the public setters write.
 * uiState combines them with an event list recomputed from the query. It is shared eagerly in
 * viewModelScope, starting from an empty default state.
 */
package com.raltevo.android.vhbuildertools.screens

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.android.vhbuildertools.environment.EnvironmentRepository
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class DebugAnalyticsViewModel(
    debugRepo: EnvironmentRepository,
) : ViewModel() {

    private val searchQueryState = MutableStateFlow("")
    private val isShowingSearchState = MutableStateFlow(false)

    /**
     * Events whose name contains the query, ignoring case, are kept, and an empty query keeps all
     * of them. Each kept event becomes (name, time text, "key: value" lines). The list is then
     * sorted by time text descending, so "10:05:00" comes before "09:59:59".
     */
    val uiState: StateFlow<DebugAnalyticsUiState> = combine(
        searchQueryState,
        isShowingSearchState,
        searchQueryState
            // the repository's events are read again each time the query changes
            .map { query ->
                debugRepo.events.filter { (_, event) ->
                    event.name.contains(
                        other = query,
                        ignoreCase = true,
                    )
                }
            }
            .map { events ->
                events.map { (time, event) ->
                    Triple(
                        event.name,
                        TIME_FORMATTER.format(time),
                        event.params.keySet().map { key -> "$key: ${event.params.get(key)}" },
                    )
                }
            }
            .map { events -> events.sortedByDescending { it.second } },
        transform = { searchQuery, isShowingSearch, events, ->
            DebugAnalyticsUiState(
                searchQuery = searchQuery,
                isShowingSearch = isShowingSearch,
                analyticsEvents = events,
            )
        },
    ).stateIn(viewModelScope, SharingStarted.Eagerly, DebugAnalyticsUiState())

    fun showSearch() {
        isShowingSearchState.value = true
    }

    fun hideSearch() {
        isShowingSearchState.value = false
    }

    fun setSearchQuery(query: String) {
        searchQueryState.value = query
    }

    companion object {
        /**
         * Zero-padded 24-hour fields make string order match time-of-day order, which the
         * descending sort depends on.
         */
        private val TIME_FORMATTER =
            DateTimeFormatter.ofPattern("HH:mm:ss")
    }
}
