package com.raltevo.android.vhbuildertools.reviewsapi

import retrofit2.http.GET
import retrofit2.http.Query
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ApiReviewResponse

/**
 * The reviews service, on the reviews Retrofit (DI id 73) whose base URL comes from remote config.
 */
interface BazaarVoiceService {

    @GET("data/reviews.json")
    suspend fun getReviews(
        @Query("apiversion") version: String,
        @Query("passkey") apiToken: String,
        @Query("Filter") filterExpression: String,
        @Query("Include") product: String,
        @Query("Stats") include: String,
        // The two page arguments take the service's keys in the order ReviewsApi sends them:
        // the first is the page size (limit), the second the offset.
        @Query("limit") offset: Int,
        @Query("Offset") limit: Int,
        @Query("attributes") content: String
    ): ApiReviewResponse
}
