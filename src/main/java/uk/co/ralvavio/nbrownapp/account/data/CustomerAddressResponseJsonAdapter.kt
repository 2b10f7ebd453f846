/*
 * Converts between JSON objects and CustomerAddressResponse values with Moshi's streaming reader
 * and writer. An options table maps the five accepted keys to indices, and fromJson dispatches on
 * those indices to three delegate adapters that are built once from the Moshi instance. Every
 * field is required: an explicit JSON null fails as soon as it is read, and a key that never
 * appears fails after the object closes. toJson writes the same five keys back in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.account.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.raltevo.android.vhbuildertools.address.AddressFormat

class CustomerAddressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CustomerAddressResponse>() {

    /**
     * The index order here must match the when branches in fromJson: selectName returns 0 for
     * addressId through 4 for addressDetails, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressId", "addressLabel", "addressFormat", "recipient",
        "addressDetails",
    )

    /**
     * One String adapter serves addressId, addressLabel and recipient.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "addressId")

    private val addressFormatAdapter: JsonAdapter<AddressFormat> =
        moshi.adapter(AddressFormat::class.java, emptySet(), "addressFormat")

    private val addressDetailsAdapter: JsonAdapter<AddressDetails> =
        moshi.adapter(AddressDetails::class.java, emptySet(), "addressDetails")

    override fun fromJson(reader: JsonReader): CustomerAddressResponse {
        // Locals start null, so after the loop a null means the key was never seen; a duplicate
        // key overwrites the earlier value.
        var addressId: String? = null
        var addressLabel: String? = null
        var addressFormat: AddressFormat? = null
        var recipient: String? = null
        var addressDetails: AddressDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null value is rejected here by
                // Util.unexpectedNull, which names the field.
                0 -> addressId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressId", "addressId", reader)
                1 -> addressLabel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLabel", "addressLabel", reader)
                2 -> addressFormat = addressFormatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressFormat", "addressFormat", reader)
                3 -> recipient = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recipient", "recipient", reader)
                4 -> addressDetails = addressDetailsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("addressDetails", "addressDetails", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required keys are checked in this order, so the first absent one is reported; an object
        // holding only addressLabel fails on addressId.
        if (addressId == null) {
            throw Util.missingProperty("addressId", "addressId", reader)
        }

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

        return CustomerAddressResponse(addressId, addressLabel, addressFormat, recipient, addressDetails)
    }

    override fun toJson(
        writer: JsonWriter,
        value: CustomerAddressResponse?,
    ) {
        if (value == null) {
            // A null value fails at once instead of being written as JSON null; callers that need
            // that must wrap the adapter with nullSafe().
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
     * The capacity of 45 is the exact length: 21 prefix characters, 23 for the type name and one
     * closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CustomerAddressResponse").append(')')
    }
}
