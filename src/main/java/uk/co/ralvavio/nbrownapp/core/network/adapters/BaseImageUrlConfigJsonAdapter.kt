/*
 * Reads and writes BaseImageUrlConfig as a one-field JSON object with Moshi's streaming API.
 * fromJson scans every name and keeps the imageServerBase value through the string adapter. It
 * skips all other names and their values. A null or absent field fails with a Moshi error, and
 * toJson writes that one field and rejects a null config.
 */
package uk.co.ralvavio.nbrownapp.core.network.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BaseImageUrlConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BaseImageUrlConfig>() {
    /**
     * This is the lookup table for selectName, where index 0 is imageServerBase and -1 marks an
     * unlisted name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("imageServerBase")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "baseImageUrl"
    )

    override fun fromJson(reader: JsonReader): BaseImageUrlConfig {
        var baseImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the field repeats, the last value wins.
                0 -> baseImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseImageUrl", "imageServerBase", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BaseImageUrlConfig(
            baseImageUrl = baseImageUrl ?: throw Util.missingProperty("baseImageUrl", "imageServerBase", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: BaseImageUrlConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageServerBase")
        stringAdapter.toJson(writer, value.baseImageUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BaseImageUrlConfig)"
}
