package com.raltevo.android.vhbuildertools.checkout

import com.raltevo.android.vhbuildertools.digitalauth.DigitalAuthRequest
import com.raltevo.android.vhbuildertools.digitalauth.MidDetailsResponse
import com.raltevo.android.vhbuildertools.parcelshop.ParcelShopService
import com.raltevo.android.vhbuildertools.payerauth.JWTRequest
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthEnrollmentRequest
import com.raltevo.android.vhbuildertools.payerauth.PayerAuthValidationRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The checkout service, on the default Retrofit (DI id 42, built from id 43's Retrofit).
 *
 * CheckoutRepository.services is this interface: credit.ActionLambda kinds 25-29 make the
 * payer-auth calls through it (same endpoints and headers as cardapi.PaymentApi). The parcel-shop
 * lookups (the "parcelshops" endpoint) come from parcelshop.ParcelShopService.
 */
interface CheckoutApi : ParcelShopService {

    @GET("mid-details/{siteId}/{channelId}")
    fun getMidDetails(
        @Path("siteId") siteId: String,
        @Path("channelId") channelId: String,
        @HeaderMap headers: Map<String, String>
    ): Call<MidDetailsResponse>

    /** Takes only the body, without the three per-call header values. */
    @POST("digital-authorization")
    fun digitalAuth(@Body requestBody: DigitalAuthRequest): Call<ResponseBody>

    @POST("card-authentication")
    fun payerAuthEnrollment(
        @Body requestBody: PayerAuthEnrollmentRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    @POST("jwt")
    fun generateJwt(
        @Body requestBody: JWTRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>

    @POST("card-authorization")
    fun payerAuthValidation(
        @Body requestBody: PayerAuthValidationRequest,
        @Header("x-nba-use-app-headers") bffUseAppHeader: Boolean,
        @Header("accept") accept: String,
        @Header("Content-Type") contentType: String
    ): Call<ResponseBody>
}
