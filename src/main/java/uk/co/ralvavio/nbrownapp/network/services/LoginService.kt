/*
 * Retrofit POST calls to full URLs supplied by the caller, returning the raw response body
 * unparsed.
 */
package uk.co.ralvavio.nbrownapp.network.services

import androidx.annotation.Keep
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginService {
    /**
     * Content-Type is passed per call, so it must match how contentData was encoded.
     */
    @Keep
    @POST
    suspend fun loginUserKeycloak(
        @Url url: String,
        @Header("Content-Type") type: String,
        @Body contentData: RequestBody
    ): Response<ResponseBody>

    /**
     * Posts with no request body; the call is defined only by its URL.
     */
    @Keep
    @POST
    suspend fun processUserKeycloak(
        @Url url: String
    ): Response<ResponseBody>
}
