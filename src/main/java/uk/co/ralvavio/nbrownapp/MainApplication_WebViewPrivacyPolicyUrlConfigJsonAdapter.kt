/*
 * Converts a privacy policy URL config to and from JSON with Moshi, mapping the JSON keys baseURL
 * and privacyPolicyUrl onto the properties baseUrl and privacyPolicyPath. Reading walks the object
 * once, matches keys by their index in the options table, and rejects null or absent values.
 * Writing emits both keys in the same order.
 */
package uk.co.ralvavio.nbrownapp

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MainApplication_WebViewPrivacyPolicyUrlConfigJsonAdapter(moshi: Moshi) : JsonAdapter<MainApplication.WebViewPrivacyPolicyUrlConfig>(){
    @JvmField
    public val options: JsonReader.Options = JsonReader.Options.of("baseURL", "privacyPolicyUrl")

    @JvmField
    public val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "baseUrl")

    override fun fromJson(reader: JsonReader): MainApplication.WebViewPrivacyPolicyUrlConfig {
        reader.beginObject()

        var baseUrl: String? = null
        var privacyPolicyPath: String? = null

        while (reader.hasNext()) {
            // selectName returns the key's position in options, so 0 is baseURL, 1 is
            // privacyPolicyUrl, and -1 is any other key.
            when (reader.selectName(this.options)) {
                0 -> baseUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("baseUrl", "baseURL", reader)
                1 -> privacyPolicyPath = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("privacyPolicyPath", "privacyPolicyUrl", reader)
                -1 -> {
                    // The name and value of an unknown key are both skipped, so extra fields do
                    // not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the JSON leaves its variable null, so missingProperty throws here,
        // while an explicit JSON null has already thrown unexpectedNull in the loop.
        return MainApplication.WebViewPrivacyPolicyUrlConfig(baseUrl ?: throw Util.missingProperty("baseUrl", "baseURL", reader), privacyPolicyPath ?: throw Util.missingProperty("privacyPolicyPath", "privacyPolicyUrl", reader))
    }

    override fun toJson(writer: JsonWriter, value: MainApplication.WebViewPrivacyPolicyUrlConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("baseURL")
        this.stringAdapter.toJson(writer, value.baseUrl)
        writer.name("privacyPolicyUrl")
        this.stringAdapter.toJson(writer, value.privacyPolicyPath)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MainApplication.WebViewPrivacyPolicyUrlConfig)"
    }
}
