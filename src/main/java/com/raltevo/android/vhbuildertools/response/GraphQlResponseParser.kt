/*
 * Turns a GraphQL JSON response into a NetworkResponse by walking its top-level object once and
 * keeping only data, errors and extensions. Data goes through the operation's nullable adapter,
 * using scalar adapters extended with the false-valued variables, the response field filter and
 * any errors read so far. Each error entry is rebuilt field by field, and unknown keys are kept as
 * custom attributes. The reader must be positioned at the response object and is left just past
 * its end.
 */
package com.raltevo.android.vhbuildertools.response

import com.raltevo.android.vhbuildertools.compose4.BindingAdapters
import com.raltevo.android.vhbuildertools.json.JsonReader
import com.raltevo.android.vhbuildertools.json.JsonToken
import com.raltevo.android.vhbuildertools.graphql.CustomScalarAdapters
import com.raltevo.android.vhbuildertools.graphql.Data
import com.raltevo.android.vhbuildertools.graphql.GraphQlError
import com.raltevo.android.vhbuildertools.graphql.NetworkResponse
import com.raltevo.android.vhbuildertools.graphql.Operation
import com.raltevo.android.vhbuildertools.graphql.ResponseAdapterResolver
import com.raltevo.android.vhbuildertools.graphql.VariablesResolver
import java.util.UUID

internal object GraphQlResponseParser {
    fun <D : Data> parse(
        jsonReader: JsonReader,
        operation: Operation<D>,
        requestUuid: UUID?,
        customScalarAdapters: CustomScalarAdapters,
        responseFieldsFilter: Set<String>?,
    ): NetworkResponse<D> {

        jsonReader.beginObject()
        var data: Data? = null
        var errors: List<GraphQlError>? = null
        var extensions: Map<String, Any?>? = null

        // read the json structure and get data, errors or extensions fields
        while (jsonReader.hasNext()) {
            // Keys are handled in stream order, and a non-object extensions value becomes null
            // through the safe cast.
            when (jsonReader.nextName()) {
                "data" -> {
                    // Errors reach the data adapter only if the errors key came earlier in the
                    // JSON; when data comes first, null is passed.
                    data = ResponseAdapterResolver.nullable(operation.adapter())
                        .fromJson(
                            jsonReader,
                            customScalarAdapters.newBuilder()
                                .addSkippedVariables(
                                    // variables whose value is false
                                    VariablesResolver.variables(operation, customScalarAdapters)
                                        .valueMap
                                        .filter { it.value == false }
                                        .keys,
                                )
                                .addResponseVariables(responseFieldsFilter)
                                .errors(errors)
                                .build(),
                        )
                }

                "errors" -> errors = jsonReader.readErrors()
                "extensions" -> extensions = BindingAdapters.readJsonValue(jsonReader) as? Map<String, Any>
                else -> jsonReader.skipValue()
            }
        }
        jsonReader.endObject()

        // A missing request id is replaced by a fresh random UUID, and an absent data key leaves
        // data null.
        return NetworkResponse.Builder(operation, requestUuid ?: UUID.randomUUID())
            .errors(errors)
            .data(data as D?)
            .extensions(extensions)
            .build()
    }

    private fun JsonReader.readErrors(): List<GraphQlError> {
        // A null errors value yields an empty list, whereas null locations or path become null.
        if (peek() == JsonToken.NULL) {
            nextNull()
            return emptyList()
        }
        beginArray()
        val errors = mutableListOf<GraphQlError>()
        while (hasNext()) {
            beginObject()
            // The message stays empty when the key is missing or when nextString gives null.
            var message = ""
            var locations: MutableList<GraphQlError.Location>? = null
            var customAttributes: MutableMap<String, Any?>? = null
            var path: MutableList<Any>? = null
            var errorExtensions: Map<String, Any?>? = null

            while (hasNext()) {
                when (val name = nextName()) {
                    "message" -> message = nextString() ?: ""
                    "locations" -> locations = readErrorLocations()
                    "path" -> path = readPath()
                    "extensions" -> errorExtensions = BindingAdapters.readJsonValue(this) as? Map<String, Any?>
                    else -> {
                        // The custom attribute map is created only on the first unrecognised key,
                        // so an error with none keeps null.
                        customAttributes = customAttributes ?: mutableMapOf()
                        customAttributes[name] = BindingAdapters.readJsonValue(this)
                    }
                }
            }
            endObject()

            // Each error object, even an empty one, adds exactly one GraphQlError.
            errors.add(
                GraphQlError(
                    message = message,
                    locations = locations,
                    path = path,
                    extensions = errorExtensions,
                    customAttributes = customAttributes,
                ),
            )
        }
        endArray()
        return errors
    }

    private fun JsonReader.readErrorLocations(): MutableList<GraphQlError.Location>? {
        if (peek() == JsonToken.NULL) {
            nextNull()
            return null
        }
        val locations = mutableListOf<GraphQlError.Location>()
        beginArray()
        while (hasNext()) {
            beginObject()
            // A missing line or column stays at -1, and other keys inside a location are skipped.
            var line = -1
            var column = -1
            while (hasNext()) when (nextName()) {
                "line" -> line = nextInt()
                "column" -> column = nextInt()
                else -> skipValue()
            }
            endObject()
            locations.add(GraphQlError.Location(line = line, column = column))
        }
        endArray()
        return locations
    }

    /**
     * A JSON null path gives null rather than an empty list, the same as for locations.
     */
    private fun JsonReader.readPath(): MutableList<Any>? {
        if (peek() == JsonToken.NULL) {
            nextNull()
            return null
        }
        val path = mutableListOf<Any>()
        beginArray()
        while (hasNext()) {
            when (peek()) {
                // Numeric segments are stored as Int list indices; any other segment is read as a
                // string field name.
                JsonToken.NUMBER, JsonToken.LONG -> path.add(nextInt())
                else -> path.add(nextString()!!)
            }
        }
        endArray()
        return path
    }
}
