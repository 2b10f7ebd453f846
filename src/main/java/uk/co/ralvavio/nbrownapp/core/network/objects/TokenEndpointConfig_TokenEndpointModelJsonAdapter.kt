/*
 * Converts TokenEndpointModel to and from a JSON object of seven string fields. Some keys, such as
 * "grant-type", "client-id" and "client-secret", are hyphenated, while the Kotlin properties are
 * camelCase. All seven fields share one String adapter. Reading is strict in two ways: a key whose
 * value is null fails at once through unexpectedNull, and a key that never appears fails through
 * missingProperty after the object is closed. Unknown keys are skipped, and writing emits every
 * field in the order of options.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenEndpointConfig_TokenEndpointModelJsonAdapter(moshi: Moshi) : JsonAdapter<TokenEndpointConfig.TokenEndpointModel>() {
    /**
     * The when-branches in fromJson depend on this order: "host" is 0 and "client-secret" is 6.
     * Reordering the list without changing the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("host", "path", "scheme", "grant-type", "scope", "client-id", "client-secret")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "host")

    override fun toString(): String = "GeneratedJsonAdapter(TokenEndpointConfig.TokenEndpointModel)"

    override fun fromJson(reader: JsonReader): TokenEndpointConfig.TokenEndpointModel {
        // Every local starts null, so the constructor step can tell a key that never appeared from
        // one that was read.
        var host: String? = null
        var path: String? = null
        var scheme: String? = null
        var grantType: String? = null
        var scope: String? = null
        var clientId: String? = null
        var clientSecret: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each error names both the Kotlin property and the JSON key. For example, a null
                // "grant-type" is reported as grantType and grant-type.
                0 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host", "host", reader)
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path", "path", reader)
                2 -> scheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scheme", "scheme", reader)
                3 -> grantType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grantType", "grant-type", reader)
                4 -> scope = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scope", "scope", reader)
                5 -> clientId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId", "client-id", reader)
                6 -> clientSecret = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientSecret", "client-secret", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run in argument order. When several keys are absent, the
        // error names the first of them, so "host" is reported before "path".
        return TokenEndpointConfig.TokenEndpointModel(
            host ?: throw Util.missingProperty("host", "host", reader),
            path ?: throw Util.missingProperty("path", "path", reader),
            scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
            grantType ?: throw Util.missingProperty("grantType", "grant-type", reader),
            scope ?: throw Util.missingProperty("scope", "scope", reader),
            clientId ?: throw Util.missingProperty("clientId", "client-id", reader),
            clientSecret ?: throw Util.missingProperty("clientSecret", "client-secret", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TokenEndpointConfig.TokenEndpointModel?) {
        if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("host")
        stringAdapter.toJson(writer, value.host)
        writer.name("path")
        stringAdapter.toJson(writer, value.path)
        writer.name("scheme")
        stringAdapter.toJson(writer, value.scheme)
        writer.name("grant-type")
        stringAdapter.toJson(writer, value.grantType)
        writer.name("scope")
        stringAdapter.toJson(writer, value.scope)
        writer.name("client-id")
        stringAdapter.toJson(writer, value.clientId)
        writer.name("client-secret")
        stringAdapter.toJson(writer, value.clientSecret)
        writer.endObject()
    }
}
