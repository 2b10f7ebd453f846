/*
 * Converts one ApiReviewResponse.Includes.Product.ReviewStatistics.RatingDistribution entry to and
 * from a JSON object with the integer keys "Count" and "RatingValue". Both keys are required and
 * neither may be null. Unknown keys are skipped, and the entry is built only after the object
 * closes. For example, {"Count": 3, "RatingValue": 5} gives count 3 and ratingValue 5.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiReviewResponse_Includes_Product_ReviewStatistics_RatingDistributionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiReviewResponse.Includes.Product.ReviewStatistics.RatingDistribution>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Count", "RatingValue")
    /**
     * The one primitive-Int adapter serves both Count and RatingValue in reading and in writing.
     */
    private val countAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "count")

    /**
     * A JSON null for either key throws straight away. An absent key throws after endObject, and
     * the error names count before ratingValue if both are absent. A repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): ApiReviewResponse.Includes.Product.ReviewStatistics.RatingDistribution {
        reader.beginObject()
        var count: Int? = null
        var ratingValue: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "Count", reader)
                1 -> ratingValue =
                    countAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratingValue", "RatingValue", reader)
                -1 -> {
                    // Any other key is dropped with its value so that parsing continues at the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiReviewResponse.Includes.Product.ReviewStatistics.RatingDistribution(
            count = count ?: throw Util.missingProperty("count", "Count", reader),
            ratingValue = ratingValue ?: throw Util.missingProperty("ratingValue", "RatingValue", reader),
        )
    }

    /**
     * A null entry is rejected. Count is always written before RatingValue.
     */
    override fun toJson(writer: JsonWriter, value_: ApiReviewResponse.Includes.Product.ReviewStatistics.RatingDistribution?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Count")
        countAdapter.toJson(writer, value_.count)
        writer.name("RatingValue")
        countAdapter.toJson(writer, value_.ratingValue)
        writer.endObject()
    }

    /**
     * The capacity of 92 is 21 for the prefix, 70 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(92) {
        append("GeneratedJsonAdapter(")
        append("ApiReviewResponse.Includes.Product.ReviewStatistics.RatingDistribution")
        append(')')
    }
}
