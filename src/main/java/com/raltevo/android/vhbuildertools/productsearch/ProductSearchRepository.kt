package com.raltevo.android.vhbuildertools.productsearch

import com.raltevo.android.vhbuildertools.productsearch2.SearchUrl
import com.raltevo.android.vhbuildertools.network.Result2
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

/**
 * Searches the product catalogue: by a built search URL, by a category path, by a URL path, or
 * by a free-text term.
 */
interface ProductSearchRepository {
    suspend fun searchProducts(searchUrl: SearchUrl): Result2<SearchProductsResponse>

    suspend fun searchForPath(searchUrl: SearchUrl): Result2<SearchProductsResponse>

    suspend fun searchByUrlPath(searchUrl: SearchUrl): Result2<SearchProductsResponse>

    suspend fun searchByText(text: String): Result2<SearchProductsResponse>
}
