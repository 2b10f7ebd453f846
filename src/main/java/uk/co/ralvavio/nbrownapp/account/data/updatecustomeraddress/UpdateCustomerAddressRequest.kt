/*
 * Describes an address update to send, with addressId, addressLabel, addressFormat, recipient and
 * addressDetails as JSON keys of the same names; all five are required and non-null.
 */
package uk.co.ralvavio.nbrownapp.account.data.updatecustomeraddress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.raltevo.android.vhbuildertools.address.AddressFormat
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails

@JsonClass(generateAdapter = true)
class UpdateCustomerAddressRequest(
    @Json(name = "addressId") val addressId: String,
    @Json(name = "addressLabel") val addressLabel: String,
    @Json(name = "addressFormat") val addressFormat: AddressFormat,
    @Json(name = "recipient") val recipient: String,
    @Json(name = "addressDetails") val addressDetails: AddressDetails
)
