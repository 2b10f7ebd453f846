package com.raltevo.android.vhbuildertools.basket

import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable

/**
 * Every top-level field is required and non-null, including expressCollectSelected, which must be
 * passed explicitly.
 */
data class ClickToCollectRequest(
    @field:c("siteId") val siteId: String,
    @field:c("parcelShopId") val parcelShopId: String,
    @field:c("parcelShopName") val parcelShopName: String,
    @field:c("shippingAddress") val shippingAddress: ShippingAddress,
    @field:c("expressCollectSelected") val expressCollectSelected: Boolean,
) : Serializable {

    /**
     * addressLine2 and postcode have no default and are non-null, so every caller must supply
     * them. All other parts default to null.
     */
    data class ShippingAddress(
        @field:c("houseNumber") val houseNumber: String? = null,
        @field:c("houseName") val houseName: String? = null,
        @field:c("flatNumber") val flatNumber: String? = null,
        @field:c("houseSuffix") val houseSuffix: String? = null,
        @field:c("addressLine1") val addressLine1: String? = null,
        @field:c("addressLine2") val addressLine2: String,
        @field:c("addressLine3") val addressLine3: String? = null,
        @field:c("town") val town: String? = null,
        @field:c("county") val county: String? = null,
        @field:c("postcode") val postcode: String,
        @field:c("country") val country: String? = null,
    ) : Serializable
}
