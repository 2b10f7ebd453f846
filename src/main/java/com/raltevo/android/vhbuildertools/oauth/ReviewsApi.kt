/*
 * Retrofit interface for the reviews endpoint, resolved against the client's base URL.
 */
package com.raltevo.android.vhbuildertools.oauth

import com.bazaarvoice.bvandroidsdk.ReviewResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ReviewsApi {

    /**
     * Each parameter becomes a query parameter under the exact name shown, capitalisation
     * included. The returned Call does nothing until it is executed or enqueued.
     */
    @GET("data/reviews.json")
    fun getReviews(
        @Query("apiversion") apiversion: String,
        @Query("passkey") passkey: String,
        @Query("Filter") filter: String,
        @Query("Include") include: String,
        @Query("Stats") stats: String,
        @Query("limit") limit: Int,
        @Query("Offset") offset: Int,
        @Query("attributes") attributes: String
    ): Call<ReviewResponse>
}
