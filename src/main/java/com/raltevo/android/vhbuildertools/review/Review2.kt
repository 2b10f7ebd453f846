package com.raltevo.android.vhbuildertools.review

import com.bazaarvoice.bvandroidsdk.Badge
import com.bazaarvoice.bvandroidsdk.Photo
import com.bazaarvoice.bvandroidsdk.SecondaryRating
import com.bazaarvoice.bvandroidsdk.SyndicatedSource
import org.joda.time.DateTime
import java.io.Serializable

/**
 * One customer review, copied field by field from a Bazaarvoice review by ReviewResponseHandler.
 */
class Review2 : Serializable {
    var id: String? = null
    var sourceClient: String? = null
    var productId: String? = null
    var userLocation: String? = null
    var rating: Int? = null
    var ratingRange: Int = 0
    var moderationStatus: String? = null
    var submissionDate: DateTime? = null
    var reviewText: String? = null
    var title: String? = null
    var userNickname: String? = null
    var photos: List<Photo> = emptyList()
    var totalFeedbackCount: Int? = null
    var totalNegativeFeedbackCount: Int? = null
    var totalPositiveFeedbackCount: Int? = null
    var secondaryRatings: Map<String, SecondaryRating>? = null
    var syndicated: Boolean? = null
    var syndicatedSource: SyndicatedSource? = null
    var badges: Map<String, Badge>? = null

    /**
     * Helpful votes are the positive feedback count.
     */
    val helpfulVotes: Int?
        get() = totalPositiveFeedbackCount
}
