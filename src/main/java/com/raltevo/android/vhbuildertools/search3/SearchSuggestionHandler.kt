package com.raltevo.android.vhbuildertools.search3

import uk.co.ralvavio.nbrownapp.screens.productSearch.ProductSearchFragment

/**
 * Callbacks of the product search screen; [id] selects the action:
 * 0 and 2 put the given text into the search view, 1 and 3 search for the clicked [PredictiveResult].
 */
class SearchSuggestionHandler(
    private val fragment: ProductSearchFragment,
    private val id: Int
) : (Any?) -> Unit {

    /**
     * The casts throw ClassCastException if value is not the type the id expects.
     */
    override fun invoke(value: Any?) {
        when (id) {
            0 -> {
                val itemList = value as String
                fragment.searchView.setQuery(itemList, false)
            }
            1 -> {
                val result = value as PredictiveResult
                fragment.submitSearch(result.name, null)
            }
            2 -> {
                val itemList = value as String
                fragment.searchView.setQuery(itemList, false)
            }
            else -> {
                val result = value as PredictiveResult
                val name = result.name
                fragment.submitSearch(name, fragment.binding.searchView.query.toString())
            }
        }
    }
}
