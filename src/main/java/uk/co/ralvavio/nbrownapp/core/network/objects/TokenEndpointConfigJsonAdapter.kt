/*
 * Reads and writes TokenEndpointConfig as a JSON object with a single "environment" key, and hands
 * that value to the adapter Moshi supplies for Environment. When reading, an absent "environment"
 * key leaves the value null, which is then passed to the constructor. Any other keys are skipped.
 * When writing, a null top-level value is rejected.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TokenEndpointConfigJsonAdapter(moshi: Moshi) : JsonAdapter<TokenEndpointConfig>() {
    /**
     * Options pre-encodes the known key, so selectName returns 0 for "environment" and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("environment")

    private val environmentAdapter: JsonAdapter<TokenEndpointConfig.Environment> =
        moshi.adapter(
            TokenEndpointConfig.Environment::class.java,
            emptySet(),
            "environment"
        )

    override fun toString(): String = "GeneratedJsonAdapter(TokenEndpointConfig)"

    override fun fromJson(reader: JsonReader): TokenEndpointConfig {
        var environment: TokenEndpointConfig.Environment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> environment = environmentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TokenEndpointConfig(environment)
    }

    override fun toJson(writer: JsonWriter, value: TokenEndpointConfig?) {
        if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("environment")
        environmentAdapter.toJson(writer, value.environment)
        writer.endObject()
    }
}
