/*
 * Holds the label, format, recipient and details of an address to add, with no id; the JSON keys
 * match the property names and every property is non-null.
 */
package uk.co.ralvavio.nbrownapp.account.data.addcustomeraddress

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.raltevo.android.vhbuildertools.address.AddressFormat
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails

@JsonClass(generateAdapter = true)
class AddCustomerAddressRequest(
    @Json(name = "addressLabel")
    val addressLabel: String,
    @Json(name = "addressFormat")
    val addressFormat: AddressFormat,
    @Json(name = "recipient")
    val recipient: String,
    @Json(name = "addressDetails")
    val addressDetails: AddressDetails,
)
