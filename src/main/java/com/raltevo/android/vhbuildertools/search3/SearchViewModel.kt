/*
 * Holds the search screen's LiveData state with its starting values, plus a static helper that
 * sends a search analytics event.
 */
package com.raltevo.android.vhbuildertools.search3

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import androidx.lifecycle.MutableLiveData
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.apifeedback.SnackbarMessage
import androidx.lifecycle.ViewModel
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

class SearchViewModel : ViewModel() {
    // State
    @JvmField val isLoading = MutableLiveData(false)
    @JvmField val isSearchEnabled = MutableLiveData(true)
    @JvmField val isSearchActive = MutableLiveData(false)
    val searchQuery = MutableLiveData("")
    /**
     * Starts with no value, so observers see no snackbar until a message is posted.
     */
    val snackbarEvent = MutableLiveData<Event<SnackbarMessage>>()

    companion object {
        // Callable without a view model instance; the event is named "search" and carries the term
        // and the interaction.
        fun logSearch(searchTerm: String, interaction: String) {
            val eventData = FirebaseAnalyticsEventData(
                "search",
                interaction = interaction,
                searchTerm = searchTerm
            )
            FirebaseEventTracker.getInstance().logProductEvent(eventData)
        }
    }
}
