/*
 * Converts FacebookProduct to and from a JSON object with Moshi's streaming reader and writer.
 * fromJson walks the object's names once, matching each against a fixed options table by index. It
 * hands the values to the string and int adapters and skips any unlisted name together with its
 * value. Both fields must be present and non-null, or reading fails with a Moshi error naming the
 * property. toJson writes both fields in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.core.facebook

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FacebookProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FacebookProduct>() {
    private val options: JsonReader.Options = JsonReader.Options.of("", "quantity")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        ""
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "quantity"
    )

    override fun fromJson(reader: JsonReader): FacebookProduct {
        var id_: String? = null
        // The nullable holders record which fields were seen, and a field that never appears stays
        // null until the checks after the loop.
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("", "", reader)
                // A repeated name overwrites the earlier value, so the last one wins.
                1 -> quantity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FacebookProduct(
            id = id_ ?: throw Util.missingProperty("", "", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null, and wrapping with nullSafe() is
     * the way to allow it.
     */
    override fun toJson(writer: JsonWriter, value: FacebookProduct?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("")
        stringAdapter.toJson(writer, value.id)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FacebookProduct)"
}
