/*
 * Retrofit GET of a caller-supplied URL, returning the raw body.
 */
package com.raltevo.android.vhbuildertools.credit5

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface UrlFetcher {
    @GET
    suspend fun fetch(@Url url: String): ResponseBody
}
