/*
 * Reads and writes ConfigurationModel as a JSON object with the keys baseURL and cmsConfigUrlBase,
 * both non-null strings. Reading collects each value into a nullable local and ignores unknown
 * keys. The model is built only when both keys are present. Writing emits both names in that order
 * through one shared string adapter.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConfigurationModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ConfigurationModel>() {
    /**
     * selectName maps baseURL to 0 and cmsConfigUrlBase to 1; keep this order in step with
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("baseURL", "cmsConfigUrlBase")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "baseURL")

    override fun fromJson(reader: JsonReader): ConfigurationModel {
        var baseURL: String? = null
        var cmsConfigUrlBase: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> baseURL = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseURL",
                    "baseURL", reader)
                // "cmsConfigUrlBase": null fails here at once, while a missing key is caught only
                // after endObject.
                1 -> cmsConfigUrlBase = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("cmsConfigUrlBase", "cmsConfigUrlBase", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"baseURL":"b","extra":1} skips extra and then fails, because cmsConfigUrlBase
        // was never set.
        return ConfigurationModel(
            baseURL = baseURL ?: throw Util.missingProperty("baseURL", "baseURL", reader),
            cmsConfigUrlBase = cmsConfigUrlBase ?: throw Util.missingProperty("cmsConfigUrlBase",
                "cmsConfigUrlBase", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConfigurationModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("baseURL")
        stringAdapter.toJson(writer, value_.baseURL)
        writer.name("cmsConfigUrlBase")
        stringAdapter.toJson(writer, value_.cmsConfigUrlBase)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ConfigurationModel)"
}
