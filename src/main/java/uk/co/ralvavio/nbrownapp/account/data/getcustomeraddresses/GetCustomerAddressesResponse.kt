/*
 * Models one address entry in which the id, label, format and recipient may each be absent or null
 * in JSON, while addressDetails is required; the keys match the property names.
 */
package uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.raltevo.android.vhbuildertools.address.AddressFormat
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails

@JsonClass(generateAdapter = true)
class GetCustomerAddressesResponse(
    @Json(name = "addressId")
    val addressId: String?,
    @Json(name = "addressLabel")
    val addressLabel: String?,
    @Json(name = "addressFormat")
    val addressFormat: AddressFormat?,
    @Json(name = "recipient")
    val recipient: String?,
    @Json(name = "addressDetails")
    val addressDetails: AddressDetails,
)
