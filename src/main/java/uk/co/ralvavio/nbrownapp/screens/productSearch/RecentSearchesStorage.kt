package uk.co.ralvavio.nbrownapp.screens.productSearch

import android.content.Context
import com.raltevo.android.vhbuildertools.deeplink.GsonProvider
import com.raltevo.android.vhbuildertools.search3.PredictiveResult
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper

/**
 * Keeps the recent searches as one JSON list in the app's preferences, newest first.
 */
object RecentSearchesStorage {
    private const val FILE_NAME = "recent_searches"
    private const val KEY = "recent_searches"

    fun loadRecentSearches(context: Context): ArrayList<PredictiveResult> {
        val json = SharedPreferencesHelper.getString(context, FILE_NAME, KEY, null) ?: return ArrayList()
        return GsonProvider.getGson().fromJson<ArrayList<PredictiveResult>>(json, RecentSearchesLoadListType().type) ?: ArrayList()
    }

    fun saveRecentSearches(context: Context, searches: ArrayList<PredictiveResult>) {
        SharedPreferencesHelper.putString(context, FILE_NAME, KEY, GsonProvider.getGson().toJson(searches))
    }
}
