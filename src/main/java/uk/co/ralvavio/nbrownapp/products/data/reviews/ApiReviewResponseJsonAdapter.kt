/*
 * Converts ApiReviewResponse to and from JSON with Moshi, using delegate adapters fetched once
 * from the Moshi instance at construction. fromJson accepts the keys in any order and fills
 * nullable locals, building the response only after endObject. Every one of the seven keys is
 * required: a key given as JSON null fails at once, and a key never seen fails after the loop.
 * toJson writes the seven keys in a fixed order through the same delegates.
 */
package uk.co.ralvavio.nbrownapp.products.data.reviews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import uk.co.ralvavio.nbrownapp.products.data.reviews.ApiReviewResponse.Error
import uk.co.ralvavio.nbrownapp.products.data.reviews.ApiReviewResponse.Includes
import uk.co.ralvavio.nbrownapp.products.data.reviews.ApiReviewResponse.Result

class ApiReviewResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiReviewResponse>() {

    /**
     * selectName returns the position of a name in this table, and the when branches in fromJson
     * depend on it. Reordering these names without renumbering the branches would fill the wrong
     * properties.
     */
    private val options: Options = Options.of(
        "Results",
        "Includes",
        "Limit",
        "Offset",
        "TotalResults",
        "HasErrors",
        "Errors"
    )
    /**
     * Types.newParameterizedType builds the List<Result> type at runtime, because List::class.java
     * alone carries no element type. The trailing name only labels errors raised during the
     * adapter lookup.
     */
    private val resultsAdapter: JsonAdapter<List<Result>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Result::class.java), emptySet(), "results"
    )
    private val includesAdapter: JsonAdapter<Includes> = moshi.adapter(
        Includes::class.java, emptySet(), "includes"
    )
    /**
     * One Int adapter serves limit, offset and totalResults alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "limit"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "hasErrors"
    )
    private val errorsAdapter: JsonAdapter<List<Error>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Error::class.java),
        emptySet(),
        "errors"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ApiReviewResponse)"

    override fun fromJson(reader: JsonReader): ApiReviewResponse {
        var results: List<Result>? = null
        var includes: Includes? = null
        var limit: Int? = null
        var offset: Int? = null
        var totalResults: Int? = null
        var hasErrors: Boolean? = null
        var errors: List<Error>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, "Results": null makes the delegate return null, so unexpectedNull
                // is thrown here, naming both the Kotlin property and the JSON key.
                0 -> results = resultsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("results", "Results", reader)

                1 -> includes = includesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("includes", "Includes", reader)

                2 -> limit = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("limit", "Limit", reader)

                3 -> offset = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offset", "Offset", reader)

                4 -> totalResults = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "totalResults",
                        "TotalResults",
                        reader
                    )

                5 -> hasErrors = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasErrors", "HasErrors", reader)

                6 -> errors = errorsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errors", "Errors", reader)

                -1 -> {
                    // Keys outside the options table are skipped together with their values, so
                    // the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, and missingProperty reports it here.
        // For example, an object lacking TotalResults parses every other key and only then throws.
        return ApiReviewResponse(
            results = results ?: throw Util.missingProperty("results", "Results", reader),
            includes = includes ?: throw Util.missingProperty("includes", "Includes", reader),
            limit = limit ?: throw Util.missingProperty("limit", "Limit", reader),
            offset = offset ?: throw Util.missingProperty("offset", "Offset", reader),
            totalResults = totalResults
                ?: throw Util.missingProperty("totalResults", "TotalResults", reader),
            hasErrors = hasErrors
                ?: throw Util.missingProperty("hasErrors", "HasErrors", reader),
            errors = errors
                ?: throw Util.missingProperty("errors", "Errors", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApiReviewResponse?) {
        // This adapter itself refuses a null response, and the exception is thrown before anything
        // reaches the writer.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Results")
        resultsAdapter.toJson(writer, value.results)
        writer.name("Includes")
        includesAdapter.toJson(writer, value.includes)
        writer.name("Limit")
        intAdapter.toJson(writer, value.limit)
        writer.name("Offset")
        intAdapter.toJson(writer, value.offset)
        writer.name("TotalResults")
        intAdapter.toJson(writer, value.totalResults)
        writer.name("HasErrors")
        booleanAdapter.toJson(writer, value.hasErrors)
        writer.name("Errors")
        errorsAdapter.toJson(writer, value.errors)
        writer.endObject()
    }
}
