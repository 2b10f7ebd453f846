/*
 * Captures the generic type ArrayList<PredictiveResult> as a Gson TypeToken, so a JSON list can be
 * read back with its element type intact.
 */
package uk.co.ralvavio.nbrownapp.screens.productSearch

import com.raltevo.android.vhbuildertools.search3.PredictiveResult
import com.google.gson.reflect.TypeToken
import java.util.ArrayList

class RecentSearchesLoadListType : TypeToken<ArrayList<PredictiveResult>>() {
}
