/*
 * Holds a product's review summary: counts, optional average, value, quality and fit figures, the
 * reviews themselves and an optional rating distribution. It is flattened into and rebuilt from an
 * Android Parcel. writeToParcel writes the fields in a fixed order, and
 * DisplayReviewResponseCreator.createFromParcel reads them back in that same order, handing each
 * review to ProductReview's creator and each distribution entry to RatingValue's. Nullable values
 * travel behind a 0/1 presence int, so writer and reader must always be changed together.
 * createSample assembles a filled-in instance from four reviews made by ProductReview.create.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.reviews

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class DisplayReviewResponse(
    val recommendedCount: Int = 0,
    val reviewsCount: Int = 0,
    val averageRating: Float? = null,
    val valueRating: Float? = null,
    val qualityRating: Float? = null,
    val fitIndicatorPosition: Float? = null,
    val reviews: List<ProductReview> = emptyList(),
    val distribution: List<RatingValue>? = emptyList()
) : Parcelable {

    // Photos of all reviews, at most 20
    val photos: List<PhotoContent>
        get() = reviews.flatMap { it.photos.orEmpty() }.take(20)

    companion object {
        
        
        // Builds four reviews rated 5 down to 2, where only the first two carry photos (two each),
        // so photos on the result yields four entries.
        fun createSample(): DisplayReviewResponse {
            val reviews = listOf(
                ProductReview.create(
                    rating = 5,
                    reviewSubmissionDateTime = "2024-07-14T10:54:05.000+00:00".parseReviewDate(),
                    photos = listOf(
                        PhotoContent(normalUrl = "https://picsum.photos/200/300", thumbnailUrl = "https://picsum.photos/200/300"), 
                        PhotoContent(normalUrl = "https://picsum.photos/200/300", thumbnailUrl = "https://picsum.photos/200/300")
                    ),
                    name = "Abcd"
                ),
                ProductReview.create(rating = 4, reviewSubmissionDateTime = "2023-11-14T10:54:05.000+00:00".parseReviewDate(),
                    photos = listOf(
                        PhotoContent(normalUrl = "https://picsum.photos/200/300", thumbnailUrl = "https://picsum.photos/200/300"), 
                        PhotoContent(normalUrl = "https://picsum.photos/200/300", thumbnailUrl = "https://picsum.photos/200/300")
                    ),
                    name = "Abcd"
                ),
                ProductReview.create(rating = 3, reviewSubmissionDateTime = "2022-11-14T10:54:05.000+00:00".parseReviewDate(),
                    photos = emptyList(),
                    name = "Abcd"
                ),
                ProductReview.create(rating = 2, reviewSubmissionDateTime = "2021-11-14T10:54:05.000+00:00".parseReviewDate(),
                    photos = emptyList(),
                    name = "Abcd"
                )
            )
            // The first arguments of these entries add up to 100 (0 + 5 + 15 + 30 + 50), the same
            // figure passed as reviewsCount below.
            val distribution = listOf(
                RatingValue(0, 1),
                RatingValue(5, 2),
                RatingValue(15, 3),
                RatingValue(30, 4),
                RatingValue(50, 5)
            )
            
            
            return DisplayReviewResponse(
                recommendedCount = 50,
                reviewsCount = 100,
                averageRating = 4.5f,
                valueRating = 2.5f,
                qualityRating = 1.2f,
                fitIndicatorPosition = 0.5f,
                reviews = reviews,
                distribution = distribution
            )
        }
         // @JvmField exposes CREATOR as a static field on the class, which is where Android's
         // Parcel looks for it when rebuilding an instance.
         @JvmField
         val CREATOR: Parcelable.Creator<DisplayReviewResponse> = DisplayReviewResponseCreator()
    }

    class DisplayReviewResponseCreator : Parcelable.Creator<DisplayReviewResponse> {
        override fun createFromParcel(parcel: Parcel): DisplayReviewResponse {
            // Kotlin evaluates arguments in the order written, so this list must keep exactly the
            // sequence writeToParcel uses. Each nullable float first reads a presence int, where 0
            // means null, and reads the float only when that int is nonzero.
            return DisplayReviewResponse(
                recommendedCount = parcel.readInt(),
                reviewsCount = parcel.readInt(),
                averageRating = if (parcel.readInt() == 0) null else parcel.readFloat(),
                valueRating = if (parcel.readInt() == 0) null else parcel.readFloat(),
                qualityRating = if (parcel.readInt() == 0) null else parcel.readFloat(),
                fitIndicatorPosition = if (parcel.readInt() == 0) null else parcel.readFloat(),
                reviews = List(parcel.readInt()) { ProductReview.CREATOR.createFromParcel(parcel) },
                distribution = if (parcel.readInt() == 0) null else List(parcel.readInt()) { parcelableCreator<RatingValue>().createFromParcel(parcel) }
            )
        }

        /**
         * Returns an array of the requested length filled with nulls, as the Parcelable.Creator
         * contract expects.
         */
        override fun newArray(size: Int): Array<DisplayReviewResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Writes both counts, then four flagged floats, then the review count followed by each review,
     * and finally the flagged distribution.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(recommendedCount)
        parcel.writeInt(reviewsCount)
        // A null rating writes only 0, while a set one writes 1 and then the float, so the reader
        // can tell null apart from 0f.
        if (averageRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(averageRating)
        }
        if (valueRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(valueRating)
        }
        if (qualityRating == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(qualityRating)
        }
        if (fitIndicatorPosition == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(fitIndicatorPosition)
        }
        // reviews is non-null, so only its size precedes the items, and an empty list writes just
        // 0.
        parcel.writeInt(reviews.size)
        reviews.forEach { it.writeToParcel(parcel, flags) }
        // Null and empty are kept apart here: null writes 0, while an empty list writes 1 and then
        // size 0, and createFromParcel restores each as it was.
        if (distribution == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(distribution.size)
            distribution.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }
    

}
