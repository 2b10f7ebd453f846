/*
 * Converts ParcelShopError to and from a JSON object with Moshi. fromJson walks the object's names
 * and matches each one against the options list. It decodes each value with the shared string or
 * int adapter into a local, and builds the error only after endObject, once all four locals are
 * set. toJson writes the four fields in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.checkout.data.delivery.parcelshop

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParcelShopErrorJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParcelShopError>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "errorId",
        "errorType",
        "status",
        "errorDetail",
    )

    /**
     * This one String adapter serves all three string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "errorId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): ParcelShopError {
        var errorId: String? = null
        var errorType: String? = null
        var status: Int? = null
        var errorDetail: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once. If a name appears twice, its last value
                // wins.
                0 -> errorId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("errorId",
                        "errorId", reader)
                1 -> errorType =
                    stringAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("errorType",
                        "errorType",
                        reader)
                2 -> status =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status",
                        reader)
                3 -> errorDetail =
                    stringAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("errorDetail",
                        "errorDetail",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required name that is absent from the object throws here. Arguments are checked in
        // order, so {"status":404} fails on errorId first.
        return ParcelShopError(
            errorId = errorId ?: throw Util.missingProperty("errorId", "errorId", reader),
            errorType = errorType ?: throw Util.missingProperty("errorType", "errorType",
                reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            errorDetail = errorDetail ?: throw Util.missingProperty("errorDetail",
                "errorDetail",
                reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ParcelShopError?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Fields are written in declaration order, while fromJson accepts them in any order.
        writer.beginObject()
        writer.name("errorId")
        stringAdapter.toJson(writer, value.errorId)
        writer.name("errorType")
        stringAdapter.toJson(writer, value.errorType)
        writer.name("status")
        intAdapter.toJson(writer, value.status)
        writer.name("errorDetail")
        stringAdapter.toJson(writer, value.errorDetail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ParcelShopError)"
}
