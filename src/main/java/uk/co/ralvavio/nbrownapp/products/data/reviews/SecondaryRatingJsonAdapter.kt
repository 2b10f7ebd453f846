/*
 * Converts between SecondaryRating values and JSON objects whose keys are capitalised names, in
 * both directions, using Moshi's streaming reader and writer. fromJson stores each recognised key
 * in a local variable and skips unknown keys. It builds the SecondaryRating only after endObject,
 * so the required-field checks run once the whole object is consumed. The four label fields may be
 * null or absent, while Id, DisplayType, Value and ValueRange must be present and non-null. toJson
 * writes the same eight names back in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.products.data.reviews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SecondaryRatingJsonAdapter(moshi: Moshi): JsonAdapter<SecondaryRating>() {
    /**
     * Each name's position here is its branch number in fromJson's when, so reordering these names
     * means renumbering those branches.
     */
    private val options = JsonReader.Options.of("ValueLabel", "MaxLabel", "MinLabel", "Label", "Id", "DisplayType", "Value", "ValueRange")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "valueLabel")
    /**
     * Shared by Id and DisplayType; fromJson turns a null returned for either field into an error.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): SecondaryRating {
        var valueLabel: String? = null
        var maxLabel: String? = null
        var minLabel: String? = null
        var label: String? = null
        var id: String? = null
        var displayType: String? = null
        var value_: Int? = null
        var valueRange: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched name, or -1 for any other name. A repeated
            // key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    valueLabel = stringAdapter.fromJson(reader)
                }
                1 -> {
                    maxLabel = stringAdapter.fromJson(reader)
                }
                2 -> {
                    minLabel = stringAdapter.fromJson(reader)
                }
                3 -> {
                    label = stringAdapter.fromJson(reader)
                }
                4 -> {
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                }
                5 -> {
                    displayType = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType", "DisplayType", reader)
                }
                6 -> {
                    value_ = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "Value", reader)
                }
                7 -> {
                    valueRange = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueRange", "ValueRange", reader)
                }
                -1 -> {
                    // On -1 the name has not been consumed, so both the name and its value must be
                    // skipped before the loop reads the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in order, so if DisplayType and ValueRange are both absent, the
        // thrown error names displayType. An object such as {"Id":"a","Value":3} passes the loop
        // and fails only here.
        return SecondaryRating(
            valueLabel = valueLabel,
            maxLabel = maxLabel,
            minLabel = minLabel,
            label = label,
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            displayType = displayType ?: throw Util.missingProperty("displayType", "DisplayType", reader),
            value = value_ ?: throw Util.missingProperty("value__", "Value", reader),
            valueRange = valueRange ?: throw Util.missingProperty("valueRange", "ValueRange", reader)
        )
    }

    /**
     * A null value is refused outright, and a nullable value needs this adapter wrapped with
     * nullSafe(). The label fields are handed to stringAdapter even when they are null.
     */
    override fun toJson(writer: JsonWriter, value_: SecondaryRating?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ValueLabel")
        stringAdapter.toJson(writer, value_.valueLabel)
        writer.name("MaxLabel")
        stringAdapter.toJson(writer, value_.maxLabel)
        writer.name("MinLabel")
        stringAdapter.toJson(writer, value_.minLabel)
        writer.name("Label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("DisplayType")
        idAdapter.toJson(writer, value_.displayType)
        writer.name("Value")
        intAdapter.toJson(writer, value_.value)
        writer.name("ValueRange")
        intAdapter.toJson(writer, value_.valueRange)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SecondaryRating)"
    }
}
