/*
 * Moshi adapter that reads and writes CheckoutDeliveryResponse as a JSON object with one required
 * string field, and hands the string itself to an adapter obtained from Moshi.
 */
package uk.co.ralvavio.nbrownapp.network.objects.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutDeliveryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckoutDeliveryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("standardDeliveryDate")

    private val standardDeliveryDateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "standardDeliveryDate")

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutDeliveryResponse)"
    }

    override fun fromJson(reader: JsonReader): CheckoutDeliveryResponse {
        var standardDeliveryDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "standardDeliveryDate" and -1 for any other key, whose name
            // and value are then skipped; if the key appears twice, the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here. A missing key is a separate case,
                // rejected only after the object closes.
                0 -> standardDeliveryDate = standardDeliveryDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("standardDeliveryDate", "standardDeliveryDate", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutDeliveryResponse(
            standardDeliveryDate = standardDeliveryDate ?: throw Util.missingProperty("standardDeliveryDate", "standardDeliveryDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckoutDeliveryResponse?) {
        // A nullable reference has to be handled by a nullSafe wrapper; this adapter writes only
        // real objects.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("standardDeliveryDate")
        standardDeliveryDateAdapter.toJson(writer, value_.standardDeliveryDate)
        writer.endObject()
    }
}
