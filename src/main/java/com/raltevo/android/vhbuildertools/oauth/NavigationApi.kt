/*
 * Declares a Retrofit GET for navigation categories, putting brandCode into the path and attaching
 * the caller's headers; the returned Call runs only once executed or enqueued.
 */
package com.raltevo.android.vhbuildertools.oauth

import com.raltevo.android.vhbuildertools.model3.ShopCategoriesResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path

interface NavigationApi {
    @GET("navigation/{brandCode}")
    fun fetchNavigation(
        @Path("brandCode") brandCode: String,
        @HeaderMap headers: Map<String, String>
    ): Call<List<ShopCategoriesResponse>>
}
