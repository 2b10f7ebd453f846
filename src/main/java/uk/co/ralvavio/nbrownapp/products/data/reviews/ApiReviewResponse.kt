/*
 * Describes the shape of a reviews API response for Moshi: a page of review results with paging
 * counts and an error list, plus nested types for photos, per-product review statistics and rating
 * breakdowns. Each @Json name maps a capitalised JSON key onto a camelCase Kotlin property, and
 * the generated adapters build the objects from those keys. ApiReviewResponseJsonAdapter and
 * ApiReviewResponse_IncludesJsonAdapter require non-null properties to be present and non-null in
 * the JSON, while nullable ones may be absent.
 */
package uk.co.ralvavio.nbrownapp.products.data.reviews

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Limit, Offset and TotalResults are kept exactly as read, and nothing here checks them against
 * the size of results.
 */
@JsonClass(generateAdapter = true)
class ApiReviewResponse(
    @Json(name = "Results") val results: List<Result>,
    @Json(name = "Includes") val includes: Includes,
    @Json(name = "Limit") val limit: Int,
    @Json(name = "Offset") val offset: Int,
    @Json(name = "TotalResults") val totalResults: Int,
    @Json(name = "HasErrors") val hasErrors: Boolean,
    @Json(name = "Errors") val errors: List<Error>
) {
    /**
     * One review: Photos, SecondaryRatings and UserNickname may be null, and Badges keeps its
     * values untyped, so their inner shape is never checked.
     */
    @JsonClass(generateAdapter = true)
    class Result(
        @Json(name = "Id") val id: String,
        @Json(name = "ProductId") val productId: String,
        @Json(name = "SourceClient") val sourceClient: String,
        @Json(name = "Rating") val rating: Int,
        @Json(name = "RatingRange") val ratingRange: Int,
        @Json(name = "ModerationStatus") val moderationStatus: String,
        @Json(name = "SubmissionTime") val submissionTime: String,
        @Json(name = "ReviewText") val reviewText: String,
        @Json(name = "Title") val title: String,
        @Json(name = "UserNickname") val userNickname: String?,
        @Json(name = "Photos") val photos: List<Photo>?,
        @Json(name = "TotalFeedbackCount") val totalFeedbackCount: Int,
        @Json(name = "TotalNegativeFeedbackCount") val totalNegativeFeedbackCount: Int,
        @Json(name = "TotalPositiveFeedbackCount") val totalPositiveFeedbackCount: Int,
        @Json(name = "SecondaryRatings") val secondaryRatings: Map<String, SecondaryRating>?,
        @Json(name = "IsSyndicated") val isSyndicated: Boolean,
        @Json(name = "Badges") val badges: Map<String, Any>
    )

    /**
     * The JSON key Sizes is read into the property named content, so a search for sizes in the
     * Kotlin code will not find it.
     */
    @JsonClass(generateAdapter = true)
    class Photo(
        @Json(name = "Caption") val caption: String?,
        @Json(name = "Id") val id: String,
        @Json(name = "Sizes") val content: Content
    ) {
        /**
         * Both size entries are untyped maps, so their keys and values are not checked during
         * parsing.
         */
        @JsonClass(generateAdapter = true)
        class Content(
            @Json(name = "thumbnail") val thumbnail: Map<String, Any>,
            @Json(name = "normal") val normal: Map<String, Any>
        )
    }

    @JsonClass(generateAdapter = true)
    class Includes(
        @Json(name = "Products") val products: Map<String, Product>?
    ) {
        @JsonClass(generateAdapter = true)
        class Product(
            @Json(name = "Id") val id: String,
            @Json(name = "ReviewStatistics") val reviewStatistics: ReviewStatistics
        ) {
            /**
             * The JSON key RatingDistribution is read into ratingDistributions.
             * AverageOverallRating may be null, but the two counts may not.
             */
            @JsonClass(generateAdapter = true)
            class ReviewStatistics(
                @Json(name = "TotalReviewCount") val totalReviewCount: Int,
                @Json(name = "RecommendedCount") val recommendedCount: Int,
                @Json(name = "AverageOverallRating") val averageOverallRating: Float?,
                @Json(name = "SecondaryRatingsAverages") val secondaryRatingsAverages: Map<String, SecondaryRatingsAverages>,
                @Json(name = "RatingDistribution") val ratingDistributions: List<RatingDistribution>
            ) {
                /**
                 * The JSON key AverageRating is read into a property named averageOverallRating,
                 * unlike the other keys here, whose names match.
                 */
                @JsonClass(generateAdapter = true)
                class SecondaryRatingsAverages(
                    @Json(name = "Id") val id: String,
                    @Json(name = "AverageRating") val averageOverallRating: Float,
                    @Json(name = "MaxLabel") val maxLabel: String?,
                    @Json(name = "MinLabel") val minLabel: String?,
                    @Json(name = "Label") val label: String?,
                    @Json(name = "ValueLabel") val valueLabel: List<String>?,
                    @Json(name = "DisplayType") val displayType: String,
                    @Json(name = "ValueRange") val valueRange: Int
                )

                @JsonClass(generateAdapter = true)
                class RatingDistribution(
                    @Json(name = "Count") val count: Int,
                    @Json(name = "RatingValue") val ratingValue: Int
                )
            }
        }
    }

    /**
     * One entry of the response's Errors list, and both of its fields are required.
     */
    @JsonClass(generateAdapter = true)
    class Error(
        @Json(name = "Message") val message: String,
        @Json(name = "Code") val code: String
    )
}
