/*
 * Converts an address update request to and from a JSON object with five required keys. fromJson
 * reads keys in any order into nullable locals and rejects an explicit JSON null as soon as it is
 * read. After the object closes, it rejects any key that never appeared, so the constructor only
 * ever sees non-null values. toJson writes the five keys in the order listed in options and hands
 * addressFormat and addressDetails to adapters taken from the same Moshi instance.
 */
package uk.co.ralvavio.nbrownapp.account.data.updatecustomeraddress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.raltevo.android.vhbuildertools.address.AddressFormat
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails

class UpdateCustomerAddressRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateCustomerAddressRequest?>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressId",
        "addressLabel",
        "addressFormat",
        "recipient",
        "addressDetails"
    )
    /**
     * Shared by addressId, addressLabel and recipient, the three string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addressId")
    /**
     * AddressFormat and AddressDetails are encoded by whatever adapters the given Moshi holds for
     * them.
     */
    private val addressFormatAdapter: JsonAdapter<AddressFormat> = moshi.adapter(AddressFormat::class.java, emptySet(), "addressFormat")
    private val addressDetailsAdapter: JsonAdapter<AddressDetails> = moshi.adapter(AddressDetails::class.java, emptySet(), "addressDetails")

    override fun fromJson(reader: JsonReader): UpdateCustomerAddressRequest? {
        reader.beginObject()
        var addressId: String? = null
        var addressLabel: String? = null
        var addressFormat: AddressFormat? = null
        var recipient: String? = null
        var addressDetails: AddressDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // unexpectedNull covers a key present with a null value; each of the five branches
                // checks its own key this way.
                0 -> {
                    addressId = stringAdapter.fromJson(reader)
                    if (addressId == null) throw Util.unexpectedNull("addressId", "addressId", reader)
                }
                1 -> {
                    addressLabel = stringAdapter.fromJson(reader)
                    if (addressLabel == null) throw Util.unexpectedNull("addressLabel", "addressLabel", reader)
                }
                2 -> {
                    addressFormat = addressFormatAdapter.fromJson(reader)
                    if (addressFormat == null) throw Util.unexpectedNull("addressFormat", "addressFormat", reader)
                }
                3 -> {
                    recipient = stringAdapter.fromJson(reader)
                    if (recipient == null) throw Util.unexpectedNull("recipient", "recipient", reader)
                }
                4 -> {
                    addressDetails = addressDetailsAdapter.fromJson(reader)
                    if (addressDetails == null) throw Util.unexpectedNull("addressDetails", "addressDetails", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked in constructor order, so with both addressId and recipient absent the error
        // names addressId.
        if (addressId == null) throw Util.missingProperty("addressId", "addressId", reader)
        if (addressLabel == null) throw Util.missingProperty("addressLabel", "addressLabel", reader)
        if (addressFormat == null) throw Util.missingProperty("addressFormat", "addressFormat", reader)
        if (recipient == null) throw Util.missingProperty("recipient", "recipient", reader)
        if (addressDetails == null) throw Util.missingProperty("addressDetails", "addressDetails", reader)
        // Each local is smart-cast to non-null by the checks above, so the plain constructor is
        // called with no defaults mask.
        return UpdateCustomerAddressRequest(
                addressId,
            addressLabel,
            addressFormat,
            recipient,
            addressDetails
        )
    }

    /**
     * Null is refused; the values go out in one fixed key order, while fromJson accepts the keys
     * in any order.
     */
    override fun toJson(writer: JsonWriter, value: UpdateCustomerAddressRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressId")
        stringAdapter.toJson(writer, value.addressId)
        writer.name("addressLabel")
        stringAdapter.toJson(writer, value.addressLabel)
        writer.name("addressFormat")
        addressFormatAdapter.toJson(writer, value.addressFormat)
        writer.name("recipient")
        stringAdapter.toJson(writer, value.recipient)
        writer.name("addressDetails")
        addressDetailsAdapter.toJson(writer, value.addressDetails)
        writer.endObject()
    }

    /**
     * The capacity 50 is the exact length of the text built here.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("UpdateCustomerAddressRequest")
        append(')')
    }
}
