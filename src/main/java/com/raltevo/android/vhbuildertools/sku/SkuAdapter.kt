/*
 * Writes Sku scalars as plain JSON strings for Apollo GraphQL and parses them back, rejecting
 * unusable input with IllegalArgumentException.
 */
package com.raltevo.android.vhbuildertools.sku

import com.apollographql.apollo.exception.JsonDataException
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

/**
 * Class implementation to convert Strings to Skus and Skus to Strings.
 */
public object SkuAdapter : Adapter<Sku> {
    private const val EXPECTED_STRING_ERROR = "Expected a string when deserialising a Sku"
    private const val NON_NULL_STRING_ERROR = "Expected a non-null string when deserialising a Sku"
    private const val INVALID_STRING_ERROR_PREFIX = "'"
    private const val INVALID_STRING_ERROR_SUFFIX = "' is not a valid Sku"

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Sku) {
        writer.value(value.value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Sku {
        // If the next token is not a string, nextString throws JsonDataException. It is rethrown
        // as IllegalArgumentException with the cause kept, so callers see one exception type for
        // every rejected input.
        val rawString = try {
            reader.nextString()
        } catch (e: JsonDataException) {
            throw IllegalArgumentException(EXPECTED_STRING_ERROR, e)
        }
        requireNotNull(rawString) {
            NON_NULL_STRING_ERROR
        }
        // A null from Sku.parse marks text that is not a valid Sku, and the message quotes that
        // text, for example 'abc' is not a valid Sku.
        return requireNotNull(Sku.parse(rawString)) {
            INVALID_STRING_ERROR_PREFIX + rawString + INVALID_STRING_ERROR_SUFFIX
        }
    }
}
