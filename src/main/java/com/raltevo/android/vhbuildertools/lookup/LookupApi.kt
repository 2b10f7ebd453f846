package com.raltevo.android.vhbuildertools.lookup

import retrofit2.http.GET
import retrofit2.http.Query
import uk.co.ralvavio.nbrownapp.core.addresslookup.Address
import uk.co.ralvavio.nbrownapp.core.addresslookup.GenericSearchResult
import uk.co.ralvavio.nbrownapp.core.addresslookup.LoqateWrapper

/**
 * The address lookup service, on the lookup Retrofit (DI id 82); its interceptor adds the key.
 * Find lists matches for the typed text (inside a container when one is given); Retrieve returns
 * the full address of one match.
 */
interface LookupApi {
    @GET("Find/v1.10/json3.ws")
    suspend fun find(
        @Query("Text") text: String,
        @Query("Container") container: String?,
    ): LoqateWrapper<GenericSearchResult>

    @GET("Retrieve/v1.00/json3.ws")
    suspend fun retrieve(@Query("Id") id: String): LoqateWrapper<Address>
}
