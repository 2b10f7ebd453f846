package com.raltevo.android.vhbuildertools.services

import com.raltevo.android.vhbuildertools.search.SearchServiceResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Url

/**
 * The catalogue search service; each call takes the full search URL.
 */
interface ApiService {
    @GET
    fun search(
        @Url url: String,
        @Header("Accept") accept: String,
        @HeaderMap headers: Map<String, String>,
    ): Call<SearchServiceResponse>
}
