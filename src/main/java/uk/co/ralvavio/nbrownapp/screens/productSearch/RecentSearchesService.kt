package uk.co.ralvavio.nbrownapp.screens.productSearch

import android.content.Context
import com.raltevo.android.vhbuildertools.search3.PredictiveResult

/**
 * The saved search history the search screen shows; one instance per process.
 */
class RecentSearchesService private constructor() {

    fun loadSearches(context: Context): List<PredictiveResult> = RecentSearchesStorage.loadRecentSearches(context)

    /**
     * The new search goes first; an earlier entry with the same text is dropped, so each search
     * shows once.
     */
    fun saveRecentSearch(context: Context, search: PredictiveResult) {
        val searches = RecentSearchesStorage.loadRecentSearches(context)
        searches.removeAll { it.name == search.name }
        searches.add(0, search)
        RecentSearchesStorage.saveRecentSearches(context, searches)
    }

    companion object {
        private val shared by lazy { RecentSearchesService() }

        fun getInstance(): RecentSearchesService = shared
    }
}
