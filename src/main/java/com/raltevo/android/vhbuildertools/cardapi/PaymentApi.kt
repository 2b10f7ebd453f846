/*
 * Retrofit endpoints for JWT requests, flex key submission, card authentication, card and digital
 * authorization, and mid-details lookup. Most take the same three headers per call.
 * authorizeDigital sends only its body, and getMidDetails takes a header map that the caller
 * builds. Only getMidDetails is converted to a typed response; the rest return a raw ResponseBody.
 */
package com.raltevo.android.vhbuildertools.cardapi

import retrofit2.Call
import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthRequest
import com.raltevo.android.vhbuildertools.digitalauth.MidDetailsResponse
import okhttp3.ResponseBody
import com.raltevo.android.vhbuildertools.payerauth.FlexKeyRequest
import com.raltevo.android.vhbuildertools.payerauth.JWTRequest
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthEnrollmentRequest
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

interface PaymentApi {
    @POST("jwt")
    fun requestJwt(
        @Body requestBody: JWTRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * card goes out as a URL query parameter, encoded by Retrofit, alongside the request body.
     */
    @POST("flexkey")
    fun submitFlexKey(
        @Query("card") card: String,
        @Body requestBody: FlexKeyRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    @POST("card-authorization")
    fun authorizeCard(
        @Body requestBody: PayerAuthValidationRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    @POST("digital-authorization")
    fun authorizeDigital(@Body requestBody: DigitalAuthRequest): Call<ResponseBody>

    @POST("card-authentication")
    fun authenticateCard(
        @Body requestBody: PayerAuthEnrollmentRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    /**
     * Retrofit URL-encodes both path segments and turns every map entry into a request header; it
     * rejects a null map, null keys or null values.
     */
    @GET("mid-details/{siteId}/{channelId}")
    fun getMidDetails(
        @Path("siteId") siteId: String,
        @Path("channelId") channelId: String,
        @HeaderMap header: Map<String, String>
    ): Call<MidDetailsResponse>
}
