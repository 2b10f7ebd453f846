/*
 * Models one saved customer address as Moshi reads it: an id, a label, an AddressFormat, a
 * recipient name and the nested AddressDetails, which Moshi decodes with that class's own adapter.
 * All five fields are required and non-null.
 */
package uk.co.ralvavio.nbrownapp.account.data

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import com.raltevo.android.vhbuildertools.address.AddressFormat

@JsonClass(generateAdapter = true)
class CustomerAddressResponse(
    @Json(name = "addressId")
    val addressId: String,
    @Json(name = "addressLabel")
    val addressLabel: String,
    @Json(name = "addressFormat")
    val addressFormat: AddressFormat,
    @Json(name = "recipient")
    val recipient: String,
    @Json(name = "addressDetails")
    val addressDetails: AddressDetails
) {
    companion object
}
