package com.raltevo.android.vhbuildertools.filter

import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

/**
 * Content-type lookup for filter groups; every index reports null, so all groups share one type.
 */
class ItemGetterLambda(
    private val items: List<SearchProductsResponse.FilterGroup>
) : Function1<Int, Any?> {
    // Looks the item up but reports no content type
    override fun invoke(index: Int): Any? {
        // The lookup still throws for an index outside the list, even though the result is
        // discarded.
        items[index]
        return null
    }
}
