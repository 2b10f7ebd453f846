package com.raltevo.android.vhbuildertools.recommendations

import com.raltevo.android.vhbuildertools.http.GetRequest
import com.raltevo.android.vhbuildertools.http.QueryParam
import uk.co.ralvavio.nbrownapp.pdp.data.recommendations.GetRecommendationsResponse

interface RecommendationsApi {

    /**
     * All parameters are non-null and sent as query strings; rows is sent as its decimal text.
     */
    @GetRequest("search-recommendation-pathways-service/recommendations")
    suspend fun getRecommendations(
        @QueryParam("recommendation_type") recommendationType: String,
        @QueryParam("widget_id") widgetId: String,
        @QueryParam("_br_uid_2") bloomReachUniqueId: String,
        @QueryParam("request_id") requestId: String,
        @QueryParam("url") url: String,
        @QueryParam("item_ids") itemsIds: String,
        @QueryParam("blacklisted_product_ids") blacklistedProductIds: String,
        @QueryParam("rows") rows: Int,
    ): GetRecommendationsResponse
}
