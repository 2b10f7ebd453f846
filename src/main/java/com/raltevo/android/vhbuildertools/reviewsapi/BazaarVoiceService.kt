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
        @Query("Offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("attributes") content: String
    ): ApiReviewResponse
}
