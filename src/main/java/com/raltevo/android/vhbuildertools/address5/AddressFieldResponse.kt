package com.raltevo.android.vhbuildertools.address5

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Every field is nullable with a null default, so a response missing any key still builds.
 */
data class AddressFieldResponse(
    @JsonName("county")
    val county: String? = null,
    @JsonName("countryName")
    val countryName: String? = null,
    @JsonName("countryIso")
    val countryIso: String? = null,
    @JsonName("pafCountryCode")
    val pafCountryCode: String? = null,
    @JsonName("isPAFMatched")
    val isPAFMatched: Boolean? = null
) : Serializable {

    /**
     * Like the request, the output starts with "Jdw" instead of the class name. isPAFMatched
     * prints "null" when the flag was absent.
     */
    override fun toString(): String =
        "JdwAddressFieldResponse(county=$county, countryName=$countryName, countryIso=$countryIso, pafCountryCode=$pafCountryCode, isPAFMatched=$isPAFMatched)"
}
