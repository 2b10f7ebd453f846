package com.raltevo.android.vhbuildertools.api

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The predictive (suggest) search service; the whole request URL, query included, is built by
 * the caller from the "predictiveSearchConfig" remote config value.
 */
interface PredictiveSearchService {

    @GET
    fun search(@Url url: String): Call<PredictiveSearchResponse>
}

/**
 * The suggest answer: the suggested items under data.items, each with the text to show.
 */
class PredictiveSearchResponse(val data: Data? = null) {
    class Data(val items: List<Item>? = null)

    class Item(val name: String)
}
