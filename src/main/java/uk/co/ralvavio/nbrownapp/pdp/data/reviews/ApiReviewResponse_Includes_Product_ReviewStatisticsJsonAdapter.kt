/*
 * Converts ApiReviewResponse.Includes.Product.ReviewStatistics to and from JSON with five keys.
 * The two counts, the rating-averages map and the distribution list are required. The overall
 * average rating is optional. fromJson collects values in nullable locals while it walks the
 * object, skips unknown keys, and checks the required values only after endObject. It passes map
 * entries and list elements to the adapters that Moshi supplies for SecondaryRatingsAverages and
 * RatingDistribution. toJson writes the same five keys back in a fixed order.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiReviewResponse_Includes_Product_ReviewStatisticsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiReviewResponse.Includes.Product.ReviewStatistics>() {
    /**
     * The index of each name is the branch number in fromJson, from 0 for "TotalReviewCount" to 4
     * for "RatingDistribution". A name that does not match gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "TotalReviewCount",
        "RecommendedCount",
        "AverageOverallRating",
        "SecondaryRatingsAverages",
        "RatingDistribution",
    )
    /**
     * This single primitive-Int adapter reads and writes both TotalReviewCount and
     * RecommendedCount.
     */
    private val totalReviewCountAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalReviewCount")
    /**
     * The boxed Float type lets this adapter return null, so "AverageOverallRating": null and an
     * absent key both leave averageOverallRating as null.
     */
    private val averageOverallRatingAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "averageOverallRating")
    /**
     * The JSON object keys become the map keys, and each value is read as a
     * SecondaryRatingsAverages. For example, {"Fit": {...}} gives a one-entry map keyed "Fit".
     */
    private val secondaryRatingsAveragesAdapter: JsonAdapter<Map<String, ApiReviewResponse.Includes.Product.ReviewStatistics.SecondaryRatingsAverages>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ApiReviewResponse.Includes.Product.ReviewStatistics.SecondaryRatingsAverages::class.java,
            ),
            emptySet(),
            "secondaryRatingsAverages",
        )
    /**
     * The property is plural, but the JSON key it reads and writes is the singular
     * "RatingDistribution".
     */
    private val ratingDistributionsAdapter: JsonAdapter<List<ApiReviewResponse.Includes.Product.ReviewStatistics.RatingDistribution>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ApiReviewResponse.Includes.Product.ReviewStatistics.RatingDistribution::class.java,
            ),
            emptySet(),
            "ratingDistributions",
        )

    /**
     * Each local stays null until its key is read, so a null after the loop means the key was
     * absent. averageOverallRating is the only local that may stay null without an error. A
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ApiReviewResponse.Includes.Product.ReviewStatistics {
        reader.beginObject()
        var totalReviewCount: Int? = null
        var recommendedCount: Int? = null
        var averageOverallRating: Float? = null
        var secondaryRatingsAverages: Map<String, ApiReviewResponse.Includes.Product.ReviewStatistics.SecondaryRatingsAverages>? = null
        var ratingDistributions: List<ApiReviewResponse.Includes.Product.ReviewStatistics.RatingDistribution>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> totalReviewCount =
                    this.totalReviewCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalReviewCount", "TotalReviewCount", reader)
                1 -> recommendedCount =
                    this.totalReviewCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recommendedCount", "RecommendedCount", reader)
                // No null check here, because the rating is optional.
                2 -> averageOverallRating = this.averageOverallRatingAdapter.fromJson(reader)
                3 -> secondaryRatingsAverages =
                    this.secondaryRatingsAveragesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "secondaryRatingsAverages",
                        "SecondaryRatingsAverages",
                        reader,
                    )
                4 -> ratingDistributions =
                    this.ratingDistributionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "ratingDistributions",
                        "RatingDistribution",
                        reader,
                    )
                -1 -> {
                    // An unrecognised key is skipped together with its whole value, even when that
                    // value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required fields are checked in declaration order, so when several keys are missing,
        // the error names the first of them, starting with TotalReviewCount.
        return ApiReviewResponse.Includes.Product.ReviewStatistics(
            totalReviewCount = totalReviewCount
                ?: throw Util.missingProperty("totalReviewCount", "TotalReviewCount", reader),
            recommendedCount = recommendedCount
                ?: throw Util.missingProperty("recommendedCount", "RecommendedCount", reader),
            averageOverallRating = averageOverallRating,
            secondaryRatingsAverages = secondaryRatingsAverages
                ?: throw Util.missingProperty(
                "secondaryRatingsAverages",
                "SecondaryRatingsAverages",
                reader,
            ),
            ratingDistributions = ratingDistributions
                ?: throw Util.missingProperty("ratingDistributions", "RatingDistribution", reader),
        )
    }

    /**
     * Passing a null ReviewStatistics throws, and nullSafe() is needed to allow it. Nested values
     * are written by the same adapters that read them.
     */
    override fun toJson(writer: JsonWriter, value_: ApiReviewResponse.Includes.Product.ReviewStatistics?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("TotalReviewCount")
        this.totalReviewCountAdapter.toJson(writer, value_.totalReviewCount)
        writer.name("RecommendedCount")
        this.totalReviewCountAdapter.toJson(writer, value_.recommendedCount)
        writer.name("AverageOverallRating")
        // A null rating is handed to the nullable adapter, which writes a JSON null. The writer
        // may drop that null if it is not set to serialise nulls.
        this.averageOverallRatingAdapter.toJson(writer, value_.averageOverallRating)
        writer.name("SecondaryRatingsAverages")
        this.secondaryRatingsAveragesAdapter.toJson(writer, value_.secondaryRatingsAverages)
        writer.name("RatingDistribution")
        this.ratingDistributionsAdapter.toJson(writer, value_.ratingDistributions)
        writer.endObject()
    }

    /**
     * The capacity of 73 is 21 for the prefix, 51 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(")
        append("ApiReviewResponse.Includes.Product.ReviewStatistics")
        append(')')
    }
}
