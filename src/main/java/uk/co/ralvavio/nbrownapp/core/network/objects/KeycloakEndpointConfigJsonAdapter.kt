/*
 * Reads and writes KeycloakEndpointConfig as a JSON object with one optional "environment" key.
 * The nested object goes to an adapter for KeycloakEndpointConfig.Environment fetched from Moshi.
 * Unknown keys are skipped, and {} produces a config whose environment is null.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class KeycloakEndpointConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<KeycloakEndpointConfig>() {
    /**
     * selectName returns 0 for "environment" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("environment")

    private val environmentAdapter: JsonAdapter<KeycloakEndpointConfig.Environment?> =
        moshi.adapter(KeycloakEndpointConfig.Environment::class.java,
            emptySet(), "environment")

    override fun fromJson(reader: JsonReader): KeycloakEndpointConfig {
        var environment: KeycloakEndpointConfig.Environment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> environment = environmentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping drops whole nested objects or arrays, leaving the reader at the
                    // next name or the closing brace.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return KeycloakEndpointConfig(
            environment = environment,
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; that needs the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: KeycloakEndpointConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("environment")
        environmentAdapter.toJson(writer, value_.environment)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(KeycloakEndpointConfig)"
}
