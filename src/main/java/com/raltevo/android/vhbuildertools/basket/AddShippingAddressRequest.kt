package com.raltevo.android.vhbuildertools.basket

import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable

/**
 * An object to add a shipping address [AddShippingAddressRequest].
 */
data class AddShippingAddressRequest(
    @c("houseNumber")
    val houseNumber: String? = null,
    @c("houseName")
    val houseName: String? = null,
    @c("flatNumber")
    val flatNumber: String? = null,
    @c("houseSuffix")
    val houseSuffix: String? = null,
    @c("addressLine1")
    val addressLine1: String? = null,
    @c("addressLine2")
    val addressLine2: String? = null,
    @c("addressLine3")
    val addressLine3: String? = null,
    @c("town")
    val town: String? = null,
    @c("county")
    val county: String? = null,
    @c("postcode")
    val postcode: String,
    @c("country")
    val country: String? = null,
    @c("firstName")
    val firstName: String,
    @c("addressDescription")
    val addressDescription: String? = null,
    @c("tpaIndicator")
    val tpaIndicator: Boolean,
    @c("tpaID")
    val tpaID: String?,
    @c("siteId")
    val siteId: String,
) : Serializable
