package com.raltevo.android.vhbuildertools.parcelshop

import com.raltevo.android.vhbuildertools.coroutinebridge.ApiResponse
import com.raltevo.android.vhbuildertools.http.GetRequest
import com.raltevo.android.vhbuildertools.http.Header
import com.raltevo.android.vhbuildertools.http.QueryParam
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop

/**
 * Both lookups call the same "parcelshops" endpoint. They differ only in the query: one sends
 * coordinates, the other sends a country code and postcode.
 */
interface ParcelShopService {
    /**
     * Longitude and latitude are passed as strings, so the caller decides how the numbers are
     * written.
     */
    @GetRequest("parcelshops")
    suspend fun getParcelShopsByLocation(
        @QueryParam("services") services: String,
        @QueryParam("locationTypes") locationTypes: LocationType,
        @QueryParam("maxResult") maxResult: Int,
        @QueryParam("longitude") longitude: String,
        @QueryParam("latitude") latitude: String,
        @Header("apikey") apiKey: String,
    ): ApiResponse<List<ParcelShop>>

    @GetRequest("parcelshops")
    suspend fun getParcelShopsByPostcode(
        @QueryParam("services") services: String,
        @QueryParam("locationTypes") locationTypes: LocationType,
        @QueryParam("maxResult") maxResult: Int,
        @QueryParam("countryCode") countryCode: String,
        @QueryParam("postcode") postcode: String,
        @Header("apikey") apiKey: String,
    ): ApiResponse<List<ParcelShop>>
}
