/*
 * Converts ApiReviewResponse.Includes.Product.ReviewStatistics.SecondaryRatingsAverages to and
 * from a JSON object with eight keys. Id, AverageRating, DisplayType and ValueRange are required
 * and non-null. The three labels and ValueLabel may be null or absent. fromJson reads the keys in
 * any order into nullable locals and skips names it does not know. It checks the required ones
 * after endObject. Adapters with the same Kotlin type are shared between fields, so a change to
 * one of them affects every field that uses it.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiReviewResponse_Includes_Product_ReviewStatistics_SecondaryRatingsAveragesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiReviewResponse.Includes.Product.ReviewStatistics.SecondaryRatingsAverages>() {
    /**
     * The indices run from 0 ("Id") to 7 ("ValueRange"), and the when branches in fromJson rely on
     * this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "AverageRating",
        "MaxLabel",
        "MinLabel",
        "Label",
        "ValueLabel",
        "DisplayType",
        "ValueRange",
    )
    /**
     * Besides id, this non-null String adapter also reads and writes displayType.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The primitive Float type makes the rating required. It is stored as averageOverallRating but
     * appears in JSON under "AverageRating".
     */
    private val averageOverallRatingAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "averageOverallRating")
    /**
     * This one nullable String adapter handles MaxLabel, MinLabel and Label, each of which may be
     * null or absent.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "maxLabel")
    /**
     * ValueLabel is read as a JSON array of strings. For example, ["Small", "Large"] becomes a
     * two-element list, and null leaves the property null.
     */
    private val valueLabelAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "valueLabel",
        )
    private val valueRangeAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "valueRange")

    /**
     * A null for a required key throws at once. A required key that is absent throws after
     * endObject. Optional keys that are absent simply stay null.
     */
    override fun fromJson(reader: JsonReader): ApiReviewResponse.Includes.Product.ReviewStatistics.SecondaryRatingsAverages {
        reader.beginObject()
        var id: String? = null
        var averageOverallRating: Float? = null
        var maxLabel: String? = null
        var minLabel: String? = null
        var label: String? = null
        var valueLabel: List<String>? = null
        var displayType: String? = null
        var valueRange: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> averageOverallRating =
                    averageOverallRatingAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "averageOverallRating",
                        "AverageRating",
                        reader,
                    )
                // No null check on the three labels, because they are optional in the model.
                2 -> maxLabel = stringAdapter.fromJson(reader)
                3 -> minLabel = stringAdapter.fromJson(reader)
                4 -> label = stringAdapter.fromJson(reader)
                5 -> valueLabel = valueLabelAdapter.fromJson(reader)
                // displayType reuses idAdapter and so gets the same non-null String handling as
                // Id.
                6 -> displayType = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayType", "DisplayType", reader)
                7 -> valueRange =
                    valueRangeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueRange", "ValueRange", reader)
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields do not break
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required fields are reported in this order: id, averageOverallRating,
        // displayType, valueRange.
        return ApiReviewResponse.Includes.Product.ReviewStatistics.SecondaryRatingsAverages(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            averageOverallRating = averageOverallRating
                ?: throw Util.missingProperty("averageOverallRating", "AverageRating", reader),
            maxLabel = maxLabel,
            minLabel = minLabel,
            label = label,
            valueLabel = valueLabel,
            displayType = displayType ?: throw Util.missingProperty("displayType", "DisplayType", reader),
            valueRange = valueRange ?: throw Util.missingProperty("valueRange", "ValueRange", reader),
        )
    }

    /**
     * A null object is rejected. All eight keys are written, including optional ones that hold
     * null, and each is written with the same adapter used to read it.
     */
    override fun toJson(writer: JsonWriter, value_: ApiReviewResponse.Includes.Product.ReviewStatistics.SecondaryRatingsAverages?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        idAdapter.toJson(writer, value_.id)
        writer.name("AverageRating")
        averageOverallRatingAdapter.toJson(writer, value_.averageOverallRating)
        writer.name("MaxLabel")
        stringAdapter.toJson(writer, value_.maxLabel)
        writer.name("MinLabel")
        stringAdapter.toJson(writer, value_.minLabel)
        writer.name("Label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("ValueLabel")
        valueLabelAdapter.toJson(writer, value_.valueLabel)
        writer.name("DisplayType")
        idAdapter.toJson(writer, value_.displayType)
        writer.name("ValueRange")
        valueRangeAdapter.toJson(writer, value_.valueRange)
        writer.endObject()
    }

    /**
     * The capacity of 98 is 21 for the prefix, 76 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(98) {
        append("GeneratedJsonAdapter(")
        append("ApiReviewResponse.Includes.Product.ReviewStatistics.SecondaryRatingsAverages")
        append(')')
    }
}
