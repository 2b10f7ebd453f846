/*
 * Retrofit interface for the token endpoint: a single form-encoded POST to the base URL itself
 * that returns the raw response, so the caller handles the status and the body.
 */
package com.raltevo.android.vhbuildertools.anontoken

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AnonymousTokenService {

    @POST(".")
    @FormUrlEncoded
    suspend fun requestToken(
        @Field("grant_type") grantType: String,
        @Field("scope") scope: String,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
    ): Response<ResponseBody>
}
