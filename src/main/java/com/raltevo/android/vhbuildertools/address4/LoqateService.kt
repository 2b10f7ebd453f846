/*
 * Retrofit calls to the Loqate address lookup service. findAddress searches by free text, and
 * retrieveAddress fetches one address by Id. Both return the raw JSON body for the caller to
 * parse, and both send the key per call.
 */
package com.raltevo.android.vhbuildertools.address4

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface LoqateService {
    /**
     * Each argument becomes the query parameter named in its annotation.
     */
    @GET("Find/v1.10/json3.ws")
    fun findAddress(
        @Query("Text") text: String,
        @Query("Container") container: String,
        @Query("Key") key: String,
        @Query("IsMiddleware") isMiddleware: Boolean,
        @Query("Origin") origin: String,
        @Query("Countries") countries: String,
        @Query("Limit") limit: Int,
        @Query("Language") language: String
    ): Call<ResponseBody>

    @GET("Retrieve/v1.00/json3.ws")
    fun retrieveAddress(
        @Query("Id") id: String,
        @Query("Key") key: String
    ): Call<ResponseBody>
}
