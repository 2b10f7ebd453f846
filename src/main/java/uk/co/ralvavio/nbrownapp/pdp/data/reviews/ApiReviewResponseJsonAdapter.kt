/*
 * Turns the top-level review response JSON into an ApiReviewResponse and back. fromJson reads keys
 * in any order into nullable locals and hands each value to an adapter built once in the
 * constructor for its type: the Result list, Includes, Int, Boolean or the Error list. A JSON null
 * for a key fails at once, and any key never seen fails after the object closes, so all seven keys
 * are required. toJson writes the seven keys back in one fixed order.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ApiReviewResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApiReviewResponse>() {
    /**
     * Each key's index matches its when branch in fromJson: Results is 0 and Errors is 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Results", "Includes", "Limit", "Offset", "TotalResults", "HasErrors", "Errors")

    /**
     * List<Result> is built with Types.newParameterizedType because a Class object alone cannot
     * carry the element type, and Moshi needs that type to pick the Result adapter.
     */
    private val listOfResultAdapter = moshi.adapter<List<ApiReviewResponse.Result>>(
        Types.newParameterizedType(List::class.java, ApiReviewResponse.Result::class.java),
        emptySet(),
        "results"
    )

    private val includesAdapter: JsonAdapter<ApiReviewResponse.Includes> = moshi.adapter(ApiReviewResponse.Includes::class.java, emptySet(), "includes")

    /**
     * One adapter is shared by Limit, Offset and TotalResults; "limit" is the only field name
     * passed at lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "limit")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasErrors")

    private val listOfErrorAdapter = moshi.adapter<List<ApiReviewResponse.Error>>(
        Types.newParameterizedType(List::class.java, ApiReviewResponse.Error::class.java),
        emptySet(),
        "errors"
    )

    override fun fromJson(reader: JsonReader): ApiReviewResponse {
        // Locals start as null, so a null after the loop means the key never appeared. A repeated
        // key simply overwrites the earlier value.
        var results: List<ApiReviewResponse.Result>? = null
        var includes: ApiReviewResponse.Includes? = null
        var limit: Int? = null
        var offset: Int? = null
        var totalResults: Int? = null
        var hasErrors: Boolean? = null
        var errors: List<ApiReviewResponse.Error>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    results = this.listOfResultAdapter.fromJson(reader)
                    // A key that is present but holds null throws here, naming both the Kotlin and
                    // JSON names, instead of being reported at the end as a missing property.
                    results ?: throw Util.unexpectedNull("results", "Results", reader)
                }

                1 -> {
                    includes = this.includesAdapter.fromJson(reader)
                    includes ?: throw Util.unexpectedNull("includes", "Includes", reader)
                }

                2 -> {
                    limit = this.intAdapter.fromJson(reader)
                    limit ?: throw Util.unexpectedNull("limit", "Limit", reader)
                }

                3 -> {
                    offset = this.intAdapter.fromJson(reader)
                    offset ?: throw Util.unexpectedNull("offset", "Offset", reader)
                }

                4 -> {
                    totalResults = this.intAdapter.fromJson(reader)
                    totalResults ?: throw Util.unexpectedNull(
                        "totalResults",
                        "TotalResults",
                        reader
                    )
                }

                5 -> {
                    hasErrors = this.booleanAdapter.fromJson(reader)
                    hasErrors ?: throw Util.unexpectedNull("hasErrors", "HasErrors", reader)
                }

                6 -> {
                    errors = this.listOfErrorAdapter.fromJson(reader)
                    errors ?: throw Util.unexpectedNull("errors", "Errors", reader)
                }

                -1 -> {
                    // selectName left the unknown name unread, so both the name and its value are
                    // skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in declaration order, so the first absent key decides the error. For
        // {"Results": [], "Limit": 10}, the loop fills results and limit, and the check on
        // includes throws. Each passing check also smart-casts its local to a non-null type for
        // the constructor call below.
        results ?: throw Util.missingProperty("results", "Results", reader)
        includes ?: throw Util.missingProperty("includes", "Includes", reader)
        limit ?: throw Util.missingProperty("limit", "Limit", reader)
        offset ?: throw Util.missingProperty("offset", "Offset", reader)
        totalResults ?: throw Util.missingProperty("totalResults", "TotalResults", reader)
        hasErrors ?: throw Util.missingProperty("hasErrors", "HasErrors", reader)
        errors ?: throw Util.missingProperty("errors", "Errors", reader)

        return ApiReviewResponse(
            results = results,
            includes = includes,
            limit = limit,
            offset = offset,
            totalResults = totalResults,
            hasErrors = hasErrors,
            errors = errors
        )
    }

    /**
     * The output key order is always this one, whatever order the input had.
     */
    override fun toJson(writer: JsonWriter, value: ApiReviewResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("Results")
        this.listOfResultAdapter.toJson(writer, value.results)
        writer.name("Includes")
        this.includesAdapter.toJson(writer, value.includes)
        writer.name("Limit")
        this.intAdapter.toJson(writer, value.limit)
        writer.name("Offset")
        this.intAdapter.toJson(writer, value.offset)
        writer.name("TotalResults")
        this.intAdapter.toJson(writer, value.totalResults)
        writer.name("HasErrors")
        this.booleanAdapter.toJson(writer, value.hasErrors)
        writer.name("Errors")
        this.listOfErrorAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the length of "GeneratedJsonAdapter(ApiReviewResponse)": 20 + 1 + 17 + 1.
        return buildString(capacity = 39) {
            append("GeneratedJsonAdapter")
            append('(')
            append("ApiReviewResponse")
            append(')')
        }
    }
}
