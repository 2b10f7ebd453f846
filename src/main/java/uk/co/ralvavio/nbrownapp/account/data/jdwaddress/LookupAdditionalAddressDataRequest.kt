/*
 * Carries the address parts of a lookup request; flatNumber travels under the JSON key flatId, and
 * postCode is the only part without a null default.
 */
package uk.co.ralvavio.nbrownapp.account.data.jdwaddress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LookupAdditionalAddressDataRequest(
    @Json(name = "flatId") val flatNumber: String? = null,
    @Json(name = "houseNumber") val houseNumber: String? = null,
    @Json(name = "houseName") val houseName: String? = null,
    @Json(name = "postCode") val postCode: String
) {
    companion object
}
