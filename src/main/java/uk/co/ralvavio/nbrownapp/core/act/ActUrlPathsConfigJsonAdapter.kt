/*
 * Converts ActUrlPathsConfig to and from JSON, mapping cmsConfigUrl to configPath,
 * cmsCategoryConfig to categoriesConfigPath, and cmsConfigUrlBase to itself. All three values are
 * strings read through one shared adapter. Each is required and must not be null, and any keys
 * outside these three are skipped. toJson writes the JSON names, not the property names.
 */
package uk.co.ralvavio.nbrownapp.core.act

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ActUrlPathsConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ActUrlPathsConfig>() {
    /**
     * The key order sets the indexes 0 to 2 that fromJson matches against.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("cmsConfigUrl", "cmsCategoryConfig",
            "cmsConfigUrlBase")
    /**
     * One adapter serves all three fields; "configPath" is only the field name passed to Moshi.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "configPath"
    )

    override fun fromJson(reader: JsonReader): ActUrlPathsConfig {
        var configPathParam: String? = null
        var categoriesConfigPathParam: String? = null
        var cmsConfigUrlBaseParam: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws at once, naming both the property
                // and the JSON key.
                0 -> configPathParam =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configPath",
                            "cmsConfigUrl", reader)
                1 -> categoriesConfigPathParam =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoriesConfigPath",
                            "cmsCategoryConfig", reader)
                2 -> cmsConfigUrlBaseParam =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cmsConfigUrlBase",
                            "cmsConfigUrlBase", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked in declaration order, so an empty object reports configPath
        // (cmsConfigUrl) as missing.
        val configPathParamSafe = configPathParam
            ?: throw Util.missingProperty("configPath", "cmsConfigUrl", reader)
        val categoriesConfigPathSafe = categoriesConfigPathParam
            ?: throw Util.missingProperty("categoriesConfigPath", "cmsCategoryConfig", reader)
        val cmsConfigUrlBaseSafe = cmsConfigUrlBaseParam
            ?: throw Util.missingProperty("cmsConfigUrlBase", "cmsConfigUrlBase", reader)

        return ActUrlPathsConfig(configPathParamSafe, categoriesConfigPathSafe,
            cmsConfigUrlBaseSafe)
    }

    override fun toJson(writer: JsonWriter, value_: ActUrlPathsConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as in options.
        writer.name("cmsConfigUrl")
        stringAdapter.toJson(writer, value_.configPath)
        writer.name("cmsCategoryConfig")
        stringAdapter.toJson(writer, value_.categoriesConfigPath)
        writer.name("cmsConfigUrlBase")
        stringAdapter.toJson(writer, value_.cmsConfigUrlBase)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ActUrlPathsConfig)"
}
