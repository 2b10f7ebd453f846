/*
 * Declares a suspending Retrofit GET to search-service/, sending every argument as a query
 * parameter.
 */
package com.raltevo.android.vhbuildertools.productsearch2

import retrofit2.http.GET
import retrofit2.http.Query
import uk.co.ralvavio.nbrownapp.plp.data.search.SearchProductsResponse

interface SearchApi {
    /**
     * As a suspend function it returns the parsed body directly and throws on non-2xx responses.
     */
    @GET("search-service/")
    suspend fun searchProducts(
        @Query("currentRelativeUrl") currentRelativeUrl: String,
        @Query("bloomreachPixelId") bloomreachPixelId: String,
        @Query("currentFullUrl") currentFullUrl: String,
        @Query("prefix") prefix: String,
        @Query("baseSite") baseSite: String,
        @Query("selectedProductsPerPage") selectedProductsPerPage: Int,
    ): SearchProductsResponse
}
