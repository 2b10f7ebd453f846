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
}
