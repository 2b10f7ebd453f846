/*
 * Holds the fields returned by an address lookup, read by Gson under the SerializedName keys;
 * every field is nullable, so a reply that lacks a key leaves that property null.
 */
package com.raltevo.android.vhbuildertools.address5

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressFieldResponse(
    @SerializedName("county")
    val county: String? = null,
    @SerializedName("countryName")
    val countryName: String? = null,
    @SerializedName("countryIso")
    val countryIso: String? = null,
    @SerializedName("pafCountryCode")
    val pafCountryCode: String? = null,
    @SerializedName("isPAFMatched")
    val isPAFMatched: Boolean? = null
) : Serializable {

    /**
     * Prints all five fields under the label JdwAddressFieldResponse instead of the class name.
     */
    override fun toString(): String =
        "JdwAddressFieldResponse(county=$county, countryName=$countryName, countryIso=$countryIso, pafCountryCode=$pafCountryCode, isPAFMatched=$isPAFMatched)"
}
