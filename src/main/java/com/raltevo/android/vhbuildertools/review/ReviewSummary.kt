/*
 * Holds rating aggregates and a list of reviews, and derives display selections from those
 * reviews: up to five top reviews, photos up to a count, and two favourable-versus-critical pairs.
 * Each derivation reads the mutable reviews property when called and caches nothing, so
 * reassigning it changes later results. Equality and hashing are written out over the same eleven
 * constructor properties, so equal objects hash alike.
 */
package com.raltevo.android.vhbuildertools.review

import com.bazaarvoice.bvandroidsdk.Photo
import java.io.Serializable

class ReviewSummary(
    var recommendedCount: Int? = null,
    var reviewsCount: Int? = null,
    var averageRating: Float? = null,
    var valueRating: Float? = null,
    var qualityRating: Float? = null,
    var styleRating: Float? = null,
    var comfortRating: Float? = null,
    var sizeRating: Float? = null,
    var fitRating: Float? = null,
    var reviews: List<Review2>? = null,
    var distibution: List<RatingValue2>? = null
) : Serializable {

    /**
     * The most helpful favourable review (4 or 5 stars) and the most helpful critical one (1 or 2
     * stars); null unless both exist.
     */
    val helpfulReviews: Pair<Review2, Review2>?
        get() {
            val list = reviews ?: return null
            // A null rating counts as 0, so unrated reviews and 3-star reviews fall in neither
            // group; on a tie in helpful votes maxByOrNull keeps the first in list order.
            val favourable = list.filter { (it.rating ?: 0) >= 4 }.maxByOrNull { it.helpfulVotes ?: 0 } ?: return null
            val critical = list.filter { (it.rating ?: 0) in 1..2 }.maxByOrNull { it.helpfulVotes ?: 0 } ?: return null
            return Pair(favourable, critical)
        }

    fun getTopReviews(): List<Review2> {
        reviews?.let {
            // Lists of five or fewer come back as the same list in their original order; longer
            // ones are sorted with ReviewOrder and cut, so 8 reviews give the first 5 after
            // sorting.
            return if (it.size <= 5) {
                it
            } else {
                val orderedReviews = it.sortedWith(ReviewOrder())

                orderedReviews.take(5)
            }
        }
        return listOf()
    }

    /**
     * Walks reviews and their photos in list order and keeps only photos whose content is
     * non-null; skipped photos do not count toward photosCount.
     */
    fun getPhotos(photosCount: Int): ArrayList<Photo> {
        val photos = arrayListOf<Photo>()
        this.reviews?.forEach { review ->
            review.photos?.forEach { photo ->
                photo.content?.let {
                    photos.add(photo)
                    // The count is checked only right after an add, so a photosCount of 0 or less
                    // never matches and every usable photo is returned; asking for 3 when reviews
                    // hold 2 and 4 usable photos returns both of the first and one of the second.
                    if (photos.size == photosCount)
                        return photos
                }
            }
        }
        return photos
    }

    // Pairs a five-star review with one rated below three, both needing helpful votes
    fun getContrastingReviews(): Pair<Review2, Review2>? {
        // A null or empty reviews list gives null.
        this.reviews?.let {
            val mostVotedTopReview = it.sortedWith(
                ReviewRatingOrder(
                    ReviewRatingComparator()
                )
            ).firstOrNull() ?: return null

            val mostVotedLowReview = it.sortedWith(
                ReviewHelpfulOrder(
                    ReviewHelpfulComparator()
                )
            ).firstOrNull() ?: return null
            // Elvis binds tighter than the comparisons, so each null rating or vote count is read
            // as 0; a low review with a null rating therefore passes the below-three test.
            if (mostVotedTopReview?.rating == 5 && mostVotedTopReview.helpfulVotes ?: 0 > 0 && mostVotedLowReview?.rating ?: 0 < 3 && mostVotedLowReview.helpfulVotes ?: 0 > 0) {
                return Pair(mostVotedTopReview, mostVotedLowReview)
            }
        }
        return null
    }

    data class RatingValue2(
        var count: Int? = null,
        var rating: Int? = null
    ) : Serializable {
        override fun toString(): String {
            return "RatingValue(count=$count, rating=$rating)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReviewSummary) return false

        if (recommendedCount != other.recommendedCount) return false
        if (reviewsCount != other.reviewsCount) return false
        // Casting to Any? makes the comparison use Float.equals instead of IEEE 754 ==, so NaN
        // matches NaN and 0.0 differs from -0.0, in line with hashCode.
        if ((averageRating as Any?) != other.averageRating) return false
        if ((valueRating as Any?) != other.valueRating) return false
        if ((qualityRating as Any?) != other.qualityRating) return false
        if ((styleRating as Any?) != other.styleRating) return false
        if ((comfortRating as Any?) != other.comfortRating) return false
        if ((sizeRating as Any?) != other.sizeRating) return false
        if ((fitRating as Any?) != other.fitRating) return false
        if (reviews != other.reviews) return false
        return distibution == other.distibution
    }

    override fun hashCode(): Int {
        var result = recommendedCount?.hashCode() ?: 0
        result = 31 * result + (reviewsCount?.hashCode() ?: 0)
        result = 31 * result + (averageRating?.hashCode() ?: 0)
        result = 31 * result + (valueRating?.hashCode() ?: 0)
        result = 31 * result + (qualityRating?.hashCode() ?: 0)
        result = 31 * result + (styleRating?.hashCode() ?: 0)
        result = 31 * result + (comfortRating?.hashCode() ?: 0)
        result = 31 * result + (sizeRating?.hashCode() ?: 0)
        result = 31 * result + (fitRating?.hashCode() ?: 0)
        result = 31 * result + (reviews?.hashCode() ?: 0)
        result = 31 * result + (distibution?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The printed label is DisplayReviewObject rather than the class name, and reviews and
        // distibution print through their own toString.
        val sb = StringBuilder()
            .append("DisplayReviewObject(recommendedCount=").append(recommendedCount)
            .append(", reviewsCount=").append(reviewsCount)
            .append(", averageRating=").append(averageRating)
            .append(", valueRating=").append(valueRating)
            .append(", qualityRating=").append(qualityRating)
            .append(", styleRating=").append(styleRating)
            .append(", comfortRating=").append(comfortRating)
            .append(", sizeRating=").append(sizeRating)
            .append(", fitRating=").append(fitRating)
            .append(", reviews=").append(reviews)
            .append(", distibution=")
        sb.append(distibution)
        sb.append(")")
        return sb.toString()
    }

}
