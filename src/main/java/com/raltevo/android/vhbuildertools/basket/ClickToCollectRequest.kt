/*
 * Builds the Gson request body that picks a parcel shop for collection, with a shipping address
 * object nested under the shippingAddress key.
 */
package com.raltevo.android.vhbuildertools.basket

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All five top-level fields are non-null, so a caller must supply each one, including the
 * express-collect choice as a plain boolean.
 */
data class ClickToCollectRequest(
    @field:SerializedName("siteId") val siteId: String,
    @field:SerializedName("parcelShopId") val parcelShopId: String,
    @field:SerializedName("parcelShopName") val parcelShopName: String,
    @field:SerializedName("shippingAddress") val shippingAddress: ShippingAddress,
    @field:SerializedName("expressCollectSelected") val expressCollectSelected: Boolean,
) : Serializable {

    /**
     * Only addressLine2 and postcode are required, and every other part defaults to null. Callers
     * name their arguments because addressLine2 comes after optional parameters.
     */
    data class ShippingAddress(
        @field:SerializedName("houseNumber") val houseNumber: String? = null,
        @field:SerializedName("houseName") val houseName: String? = null,
        @field:SerializedName("flatNumber") val flatNumber: String? = null,
        @field:SerializedName("houseSuffix") val houseSuffix: String? = null,
        @field:SerializedName("addressLine1") val addressLine1: String? = null,
        @field:SerializedName("addressLine2") val addressLine2: String,
        @field:SerializedName("addressLine3") val addressLine3: String? = null,
        @field:SerializedName("town") val town: String? = null,
        @field:SerializedName("county") val county: String? = null,
        @field:SerializedName("postcode") val postcode: String,
        @field:SerializedName("country") val country: String? = null,
    ) : Serializable
}
