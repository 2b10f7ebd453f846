/*
 * Turns an API review response into the display model. Each result becomes a ProductReview.
 * Product statistics from the response's includes are preferred for the summary figures, and any
 * figure missing there is computed from the page of reviews itself.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.raltevo.android.vhbuildertools.a70.ReviewConstants.ReviewAttribute
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

internal fun toDisplayReviewResponse(review: ApiReviewResponse): DisplayReviewResponse {
    // A missing title or text becomes empty. A photo URL that is not a string becomes null. A
    // review counts as verified only if its badges contain the verifiedPurchaser key.
    val reviews = review.results.map {
        ProductReview(
            id = it.id,
            sourceClient = it.sourceClient,
            productId = it.productId,
            rating = it.rating,
            ratingRange = it.ratingRange,
            moderationStatus = it.moderationStatus,
            reviewSubmissionDateTime = it.submissionTime.parseReviewDate(),
            title = it.title.orEmpty(),
            reviewText = it.reviewText.orEmpty(),
            userNickname = it.userNickname,
            photos = it.photos?.map { photo ->
                PhotoContent(
                    thumbnailUrl = photo.content.thumbnail["Url"] as? String,
                    normalUrl = photo.content.normal["Url"] as? String
                )
            },
            totalPositiveFeedbackCount = it.totalPositiveFeedbackCount,
            totalNegativeFeedbackCount = it.totalNegativeFeedbackCount,
            totalFeedbackCount = it.totalFeedbackCount,
            secondaryRatings = it.secondaryRatings,
            isSyndicated = it.isSyndicated,
            isVerifiedPurchaser = it.badges.containsKey("verifiedPurchaser")
        )
    }
    // Statistics are looked up only by the first result's product id, so with no results every
    // summary figure falls back.
    val product = review.results.firstOrNull()?.productId?.let { productId ->
        review.includes.products?.get(productId)?.reviewStatistics
    }

    // Fallback example: ratings 5, 3 and 4 give recommendedCount 2 (ratings of 4 or more),
    // reviewsCount 3 and averageRating 4.0. An empty list leaves averageRating null.
    return DisplayReviewResponse(
        recommendedCount = product?.recommendedCount ?: reviews.count { it.rating >= 4 },
        reviewsCount = product?.totalReviewCount ?: reviews.size,
        averageRating = product?.averageOverallRating
            ?: reviews.takeIf { it.isNotEmpty() }?.map { it.rating }?.average()?.toFloat(),
        valueRating = product?.secondaryRatingsAverages?.get(ReviewAttribute.VALUE.key)?.averageOverallRating,
        qualityRating = product?.secondaryRatingsAverages?.get(ReviewAttribute.QUALITY.key)?.averageOverallRating,
        fitIndicatorPosition = product?.secondaryRatingsAverages?.get(ReviewAttribute.FIT.key)?.let {
            // Position is the average as a share of its range, e.g. 3.0 on a range of 5 gives 0.6.
            it.averageOverallRating / it.valueRange
        },
        reviews = reviews,
        distribution = buildList {
            // Always yields five entries, for ratings 1 to 5 in ascending order. A rating the
            // statistics lack gets count 0, and ratings outside 1 to 5 are ignored.
            repeat(5) {
                val index = it + 1
                add(
                    product?.ratingDistributions?.firstOrNull { it.ratingValue == index }?.let {
                        RatingValue(
                            rating = it.ratingValue,
                            count = it.count
                        )
                    } ?: RatingValue(
                        rating = index,
                        count = 0
                    )
                )
            }
        }
    )
}

/**
 * Expects exactly three fraction digits and an offset. The offset is read but dropped, and any
 * other shape throws DateTimeParseException, which fails the whole mapping.
 */
internal fun String.parseReviewDate() = LocalDateTime.parse(
    this,
    DateTimeFormatter.ofPattern(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        Locale.UK
    )
)
