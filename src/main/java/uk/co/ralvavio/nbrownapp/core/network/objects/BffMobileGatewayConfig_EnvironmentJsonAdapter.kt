/*
 * Converts BffMobileGatewayConfig.Environment to and from a JSON object with optional "qa",
 * "preprod" and "production" keys, each handled by one NetworkServiceConfig adapter fetched from
 * Moshi. A missing key leaves its property null and an unknown key is skipped, so {"qa":{...}}
 * gives an Environment with only qa set.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BffMobileGatewayConfig_EnvironmentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BffMobileGatewayConfig.Environment>() {
    /**
     * Order matters: selectName returns 0, 1 or 2 by position here, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("qa", "preprod", "production")

    /**
     * One adapter serves all three properties; "qa" only labels the lookup.
     */
    private val serviceConfigAdapter: JsonAdapter<NetworkServiceConfig?> =
        moshi.adapter(NetworkServiceConfig::class.java,
            emptySet(), "qa")

    override fun fromJson(reader: JsonReader): BffMobileGatewayConfig.Environment {
        var qa: NetworkServiceConfig? = null
        var preprod: NetworkServiceConfig? = null
        var production: NetworkServiceConfig? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> qa = serviceConfigAdapter.fromJson(reader)
                1 -> preprod = serviceConfigAdapter.fromJson(reader)
                2 -> production = serviceConfigAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BffMobileGatewayConfig.Environment(
            qa = qa,
            preprod = preprod,
            production = production,
        )
    }

    /**
     * Names are written in the fixed order qa, preprod, production, and each value is handed to
     * the same serviceConfigAdapter right after its name.
     */
    override fun toJson(writer: JsonWriter, value_: BffMobileGatewayConfig.Environment?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qa")
        serviceConfigAdapter.toJson(writer, value_.qa)
        writer.name("preprod")
        serviceConfigAdapter.toJson(writer, value_.preprod)
        writer.name("production")
        serviceConfigAdapter.toJson(writer, value_.production)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BffMobileGatewayConfig.Environment)"
}
