package com.raltevo.android.vhbuildertools.sku

import com.apollographql.apollo.exception.JsonDataException
import com.raltevo.android.vhbuildertools.db.f
import com.raltevo.android.vhbuildertools.db.g
import com.raltevo.android.vhbuildertools.za.a
import com.raltevo.android.vhbuildertools.za.b0
import uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku.Sku

/**
 * Class implementation to convert Strings to Skus and Skus to Strings.
 */
public object SkuAdapter : a<Sku> {
    private const val EXPECTED_STRING_ERROR = "Expected a string when deserialising a Sku"
    private const val NON_NULL_STRING_ERROR = "Expected a non-null string when deserialising a Sku"
    private const val INVALID_STRING_ERROR_PREFIX = "'"
    private const val INVALID_STRING_ERROR_SUFFIX = "' is not a valid Sku"

    override fun a(writer: g, customScalarAdapters: b0, value: Sku) {
        writer.Q(value.value)
    }

    /**
     * Every failure surfaces as IllegalArgumentException, whether the token is not a string, is
     * null, or does not parse.
     */
    override fun b(reader: f, customScalarAdapters: b0): Sku {
        val rawString = try {
            reader.x()
        } catch (e: JsonDataException) {
            // The reader's JSON error is kept as the cause so the original token problem stays
            // visible.
            throw IllegalArgumentException(EXPECTED_STRING_ERROR, e)
        }
        requireNotNull(rawString) {
            NON_NULL_STRING_ERROR
        }
        // Sku.parse signals an unparseable string by returning null, which is turned into an error
        // quoting the raw string.
        return requireNotNull(Sku.parse(rawString)) {
            INVALID_STRING_ERROR_PREFIX + rawString + INVALID_STRING_ERROR_SUFFIX
        }
    }
}
