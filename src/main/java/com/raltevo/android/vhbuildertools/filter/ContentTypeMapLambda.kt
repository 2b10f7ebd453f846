/*
 * Maps a lazy-list index to a content type by passing the filter group at that index to
 * contentType.
 */
package com.raltevo.android.vhbuildertools.filter

import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

class ContentTypeMapLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<SearchProductsResponse.FilterGroup>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
