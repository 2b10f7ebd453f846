/*
 * Reads and writes BffMobileGatewayConfig as a one-key JSON object. The nested "environment"
 * object goes to an adapter for BffMobileGatewayConfig.Environment, fetched from the same Moshi
 * instance. Reading skips unknown keys and leaves a missing environment as null; writing rejects a
 * null top-level value.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BffMobileGatewayConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BffMobileGatewayConfig>() {
    /**
     * selectName returns a name's position in this list, so 0 below means "environment".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("environment")

    private val environmentAdapter: JsonAdapter<BffMobileGatewayConfig.Environment?> =
        moshi.adapter(BffMobileGatewayConfig.Environment::class.java,
            emptySet(), "environment")

    override fun fromJson(reader: JsonReader): BffMobileGatewayConfig {
        var environment: BffMobileGatewayConfig.Environment? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> environment = environmentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Dropping the whole value, nested objects included, leaves the reader at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A repeated "environment" key overwrites the earlier one, and {} yields a config whose
        // environment is null.
        return BffMobileGatewayConfig(
            environment = environment,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BffMobileGatewayConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("environment")
        environmentAdapter.toJson(writer, value_.environment)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BffMobileGatewayConfig)"
}
