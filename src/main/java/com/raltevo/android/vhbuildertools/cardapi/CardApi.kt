/*
 * Retrofit endpoints for reading a card, replacing one addressed by token, and looking up details
 * by bin. Each returns an unexecuted Call and takes the same three headers per call. Card reads
 * and updates yield a raw ResponseBody, while the bin lookup is converted to CheckoutResponse.
 */
package com.raltevo.android.vhbuildertools.cardapi

import com.raltevo.android.vhbuildertools.checkout3.CheckoutResponse
import retrofit2.Call
import com.raltevo.android.vhbuildertools.paymentcard.AddEditCardRequest
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.PUT

interface CardApi {
    @GET("card")
    fun getCard(
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    @PUT("card/{token}")
    fun updateCard(
        @Path("token") token: String,
        @Body requestBody: AddEditCardRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * The Long is written in decimal, so leading zeros are lost: the digits 0412 reach the path as
     * bin/412.
     */
    @GET("bin/{bin}")
    fun getBinDetails(
        @Path("bin") bin: Long,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<CheckoutResponse>
}
