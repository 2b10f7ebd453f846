/*
 * Models one product review and carries it across an Android Parcel, while relativeDate turns its
 * submission time into a short age label. writeToParcel and ProductReviewCreator.createFromParcel
 * must follow the same field order. Strings and ints go in directly and the submission time as a
 * Serializable. Photos and secondaryRatings go behind a 0/1 presence int and then a size, and the
 * two booleans go as 1/0 ints. Photos are delegated to PhotoContent's creator and secondary
 * ratings to SecondaryRating's. create builds a review with fixed values except rating, date,
 * photos and nickname.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.LinkedHashMap

data class ProductReview(
    val id: String = "",
    val sourceClient: String = "",
    val productId: String = "",
    val rating: Int = 0,
    val ratingRange: Int = 0,
    val moderationStatus: String = "",
    val reviewSubmissionDateTime: LocalDateTime,
    val reviewText: String = "",
    val title: String = "",
    val userNickname: String? = null,
    val photos: List<PhotoContent>? = emptyList(),
    val totalFeedbackCount: Int = 0,
    val totalNegativeFeedbackCount: Int = 0,
    val totalPositiveFeedbackCount: Int = 0,
    val secondaryRatings: Map<String, SecondaryRating>? = null,
    val isSyndicated: Boolean,
    val isVerifiedPurchaser: Boolean
) : Parcelable {
    
    companion object {
         @JvmField
         val CREATOR: Parcelable.Creator<ProductReview> = ProductReviewCreator()
        
        /**
         * Called by DisplayReviewResponse.createSample. Passing null or empty photos gives a
         * review that adds nothing to DisplayReviewResponse.photos.
         */
        fun create(rating: Int, reviewSubmissionDateTime: LocalDateTime, photos: List<PhotoContent>?, name: String?): ProductReview {
            return ProductReview(
                id = "P7156190",
                sourceClient = "sampleStore",
                productId = "A1234",
                rating = rating,
                ratingRange = 5,
                moderationStatus = "Approved",
                reviewSubmissionDateTime = reviewSubmissionDateTime,
                reviewText = "Awesome boots, comfy, stylish and great quality.",
                title = "Love them",
                userNickname = name,
                photos = photos,
                totalFeedbackCount = 100,
                totalNegativeFeedbackCount = 10,
                totalPositiveFeedbackCount = 100,
                secondaryRatings = null,
                isSyndicated = true,
                isVerifiedPurchaser = true
            )
        }
        
    }

    class ProductReviewCreator : Parcelable.Creator<ProductReview> {
        override fun createFromParcel(parcel: Parcel): ProductReview {
            // Non-null strings are read with !!, which relies on writeToParcel having written
            // non-null values for them; only userNickname may come back null. Argument order is
            // evaluation order, so it must match the write sequence.
            return ProductReview(
                id = parcel.readString()!!,
                sourceClient = parcel.readString()!!,
                productId = parcel.readString()!!,
                rating = parcel.readInt(),
                ratingRange = parcel.readInt(),
                moderationStatus = parcel.readString()!!,
                reviewSubmissionDateTime = parcel.readSerializable() as LocalDateTime,
                reviewText = parcel.readString()!!,
                title = parcel.readString()!!,
                userNickname = parcel.readString(),
                photos = if (parcel.readInt() == 0) null else List(parcel.readInt()) { PhotoContent.CREATOR.createFromParcel(parcel) },
                totalFeedbackCount = parcel.readInt(),
                totalNegativeFeedbackCount = parcel.readInt(),
                totalPositiveFeedbackCount = parcel.readInt(),
                secondaryRatings = if (parcel.readInt() == 0) null else {
                    // The size is read first so the map can be presized and the loop knows how
                    // many key and value pairs follow.
                    val size = parcel.readInt()
                    // LinkedHashMap keeps the pairs in read order, which matches the iteration
                    // order writeToParcel used.
                    val map = LinkedHashMap<String, SecondaryRating>(size)
                    repeat(size) {
                        map.put(parcel.readString()!!, parcelableCreator<SecondaryRating>().createFromParcel(parcel))
                    }
                    map
                },
                isSyndicated = parcel.readInt() != 0,
                isVerifiedPurchaser = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductReview?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Picks the largest whole unit elapsed since submission. ChronoUnit.between counts only
     * complete units, so a review 45 days old gives months 1 and reads "1 month ago", and one 10
     * days old gives weeks 1 and reads "1 week ago".
     */
    val relativeDate: String
        get() {
            val submittedAt = reviewSubmissionDateTime
            // now() uses the system clock and default zone, so the label changes with the moment
            // it is read.
            val now = LocalDateTime.now()
            // Only full days count: a review posted at 23:00 and read at 08:00 the next morning is
            // under 24 hours old, giving 0 days and "Today".
            val days = ChronoUnit.DAYS.between(submittedAt, now)
            val weeks = ChronoUnit.WEEKS.between(submittedAt, now)
            val months = ChronoUnit.MONTHS.between(submittedAt, now)
            val years = ChronoUnit.YEARS.between(submittedAt, now)
            // Years are tested first, so a review 400 days old reads "1 year ago" rather than a
            // month count. A submission more than a day in the future makes the counts zero or
            // negative and falls through to the empty string.
            return when {
                years > 1 -> "$years years ago"
                years == 1L -> "1 year ago"
                months > 1 -> "$months months ago"
                months == 1L -> "1 month ago"
                weeks > 1 -> "$weeks weeks ago"
                weeks == 1L -> "1 week ago"
                days > 1 -> "$days days ago"
                days == 1L -> "Yesterday"
                days == 0L -> "Today"
                else -> ""
            }
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sourceClient)
        parcel.writeString(productId)
        parcel.writeInt(rating)
        parcel.writeInt(ratingRange)
        parcel.writeString(moderationStatus)
        // LocalDateTime is Serializable, so it goes through Java serialization here, and
        // createFromParcel casts the result of readSerializable back to LocalDateTime.
        parcel.writeSerializable(reviewSubmissionDateTime)
        parcel.writeString(reviewText)
        parcel.writeString(title)
        parcel.writeString(userNickname)
        // Null and empty are kept apart: null writes 0, while a list writes 1, then its size, then
        // each photo.
        if (photos == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(photos.size)
            photos.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeInt(totalFeedbackCount)
        parcel.writeInt(totalNegativeFeedbackCount)
        parcel.writeInt(totalPositiveFeedbackCount)
        if (secondaryRatings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(secondaryRatings.size)
            // Each entry writes its key string and then its value, the pair order the reader loop
            // expects.
            secondaryRatings.forEach {
                parcel.writeString(it.key)
                it.value.writeToParcel(parcel, flags)
            }
        }
        // Booleans travel as ints, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isSyndicated) 1 else 0)
        parcel.writeInt(if (isVerifiedPurchaser) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

}
