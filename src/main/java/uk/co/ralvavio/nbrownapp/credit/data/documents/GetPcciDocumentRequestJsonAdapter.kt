/*
 * Converts GetPcciDocumentRequest to and from a JSON object with two required keys, tradingTitle
 * and credit. The nested credit object goes to the CreditDetails adapter that Moshi resolves once,
 * at construction. fromJson checks both fields only after endObject, and toJson writes them in the
 * same order.
 */
package uk.co.ralvavio.nbrownapp.credit.data.documents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GetPcciDocumentRequestJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetPcciDocumentRequest>() {
    /**
     * Indices 0 and 1 in fromJson follow this order, and the JSON key is credit even though the
     * property is creditDetails.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tradingTitle", "credit")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tradingTitle")

    private val creditDetailsAdapter: JsonAdapter<CreditDetails> =
            moshi.adapter(CreditDetails::class.java, emptySet(), "creditDetails")

    public override fun fromJson(reader: JsonReader): GetPcciDocumentRequest {
        var tradingTitle: String? = null
        var creditDetails: CreditDetails? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tradingTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tradingTitle", "tradingTitle", reader)
                // The error names both the property, creditDetails, and the JSON key, credit, so a
                // null credit value can be traced from either side.
                1 -> creditDetails = creditDetailsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("creditDetails", "credit", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key is absent, missingProperty throws here, for example for an object holding
        // only tradingTitle.
        return GetPcciDocumentRequest(
                tradingTitle = tradingTitle ?: throw Util.missingProperty("tradingTitle",
                        "tradingTitle", reader),
                creditDetails = creditDetails ?: throw Util.missingProperty("creditDetails",
                        "credit", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: GetPcciDocumentRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tradingTitle")
        stringAdapter.toJson(writer, value.tradingTitle)
        writer.name("credit")
        creditDetailsAdapter.toJson(writer, value.creditDetails)
        writer.endObject()
    }

    /**
     * 44 is the exact result length: 21 + 22 for the class name + 1.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetPcciDocumentRequest").append(")")
    }
}
