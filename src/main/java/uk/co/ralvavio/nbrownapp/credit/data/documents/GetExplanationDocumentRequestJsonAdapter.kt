/*
 * Reads and writes GetExplanationDocumentRequest as a JSON object with one required key,
 * tradingTitle. fromJson keeps the last tradingTitle seen, skips every other key and builds the
 * request after endObject, while toJson writes just that key.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetExplanationDocumentRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetExplanationDocumentRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tradingTitle")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tradingTitle")

    public override fun fromJson(reader: JsonReader): GetExplanationDocumentRequest {
        var tradingTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once with unexpectedNull, and an absent key is
                // caught later by missingProperty, so an empty object {} throws as well.
                0 -> tradingTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tradingTitle", "tradingTitle", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetExplanationDocumentRequest(
                tradingTitle = tradingTitle ?: throw Util.missingProperty("tradingTitle",
                        "tradingTitle", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: GetExplanationDocumentRequest?) {
        if (value == null) {
            // A null request is rejected here; wrapping the adapter with nullSafe() lets nulls
            // through.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tradingTitle")
        stringAdapter.toJson(writer, value.tradingTitle)
        writer.endObject()
    }

    /**
     * 51 is the exact result length: 21 + 29 for the class name + 1.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("GetExplanationDocumentRequest").append(")")
    }
}
