/*
 * Postal address of a logged-in account: addressLine1, town and postcode are required, and every
 * other part defaults to null.
 */
package com.raltevo.android.vhbuildertools.account

class PostalAddress (
    val subBuildingName: String? = null,
    val buildingName: String? = null,
    val buildingNumber: String? = null,
    val addressLine1: String,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val town: String,
    val county: String? = null,
    val postcode: String,
    val country: String? = null,
)
