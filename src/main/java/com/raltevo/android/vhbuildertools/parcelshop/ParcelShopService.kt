/*
 * Retrofit declarations for the two GET "parcelshops" lookups used by CollectionPointsDataSource,
 * one by longitude and latitude and one by country code and postcode. Both send the same services,
 * locationTypes and maxResult query parameters, pass the key in an apikey header, and return the
 * raw Response so callers can check the status and the error body.
 */
package com.raltevo.android.vhbuildertools.parcelshop

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop

interface ParcelShopService {
    @GET("parcelshops")
    suspend fun getParcelShopsByLocation(
        @Query("services") services: String,
        @Query("locationTypes") locationTypes: LocationType,
        @Query("maxResult") maxResult: Int,
        @Query("longitude") longitude: String,
        @Query("latitude") latitude: String,
        @Header("apikey") apiKey: String,
    ): Response<List<ParcelShop>>

    @GET("parcelshops")
    suspend fun getParcelShopsByPostcode(
        @Query("services") services: String,
        @Query("locationTypes") locationTypes: LocationType,
        @Query("maxResult") maxResult: Int,
        @Query("countryCode") countryCode: String,
        @Query("postcode") postcode: String,
        @Header("apikey") apiKey: String,
    ): Response<List<ParcelShop>>
}
