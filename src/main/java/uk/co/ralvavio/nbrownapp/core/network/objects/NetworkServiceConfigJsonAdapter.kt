/*
 * Converts NetworkServiceConfig to and from a JSON object with required host, path, scheme and
 * port keys. fromJson collects each value into a nullable local, fails at once on a null string
 * and skips unknown keys. After endObject it fails on the first key never seen, checked in the
 * order host, path, scheme, port. toJson writes all four in that order: the strings through one
 * shared adapter and port through an int adapter.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkServiceConfigJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkServiceConfig>() {
    /**
     * Indexes 0 to 3 here map to host, path, scheme and port in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("host", "path", "scheme", "port")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "host")

    /**
     * Looked up for the primitive int type rather than the boxed Integer.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "port")

    override fun fromJson(reader: JsonReader): NetworkServiceConfig {
        var host: String? = null
        var path: String? = null
        var scheme: String? = null
        var port: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> host = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("host",
                    "host", reader)
                1 -> path = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("path",
                    "path", reader)
                2 -> scheme = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("scheme", "scheme", reader)
                // A port that is JSON null is rejected, so port 0 only comes from an explicit 0 in
                // the input.
                3 -> port = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("port", "port",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"host":"h","path":"/p","scheme":"https"} fails on port, while adding
        // "port":443 builds the config.
        return NetworkServiceConfig(
            host = host ?: throw Util.missingProperty("host", "host", reader),
            path = path ?: throw Util.missingProperty("path", "path", reader),
            scheme = scheme ?: throw Util.missingProperty("scheme", "scheme", reader),
            port = port ?: throw Util.missingProperty("port", "port", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkServiceConfig?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("host")
        stringAdapter.toJson(writer, value_.host)
        writer.name("path")
        stringAdapter.toJson(writer, value_.path)
        writer.name("scheme")
        stringAdapter.toJson(writer, value_.scheme)
        writer.name("port")
        intAdapter.toJson(writer, value_.port)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkServiceConfig)"
}
