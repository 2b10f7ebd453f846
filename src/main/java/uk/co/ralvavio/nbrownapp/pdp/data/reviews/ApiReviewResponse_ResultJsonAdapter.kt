/*
 * Converts one review result object between JSON and ApiReviewResponse.Result using Moshi.
 * fromJson walks the object key by key. It matches each name against the options table and routes
 * the value to one of the delegate adapters built once in the constructor. Values collect in local
 * variables, required ones are checked only after the whole object has been read, and then the
 * result is built. toJson writes every property back under the same capitalised key names, in one
 * fixed order.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ApiReviewResponse_ResultJsonAdapter(moshi: Moshi) : JsonAdapter<ApiReviewResponse.Result>() {

    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this exact order; inserting a name before Title (index 8) would turn Title into 9 and
     * misroute every later key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id", "ProductId", "SourceClient", "Rating", "RatingRange",
        "ModerationStatus", "SubmissionTime", "ReviewText", "Title",
        "UserNickname", "Photos", "TotalFeedbackCount",
        "TotalNegativeFeedbackCount", "TotalPositiveFeedbackCount",
        "SecondaryRatings", "IsSyndicated", "Badges",
    )
    /**
     * One String adapter is shared by every text property that must not be null; Title and
     * UserNickname use the nullable adapter instead, so they can hold null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "rating")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Photos and SecondaryRatings are read through parameterized List and Map adapters; a JSON
     * null or a missing key for either leaves the property null.
     */
    private val photosAdapter: JsonAdapter<List<ApiReviewResponse.Photo>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ApiReviewResponse.Photo::class.java), emptySet(), "photos")
    private val secondaryRatingsAdapter: JsonAdapter<Map<String, SecondaryRating>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, SecondaryRating::class.java), emptySet(), "secondaryRatings")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSyndicated")
    /**
     * Badges values are typed Any, so each value is whatever Moshi's built-in object adapter
     * produces for it. Unlike SecondaryRatings, a null or absent Badges fails the read.
     */
    private val badgesAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "badges")

    /**
     * Each local starts null so that an absent key can be told apart from a present value; if a
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ApiReviewResponse.Result {
        reader.beginObject()
        var id: String? = null
        var productId: String? = null
        var sourceClient: String? = null
        var rating: Int? = null
        var ratingRange: Int? = null
        var moderationStatus: String? = null
        var submissionTime: String? = null
        var reviewText: String? = null
        var title: String? = null
        var userNickname: String? = null
        var photos: List<ApiReviewResponse.Photo>? = null
        var totalFeedbackCount: Int? = null
        var totalNegativeFeedbackCount: Int? = null
        var totalPositiveFeedbackCount: Int? = null
        var secondaryRatings: Map<String, SecondaryRating>? = null
        var isSyndicated: Boolean? = null
        var badges: Map<String, Any>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required property fails at once with unexpectedNull, which
                // names both the Kotlin property and the JSON key; title, userNickname, photos and
                // secondaryRatings have no such check and keep null.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
                1 -> productId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("productId", "ProductId", reader)
                2 -> sourceClient = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sourceClient", "SourceClient", reader)
                3 -> rating = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "Rating", reader)
                4 -> ratingRange = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ratingRange", "RatingRange", reader)
                5 -> moderationStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moderationStatus", "ModerationStatus", reader)
                6 -> submissionTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submissionTime", "SubmissionTime", reader)
                7 -> reviewText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reviewText", "ReviewText", reader)
                8 -> title = nullableStringAdapter.fromJson(reader)
                9 -> userNickname = nullableStringAdapter.fromJson(reader)
                10 -> photos = photosAdapter.fromJson(reader)
                11 -> totalFeedbackCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalFeedbackCount", "TotalFeedbackCount", reader)
                12 -> totalNegativeFeedbackCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalNegativeFeedbackCount", "TotalNegativeFeedbackCount", reader)
                13 -> totalPositiveFeedbackCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPositiveFeedbackCount", "TotalPositiveFeedbackCount", reader)
                14 -> secondaryRatings = secondaryRatingsAdapter.fromJson(reader)
                15 -> isSyndicated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSyndicated", "IsSyndicated", reader)
                16 -> badges = badgesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("badges", "Badges", reader)
                -1 -> {
                    // Keys not in options give -1; both the name and its whole value, nested
                    // objects or arrays included, are skipped so the reader stays aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is only known once the whole object has been consumed, so these checks follow
        // endObject; the first missing key in this order is the one reported, e.g. an object
        // lacking both Rating and Badges fails on Rating.
        if (id == null) throw Util.missingProperty("id", "Id", reader)
        if (productId == null) throw Util.missingProperty("productId", "ProductId", reader)
        if (sourceClient == null) throw Util.missingProperty("sourceClient", "SourceClient", reader)
        if (rating == null) throw Util.missingProperty("rating", "Rating", reader)
        if (ratingRange == null) throw Util.missingProperty("ratingRange", "RatingRange", reader)
        if (moderationStatus == null) throw Util.missingProperty("moderationStatus", "ModerationStatus", reader)
        if (submissionTime == null) throw Util.missingProperty("submissionTime", "SubmissionTime", reader)
        if (reviewText == null) throw Util.missingProperty("reviewText", "ReviewText", reader)
        if (totalFeedbackCount == null) throw Util.missingProperty("totalFeedbackCount", "TotalFeedbackCount", reader)
        if (totalNegativeFeedbackCount == null) throw Util.missingProperty("totalNegativeFeedbackCount", "TotalNegativeFeedbackCount", reader)
        if (totalPositiveFeedbackCount == null) throw Util.missingProperty("totalPositiveFeedbackCount", "TotalPositiveFeedbackCount", reader)
        if (isSyndicated == null) throw Util.missingProperty("isSyndicated", "IsSyndicated", reader)
        if (badges == null) throw Util.missingProperty("badges", "Badges", reader)
        // Every required local has passed its null check by this point, so smart casts let them go
        // straight into the non-null constructor parameters.
        return ApiReviewResponse.Result(
            id = id,
            productId = productId,
            sourceClient = sourceClient,
            rating = rating,
            ratingRange = ratingRange,
            moderationStatus = moderationStatus,
            submissionTime = submissionTime,
            reviewText = reviewText,
            title = title,
            userNickname = userNickname,
            photos = photos,
            totalFeedbackCount = totalFeedbackCount,
            totalNegativeFeedbackCount = totalNegativeFeedbackCount,
            totalPositiveFeedbackCount = totalPositiveFeedbackCount,
            secondaryRatings = secondaryRatings,
            isSyndicated = isSyndicated,
            badges = badges,
        )
    }

    /**
     * A null value is rejected rather than written; callers that need null output must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApiReviewResponse.Result?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("Id"); stringAdapter.toJson(writer, value.id)
        writer.name("ProductId"); stringAdapter.toJson(writer, value.productId)
        writer.name("SourceClient"); stringAdapter.toJson(writer, value.sourceClient)
        writer.name("Rating"); intAdapter.toJson(writer, value.rating)
        writer.name("RatingRange"); intAdapter.toJson(writer, value.ratingRange)
        writer.name("ModerationStatus"); stringAdapter.toJson(writer, value.moderationStatus)
        writer.name("SubmissionTime"); stringAdapter.toJson(writer, value.submissionTime)
        writer.name("ReviewText"); stringAdapter.toJson(writer, value.reviewText)
        // Nullable properties are handed to their adapters unchanged, so a null title, nickname,
        // photo list or rating map reaches the writer as a null value.
        writer.name("Title"); nullableStringAdapter.toJson(writer, value.title)
        writer.name("UserNickname"); nullableStringAdapter.toJson(writer, value.userNickname)
        writer.name("Photos"); photosAdapter.toJson(writer, value.photos)
        writer.name("TotalFeedbackCount"); intAdapter.toJson(writer, value.totalFeedbackCount)
        writer.name("TotalNegativeFeedbackCount"); intAdapter.toJson(writer, value.totalNegativeFeedbackCount)
        writer.name("TotalPositiveFeedbackCount"); intAdapter.toJson(writer, value.totalPositiveFeedbackCount)
        writer.name("SecondaryRatings"); secondaryRatingsAdapter.toJson(writer, value.secondaryRatings)
        writer.name("IsSyndicated"); booleanAdapter.toJson(writer, value.isSyndicated)
        writer.name("Badges"); badgesAdapter.toJson(writer, value.badges)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiReviewResponse.Result)"
}
