/*
 * Maps an Environment to and from a JSON object keyed by "qa", "preprod", "ncfp" and "production".
 * The value under each key goes through one shared TokenEndpointModel adapter taken from Moshi.
 * Reading collects whichever of the four keys appear and skips the rest. It then builds
 * Environment with null for any key that never appeared. Writing always emits all four names in
 * the same fixed order.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TokenEndpointConfig_EnvironmentJsonAdapter(moshi: Moshi) : JsonAdapter<TokenEndpointConfig.Environment>() {
    private val options: JsonReader.Options = JsonReader.Options.of("qa", "preprod", "ncfp", "production")

    /**
     * One adapter serves all four slots because they share a type; the "qa" argument is only the
     * field name handed to Moshi.
     */
    private val tokenEndpointModelAdapter: JsonAdapter<TokenEndpointConfig.TokenEndpointModel> =
        moshi.adapter(
            TokenEndpointConfig.TokenEndpointModel::class.java,
            emptySet(),
            "qa"
        )

    override fun toString(): String = "GeneratedJsonAdapter(TokenEndpointConfig.Environment)"

    override fun fromJson(reader: JsonReader): TokenEndpointConfig.Environment {
        var qa: TokenEndpointConfig.TokenEndpointModel? = null
        var preprod: TokenEndpointConfig.TokenEndpointModel? = null
        var ncfp: TokenEndpointConfig.TokenEndpointModel? = null
        var production: TokenEndpointConfig.TokenEndpointModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indices follow the order in options: "qa" gives 0 and "production" gives 3. A key
            // repeated in the input overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> qa = tokenEndpointModelAdapter.fromJson(reader)
                1 -> preprod = tokenEndpointModelAdapter.fromJson(reader)
                2 -> ncfp = tokenEndpointModelAdapter.fromJson(reader)
                3 -> production = tokenEndpointModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TokenEndpointConfig.Environment(qa, preprod, ncfp, production)
    }

    override fun toJson(writer: JsonWriter, value: TokenEndpointConfig.Environment?) {
        if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        // All four names are written even when a field is null, leaving the nested adapter to deal
        // with the null value.
        writer.beginObject()
        writer.name("qa")
        tokenEndpointModelAdapter.toJson(writer, value.qa)
        writer.name("preprod")
        tokenEndpointModelAdapter.toJson(writer, value.preprod)
        writer.name("ncfp")
        tokenEndpointModelAdapter.toJson(writer, value.ncfp)
        writer.name("production")
        tokenEndpointModelAdapter.toJson(writer, value.production)
        writer.endObject()
    }
}
