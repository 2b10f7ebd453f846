/*
 * Converts ApiReviewResponse.Includes.Product to and from JSON with Moshi, mapping the JSON keys
 * "Id" and "ReviewStatistics" to the id and reviewStatistics properties. fromJson reads the object
 * in one pass and keeps the last value seen for each known key. It skips every other key. It
 * builds the Product only after the closing brace, so an absent key fails at that point rather
 * than partway through the read. The nested statistics object goes to whichever adapter the Moshi
 * instance returns for ReviewStatistics.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApiReviewResponse_Includes_ProductJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiReviewResponse.Includes.Product>() {
    /**
     * The order of these names sets the indices that selectName returns: 0 for "Id", 1 for
     * "ReviewStatistics", and -1 for any other name. A new key needs a new entry here and a
     * matching when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "ReviewStatistics")
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val reviewStatisticsAdapter: JsonAdapter<ApiReviewResponse.Includes.Product.ReviewStatistics> =
        moshi.adapter(ApiReviewResponse.Includes.Product.ReviewStatistics::class.java, emptySet(), "reviewStatistics")

    /**
     * An explicit JSON null for either key throws at once through unexpectedNull. An absent key is
     * caught only after endObject, through missingProperty. Both errors name the Kotlin property,
     * the JSON key and the reader's path. If a key appears twice, the later value replaces the
     * earlier one.
     */
    override fun fromJson(reader: JsonReader): ApiReviewResponse.Includes.Product {
        reader.beginObject()
        var id: String? = null
        var reviewStatistics: ApiReviewResponse.Includes.Product.ReviewStatistics? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id =
                    this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> reviewStatistics =
                    this.reviewStatisticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "reviewStatistics",
                        "ReviewStatistics",
                        reader,
                    )
                -1 -> {
                    // An unknown pair such as "Extra": 1 is dropped, name first and then value, so
                    // that the next loop turn starts on a name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApiReviewResponse.Includes.Product(
            id = id ?: throw Util.missingProperty("id", "Id", reader),
            reviewStatistics = reviewStatistics
                ?: throw Util.missingProperty("reviewStatistics", "ReviewStatistics", reader),
        )
    }

    /**
     * A null Product is rejected, so nullable slots need nullSafe(). Both keys are written in the
     * same fixed order each time.
     */
    override fun toJson(writer: JsonWriter, value_: ApiReviewResponse.Includes.Product?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        this.idAdapter.toJson(writer, value_.id)
        writer.name("ReviewStatistics")
        this.reviewStatisticsAdapter.toJson(writer, value_.reviewStatistics)
        writer.endObject()
    }

    /**
     * The capacity of 56 is the exact length of the text: 21 characters of prefix including "(",
     * 34 for the type name and 1 for ")".
     */
    override fun toString(): String =
        buildString(56) { append("GeneratedJsonAdapter(").append("ApiReviewResponse.Includes.Product").append(')') }
}
