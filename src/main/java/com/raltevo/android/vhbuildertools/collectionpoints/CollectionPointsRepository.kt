package com.raltevo.android.vhbuildertools.collectionpoints

import com.raltevo.android.vhbuildertools.network.Result2
import uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop.ParcelShop

/**
 * Source of collection points (parcel shops) near a location; parcelshop.CollectionPointsDataSource
 * implements it.
 */
interface CollectionPointsRepository {
    suspend fun findNearbyParcelShops(longitude: Double, latitude: Double): Result2<List<ParcelShop>>

    suspend fun findParcelShopsByPostcode(postcode: String): Result2<List<ParcelShop>>

    /** The parcel shops near a postcode, as the delivery step's postcode search (checkout2.searchPostcode) asks. */
    suspend fun fetchByPostcode(postcode: String): Result2<List<ParcelShop>> = findParcelShopsByPostcode(postcode)

    /** The parcel shops near a location, as the delivery step's location search (checkout2.searchLocation) asks. */
    suspend fun fetchNearby(longitude: Double, latitude: Double): Result2<List<ParcelShop>> = findNearbyParcelShops(longitude, latitude)
}
