/*
 * Holds what an address lookup returns; all five fields are nullable and none has a default, so
 * the constructor takes every one explicitly.
 */
package uk.co.ralvavio.nbrownapp.account.data.jdwaddress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LookupAdditionalAddressDataResponse(
    @Json(name = "county") val county: String?,
    @Json(name = "countryName") val countryName: String?,
    @Json(name = "countryIso") val countryIso: String?,
    @Json(name = "pafCountryCode") val pafCountryCode: String?,
    @Json(name = "isPAFMatched") val isPAFMatched: Boolean?
) {
    companion object
}
