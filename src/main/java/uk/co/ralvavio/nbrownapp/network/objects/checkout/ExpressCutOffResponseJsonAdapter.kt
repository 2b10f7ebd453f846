/*
 * Moshi adapter for ExpressCutOffResponse with one optional string field; unlike the delivery-date
 * adapter, it never fails on a missing or null value.
 */
package uk.co.ralvavio.nbrownapp.network.objects.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExpressCutOffResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExpressCutOffResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("expressDeliveryText")

    private val expressDeliveryTextAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "expressDeliveryText")

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExpressCutOffResponse)"
    }

    override fun fromJson(reader: JsonReader): ExpressCutOffResponse {
        var expressDeliveryText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is stored as it is, and if the key never appears the variable stays
                // null, so both cases give an object with null text.
                0 -> expressDeliveryText = expressDeliveryTextAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is skipped together with its value so the reader stays lined
                    // up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExpressCutOffResponse(
            expressDeliveryText = expressDeliveryText
        )
    }

    override fun toJson(writer: JsonWriter, value_: ExpressCutOffResponse?) {
        // A null object is still refused even though its field is nullable, so callers that need
        // it must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("expressDeliveryText")
        expressDeliveryTextAdapter.toJson(writer, value_.expressDeliveryText)
        writer.endObject()
    }
}
