/*
 * Converts a Retrofit review response into a ReviewSummary for a ResultCallback. A failed call, a
 * null body or a body flagged with errors ends in onError with code -1. Otherwise each result
 * becomes a Review2, and the statistics of the first review's product fill the summary's totals,
 * averages, secondary ratings and rating distribution before onSuccess.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.bazaarvoice.bvandroidsdk.ConversationsIncludeProduct
import com.bazaarvoice.bvandroidsdk.ReviewResponse
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.a70.ReviewConstants
import com.raltevo.android.vhbuildertools.review.Review2
import com.raltevo.android.vhbuildertools.review.ReviewSummary
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class ReviewResponseHandler(val callback: ResultCallback) : Callback<ReviewResponse> {

    override fun onFailure(call: Call<ReviewResponse>, t: Throwable) {
        callback.onError(-1, t.message ?: t.toString())
    }

    override fun onResponse(call: Call<ReviewResponse>, voiceResponseObject: Response<ReviewResponse>) {
        val reviewResponse = voiceResponseObject.body()
        // The request URL is logged before any checks, so responses with errors are logged as
        // well.
        Timber.d("Bazaar GET: %s", voiceResponseObject.raw().request.url)
        if (reviewResponse != null) {
            if (reviewResponse.hasErrors == true) {
                // Only the first error's message is reported; hasErrors is compared with true, so
                // a null flag counts as no error.
                callback.onError(-1, reviewResponse.errors?.firstOrNull()?.message ?: "Unknown Bazaar Error")
                return
            }
        } else {
            callback.onError(-1, "Unknown Error")
            return
        }
        val review = reviewResponse.results
        val result = ArrayList<Review2>()
        // A null results list leaves result empty; productId is then null, so the summary ends
        // with zero totals, null secondary ratings and an empty distribution.
        review?.let {
            for (item in review) {
                val mappedReview = Review2().apply {
                    id = item.id
                    sourceClient = item.sourceClient
                    productId = item.productId
                    userLocation = item.userLocation
                    rating = item.rating
                    ratingRange = item.ratingRange?.toInt() ?: 0
                    moderationStatus = item.moderationStatus
                    submissionDate = DateTime(item.submissionDate.time)
                    reviewText = item.reviewText
                    title = item.title
                    userNickname = item.userNickname
                    photos = item.photos
                    totalFeedbackCount = item.totalFeedbackCount
                    totalNegativeFeedbackCount = item.totalNegativeFeedbackCount
                    totalPositiveFeedbackCount = item.totalPositiveFeedbackCount
                    secondaryRatings = item.secondaryRatings
                    syndicated = item.syndicated
                    syndicatedSource = item.syndicatedSource
                    badges = item.badges
                }
                result.add(mappedReview)
            }
        }
        val reviewSummary = ReviewSummary()
        reviewSummary.reviews = result
        // Extract include product list
        val productId = reviewSummary.reviews?.firstOrNull()?.productId
        val reviewStatistic = productId?.let {
            // The includes are read as ConversationsIncludeProduct and the product whose id equals
            // productId is picked; with no match the statistics stay null.
            val productsInclude = reviewResponse.includes as ConversationsIncludeProduct
            val products = productsInclude.products.firstOrNull {
                it.id == productId
            }
            products?.reviewStatistics
        }
        // Each total falls back to 0 when no statistics were found, while the secondary ratings
        // below stay null.
        reviewSummary.recommendedCount =
            reviewStatistic?.recommendedCount ?: 0
        reviewSummary.reviewsCount = reviewStatistic?.totalReviewCount ?: 0
        reviewSummary.averageRating = reviewStatistic?.averageOverallRating ?: 0f
        // Each secondary rating is read by its ReviewAttribute key from the averages map; a
        // missing key leaves that rating null.
        reviewSummary.valueRating =
            reviewStatistic?.secondaryRatingsAverages?.get(ReviewConstants.ReviewAttribute.VALUE.key)?.averageOverallRating
        reviewSummary.qualityRating =
            reviewStatistic?.secondaryRatingsAverages?.get(ReviewConstants.ReviewAttribute.QUALITY.key)?.averageOverallRating
        reviewSummary.styleRating =
            reviewStatistic?.secondaryRatingsAverages?.get(ReviewConstants.ReviewAttribute.STYLE.key)?.averageOverallRating
        reviewSummary.comfortRating =
            reviewStatistic?.secondaryRatingsAverages?.get(ReviewConstants.ReviewAttribute.COMFORT.key)?.averageOverallRating
        reviewSummary.sizeRating =
            reviewStatistic?.secondaryRatingsAverages?.get(ReviewConstants.ReviewAttribute.SIZING.key)?.averageOverallRating
        reviewSummary.fitRating =
            reviewStatistic?.secondaryRatingsAverages?.get(ReviewConstants.ReviewAttribute.FIT.key)?.averageOverallRating

        val distList = ArrayList<ReviewSummary.RatingValue2>()
        // Each map entry becomes one RatingValue2, e.g. key 5 with value 12 gives rating 5 and
        // count 12; the list follows the map's iteration order.
        reviewStatistic?.ratingDistributionMap?.forEach {
            val dist = ReviewSummary.RatingValue2().apply {
                rating = it.key
                count = it.value
            }
            distList.add(dist)
        }

        reviewSummary.distibution = distList

        callback.onSuccess(reviewSummary)
    }
}
