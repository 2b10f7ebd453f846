/*
 * Decodes and encodes GetCustomerAddressesResponse with Moshi, using the same five keys as the
 * CustomerAddressResponse adapter but much looser rules. Only addressDetails must be present and
 * non-null, while the other four accept a missing key or a JSON null and end up null. Unknown keys
 * are skipped, and toJson writes all five keys in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.account.data.getcustomeraddresses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.raltevo.android.vhbuildertools.address.AddressFormat
import uk.co.ralvavio.nbrownapp.account.data.AddressDetails

class GetCustomerAddressesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetCustomerAddressesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "addressId", "addressLabel", "addressFormat", "recipient",
        "addressDetails",
    )

    /**
     * The adapter is typed as a nullable String so that it can both return and accept null for the
     * four optional fields.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addressId")

    private val addressFormatAdapter: JsonAdapter<AddressFormat?> =
        moshi.adapter(AddressFormat::class.java, emptySet(), "addressFormat")

    private val addressDetailsAdapter: JsonAdapter<AddressDetails> =
        moshi.adapter(AddressDetails::class.java, emptySet(), "addressDetails")

    override fun fromJson(reader: JsonReader): GetCustomerAddressesResponse {
        var addressId: String? = null
        var addressLabel: String? = null
        var addressFormat: AddressFormat? = null
        var recipient: String? = null
        var addressDetails: AddressDetails? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here: an explicit null and an absent key both leave the
                // field null, so a body holding only addressDetails yields four nulls.
                0 -> addressId = stringAdapter.fromJson(reader)
                1 -> addressLabel = stringAdapter.fromJson(reader)
                2 -> addressFormat = addressFormatAdapter.fromJson(reader)
                3 -> recipient = stringAdapter.fromJson(reader)
                // addressDetails alone takes the strict path: an explicit null throws here, and an
                // absent key throws after the loop.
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

        if (addressDetails == null) {
            throw Util.missingProperty("addressDetails", "addressDetails", reader)
        }

        return GetCustomerAddressesResponse(addressId, addressLabel, addressFormat, recipient, addressDetails)
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetCustomerAddressesResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addressId")
        // Null optional fields are passed to the nullable adapters as null rather than skipped by
        // this code.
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
     * The capacity of 50 is the exact result length: 21 prefix characters, 28 for the type name
     * and one parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("GetCustomerAddressesResponse").append(')')
    }
}
