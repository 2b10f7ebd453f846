package com.raltevo.android.vhbuildertools.cartapi

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * TokenService is a Retrofit interface for obtaining an OAuth2 access token.
 */
interface TokenService {
    /**
     * Form-encoded POST to the base URL itself, so the full token endpoint must be given as the
     * Retrofit base URL.
     */
    @FormUrlEncoded
    @POST(".")
    fun requestToken(
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String
    ): Call<ResponseBody>
}
