package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import com.raltevo.android.vhbuildertools.reviews.SecondaryRatingType
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

internal fun toDisplayReviewResponse(review: ApiReviewResponse): DisplayReviewResponse {
    // Photo URLs missing or not strings become null rather than failing the mapping.
    val reviews = review.results.map {
        ProductReview(
            id = it.id,
            clientId = it.sourceClient,
            productId = it.productId,
            rating = it.rating,
            ratingRange = it.ratingRange,
            moderationStatus = it.moderationStatus,
            submissionDate = it.submissionDate.parseReviewDate(),
            title = it.title,
            reviewText = it.reviewText.orEmpty(),
            nickname = it.nickname,
            photos = it.photos?.map { photo ->
                PhotoContent(
                    thumbnail = photo.content.thumbnail["Url"] as? String,
                    normal = photo.content.normal["Url"] as? String
                )
            },
            helpfulCount = it.helpfulCount,
            notHelpfulCount = it.notHelpfulCount,
            totalFeedbackCount = it.totalFeedbackCount,
            secondaryRatings = it.secondaryRatings,
            recommended = it.recommended,
            verifiedPurchaser = it.flags.containsKey("verifiedPurchaser")
        )
    }
    // Statistics come from the first result's product, so all results are assumed to share one
    // product; with no results every total falls back to the local list.
    val product = review.results.firstOrNull()?.productId?.let { productId ->
        review.includes.products?.get(productId)?.statistics
    }

    // Without statistics, recommended counts reviews rated 4 or more, e.g. ratings 5,4,2 give 2
    // recommended and an average of 3.67.
    return DisplayReviewResponse(
        totalRecommended = product?.recommendedCount ?: reviews.count { it.rating >= 4 },
        totalReviews = product?.reviewsCount ?: reviews.size,
        averageRating = product?.averageRating
            ?: reviews.takeIf { it.isNotEmpty() }?.map { it.rating }?.average()?.toFloat(),
        averageValue = product?.secondaryRatingsAverages?.get(SecondaryRatingType.VALUE.key)?.average,
        averageQuality = product?.secondaryRatingsAverages?.get(SecondaryRatingType.QUALITY.key)?.average,
        averageFit = product?.secondaryRatingsAverages?.get(SecondaryRatingType.FIT.key)?.let {
            // Fit is scaled to a fraction, e.g. average 3 on scale 5 gives 0.6; a zero Int scale
            // would throw.
            it.average / it.scale
        },
        reviews = reviews,
        graphData = buildList {
            // Always five entries for ratings 1 to 5, with zero counts filling gaps, so the graph
            // has a fixed shape.
            repeat(5) {
                val index = it + 1
                add(
                    product?.ratingDistribution?.firstOrNull { it.rating == index }?.let {
                        RatingValue(
                            rating = it.rating,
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
 * Needs milliseconds and an offset such as 2020-01-01T10:00:00.000+01:00; the offset is dropped,
 * and other formats throw.
 */
private fun String.parseReviewDate() = LocalDateTime.parse(
    this,
    DateTimeFormatter.ofPattern(
        "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
        Locale.UK
    )
)
