/*
 * Reads and writes AddCustomerAddressRequest as a JSON object with Moshi's streaming API. It
 * follows the same flow as the response adapter but has no addressId: four keys map to indices 0
 * to 3 through the options table, each value is decoded by one of three delegate adapters, and all
 * four fields are required. Unknown keys are skipped, and toJson emits the keys in the same fixed
 * order.
 */
package uk.co.ralvavio.nbrownapp.account.data.addcustomeraddress

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.raltevo.android.vhbuildertools.address.AddressFormat
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails

class AddCustomerAddressRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<AddCustomerAddressRequest>() {

    /**
     * selectName returns each key's position here, 0 for addressLabel through 3 for
     * addressDetails, and these positions must match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressLabel", "addressFormat", "recipient", "addressDetails",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addressLabel")

    private val addressFormatAdapter: JsonAdapter<AddressFormat> =
        moshi.adapter(AddressFormat::class.java, emptySet(), "addressFormat")

    private val addressDetailsAdapter: JsonAdapter<AddressDetails> =
        moshi.adapter(AddressDetails::class.java, emptySet(), "addressDetails")

    override fun fromJson(reader: JsonReader): AddCustomerAddressRequest {
        // Locals stay null until their key is read; a repeated key keeps its last value.
        var addressLabel: String? = null
        var addressFormat: AddressFormat? = null
        var recipient: String? = null
        var addressDetails: AddressDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value fails here through
                // Util.unexpectedNull, which names the field.
                0 -> addressLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLabel", "addressLabel", reader)
                1 -> addressFormat = addressFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressFormat", "addressFormat", reader)
                2 -> recipient = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipient", "recipient", reader)
                3 -> addressDetails = addressDetailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("addressDetails", "addressDetails", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys are reported one at a time in this order, so a body missing both recipient
        // and addressDetails reports recipient first.
        if (addressLabel == null) {
            throw Util.missingProperty("addressLabel", "addressLabel", reader)
        }

        if (addressFormat == null) {
            throw Util.missingProperty("addressFormat", "addressFormat", reader)
        }

        if (recipient == null) {
            throw Util.missingProperty("recipient", "recipient", reader)
        }

        if (addressDetails == null) {
            throw Util.missingProperty("addressDetails", "addressDetails", reader)
        }

        return AddCustomerAddressRequest(addressLabel, addressFormat, recipient, addressDetails)
    }

    override fun toJson(writer: JsonWriter, value: AddCustomerAddressRequest?) {
        // Null input is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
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
     * The capacity of 47 equals the result's length: 21 prefix characters, 25 for the type name
     * and one parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AddCustomerAddressRequest").append(')')
    }
}
