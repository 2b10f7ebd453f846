/*
 * Retrofit service with one suspend GET to the recommendations path. Retrofit sends each argument
 * as a named query parameter, and the converter set on the Retrofit instance parses the body into
 * GetRecommendationsResponse.
 */
package com.raltevo.android.vhbuildertools.recommendations

import retrofit2.http.GET
import retrofit2.http.Query
import uk.co.ralvavio.nbrownapp.pdp.data.recommendations.GetRecommendationsResponse

interface RecommendationsApi {

    /**
     * Every parameter is non-null, so each call sends all eight query keys; rows is the only
     * numeric one.
     */
    @GET("search-recommendation-pathways-service/recommendations")
    suspend fun getRecommendations(
        @Query("recommendation_type") recommendationType: String,
        @Query("widget_id") widgetId: String,
        @Query("_br_uid_2") bloomReachUniqueId: String,
        @Query("request_id") requestId: String,
        @Query("url") url: String,
        @Query("item_ids") itemsIds: String,
        @Query("blacklisted_product_ids") blacklistedProductIds: String,
        @Query("rows") rows: Int,
    ): GetRecommendationsResponse
}
