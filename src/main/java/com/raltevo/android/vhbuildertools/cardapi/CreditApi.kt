/*
 * Credit endpoints: payViaCredit posts only a body, with no per-call headers, and is converted to
 * CheckoutResponse. getCreditDetails sends the three shared headers and returns a raw ResponseBody
 * to parse.
 */
package com.raltevo.android.vhbuildertools.cardapi

import retrofit2.Call
import com.raltevo.android.vhbuildertools.credit3.PayViaCreditRequest
import com.raltevo.android.vhbuildertools.checkout3.CheckoutResponse
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface CreditApi {
    @POST("pay-via-credit")
    fun payViaCredit(@Body requestBody: PayViaCreditRequest): Call<CheckoutResponse>

    @GET("credit-details")
    fun getCreditDetails(
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>
}
