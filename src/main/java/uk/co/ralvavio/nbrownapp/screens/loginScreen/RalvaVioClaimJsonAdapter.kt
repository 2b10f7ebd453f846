/*
 * Converts RalvaVioClaim to and from a JSON object that holds one required string,
 * customerReferenceAccountId. Parsing ignores other names and rejects null or absent values with
 * Moshi errors, and writing emits the one field. The JSON name and the Kotlin property name
 * differ, so both appear in error messages.
 */
package uk.co.ralvavio.nbrownapp.screens.loginScreen

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi JSON adapter for [RalvaVioClaim].
 */
class RalvaVioClaimJsonAdapter(moshi: Moshi) : JsonAdapter<RalvaVioClaim>() {

    val options: JsonReader.Options =
        JsonReader.Options.of(CUSTOMER_REFERENCE_ACCOUNT_ID)

    /**
     * Plain String adapter with no qualifier annotations.
     */
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            RalvaVioClaim::customerAccountId.name
        )

    override fun fromJson(reader: JsonReader): RalvaVioClaim? {
        reader.beginObject()
        var customerAccountId: String? = null

        while (reader.hasNext()) {
            // selectName gives 0 for customerReferenceAccountId and -1 for anything else, whose
            // name and value are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    customerAccountId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        RalvaVioClaim::customerAccountId.name,
                        CUSTOMER_REFERENCE_ACCOUNT_ID,
                        reader
                    )
                }
            }
        }
        reader.endObject()

        // With input {"customerReferenceAccountId":"A1","x":5}, x is skipped and the claim gets
        // A1; with {} the id stays null and missingProperty is thrown.
        return customerAccountId?.let {
            RalvaVioClaim(customerAccountId = it)
        } ?: run {
            throw Util.missingProperty(
                RalvaVioClaim::customerAccountId.name,
                CUSTOMER_REFERENCE_ACCOUNT_ID,
                reader
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RalvaVioClaim?) {
        // The shadowed non-null value_ lets the rest of the method use it without null checks.
        val value_ =
            value_ ?: throw NullPointerException(NULL_OUTPUT_EXCEPTION_MESSAGE)
        writer.beginObject()
        writer.name(CUSTOMER_REFERENCE_ACCOUNT_ID)
        stringAdapter.toJson(writer, value_.customerAccountId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RalvaVioClaim)"
    }

    companion object {

        private const val CUSTOMER_REFERENCE_ACCOUNT_ID = "customerReferenceAccountId"

        private const val NULL_OUTPUT_EXCEPTION_MESSAGE =
            "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
}
