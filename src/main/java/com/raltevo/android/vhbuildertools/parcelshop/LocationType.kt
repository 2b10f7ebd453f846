package com.raltevo.android.vhbuildertools.parcelshop

/**
 * Kind of collection location (the parcel shop service's locationTypes query and a ParcelShop's
 * locationType).
 */
enum class LocationType {
    SHOP,
}
