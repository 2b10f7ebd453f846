package com.raltevo.android.vhbuildertools.search3

import com.raltevo.android.vhbuildertools.analytics.FirebaseAnalyticsEventData
import com.raltevo.android.vhbuildertools.lifecycle.k
import com.raltevo.android.vhbuildertools.lifecycle.v
import uk.co.ralvavio.nbrownapp.helpers.analytics.FirebaseEventTracker

class SearchViewModel : v() {
    // State
    val isLoading = k(false)
    val isSearchEnabled = k(true)
    val isSearchActive = k(false)
    val searchQuery = k("")

    companion object {
        // Logs a product event named "search" with the term and interaction, and needs no view
        // model instance.
        fun logSearch(searchTerm: String, interaction: String) {
            val eventData = FirebaseAnalyticsEventData(
                "search",
                interactionName = interaction,
                searchTerm = searchTerm
            )
            FirebaseEventTracker.Companion.instance.logProductEvent(eventData)
        }
    }
}
