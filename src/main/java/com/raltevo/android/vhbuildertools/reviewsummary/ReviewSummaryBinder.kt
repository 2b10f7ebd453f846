/*
 * Fills the review summary views and wires their lists. It turns a ReviewSummary into text and bar
 * values: an average rating, a recommended percentage and a count plus percentage for each star
 * level. It also attaches the photo, review and sort adapters to RecyclerViews. The photos field
 * is the state shared between updatePhotos, which fills it, and the click callback built in
 * createPhotoAdapter, which reads from it. For that reason createPhotoAdapter's click handler only
 * gets a valid photo after updatePhotos has run.
 */
package com.raltevo.android.vhbuildertools.reviewsummary

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bazaarvoice.bvandroidsdk.Photo
import com.raltevo.android.vhbuildertools.binding.ListBindingBase
import com.raltevo.android.vhbuildertools.binding.OverallReviewBinding
import com.raltevo.android.vhbuildertools.productdetail.PhotoAdapter
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.review.ReviewSummary
import com.raltevo.android.vhbuildertools.review.SortOption
import com.raltevo.android.vhbuildertools.reviews.ReviewsAdapter2
import com.raltevo.android.vhbuildertools.reviews.SortOptionsAdapter

class ReviewSummaryBinder {

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Missing counts become 0. Example: 2 recommended out of 3 gives 66.67, which rint rounds
         * to 67, so the result is "67%". With both counts at 0, the result is NaN, which Kotlin's
         * toInt turns into 0, so it returns "0%".
         */
        fun recommendedPercentage(reviewSummary: ReviewSummary): String {
            val totalReviews = reviewSummary.reviewsCount ?: 0
            val recommendedReviews = reviewSummary.recommendedCount ?: 0

            val percentage = Math.rint((recommendedReviews.toFloat() / totalReviews.toFloat() * 100).toDouble()).toFloat().toInt()
            return "$percentage%"
        }

        /** Fills the rating header of the reviews sheet with the summary. */
        fun bindRatingHeader(binding: OverallReviewBinding, summary: ReviewSummary) =
            ReviewSummaryBinder().bindReviewSummary(binding, summary)

        /**
         * Returns the label and the bar percentage for one star level. Example: 30 five-star
         * reviews out of 120 gives "(30)" and 25f. A missing distribution gives "(0)" and 0f. A
         * missing reviewsCount gives 0f for the percentage but keeps the count.
         */
        fun ratingBreakdown(rating: Int, summary: ReviewSummary): Pair<String, Float> {
            val distributions = summary.distibution ?: return "(0)" to 0f
            // A rating with no matching entry counts as zero, and the first match wins if a rating
            // appears twice.
            val starCount = distributions.firstOrNull { it.rating == rating }?.count ?: 0
            val percentage = (summary.reviewsCount?.let { starCount.toFloat() / it } ?: 0f) * 100
            return "($starCount)" to percentage
        }
    }

    val emptyItems: List<Any> = emptyList()

    var photos = listOf<Photo>()

    fun createPhotoAdapter(binding: ListBindingBase, onImageClicked: (index: Int, photo: Photo) -> Unit): PhotoAdapter {
        // The click gives only a position, so the photo is looked up in the photos field at click
        // time. updatePhotos submits that same list, so the positions line up.
        val adapter = PhotoAdapter(false) { position -> onImageClicked(position, photos[position]) }
        binding.recyclerView.run {
            this.adapter = adapter
        }
        return adapter
    }

    fun setupReviewsAdapter(
        recyclerView: RecyclerView,
        onImageClicked: (index: Int, photo: Photo) -> Unit,
        onFullReviewClicked: (review: String) -> Unit,
        reviewUiState: ReviewState,
    ): ReviewsAdapter2 {
        val reviewsAdapter = ReviewsAdapter2(
            ReviewClickHandler,
            onImageClicked,
            onFullReviewClicked,
            reviewUiState = reviewUiState,
        )
        recyclerView.apply {
            adapter = reviewsAdapter
        }
         return reviewsAdapter
    }

    fun setupSortAdapter(recyclerView: RecyclerView, onOptionClicked: (SortOption) -> Unit): SortOptionsAdapter {
        val sortAdapter = SortOptionsAdapter(onOptionClicked)
        recyclerView.adapter = sortAdapter
        // The adapter is filled with its own built-in option list rather than with options passed
        // in by the caller.
        sortAdapter.submitList(sortAdapter.options)
        return sortAdapter
    }

    fun updatePhotos(binding: ListBindingBase, adapter: PhotoAdapter, displayReviewObject: ReviewSummary) {
        val thumbnailPhotos = displayReviewObject.getPhotos(20)
            .filter { it.content.thumbnailUrl != null }

        // Only photos with a normal-size URL are kept, and this list is both stored in photos and
        // shown, so the adapter and the click lookup share the same indices.
        photos = displayReviewObject.getPhotos(20).filter { it.content.normalUrl != null }

        // The whole photo container is hidden when no photos qualify, instead of showing an empty
        // strip.
        if (photos.isNotEmpty()) {
            binding.container.visibility = View.VISIBLE
            adapter.submitList(photos)
        } else {
            binding.container.visibility = View.GONE
        }
    }

    fun bindReviewSummary(binding: OverallReviewBinding, displayReviewObject: ReviewSummary) {
        // Average rating
        binding.starsPercentageBinding.run {
            // The format uses the default locale, so 4.26 shows as "4.3" or "4,3" depending on the
            // device, and a missing rating shows as 0.0.
            overallText.text = String.format("%.1f", displayReviewObject.averageRating ?: 0f)
            starRating.setFillPercent(displayReviewObject.averageRating ?: 0f)
        }

        // Recommended text
        val recommendText = binding.rootView.context.getString(
            StringResources.review_recommended_percentage,
            recommendedPercentage(displayReviewObject)
        )
        binding.recommendText.text = recommendText

        val (fiveText, fivePercent) = ratingBreakdown(5, displayReviewObject)
        val (fourText, fourPercent) = ratingBreakdown(4, displayReviewObject)
        val (threeText, threePercent) = ratingBreakdown(3, displayReviewObject)
        val (twoText, twoPercent) = ratingBreakdown(2, displayReviewObject)
        val (oneText, onePercent) = ratingBreakdown(1, displayReviewObject)

        binding.starsPercentageParentBinding.run {
            // Each star level goes to a fixed row: five to footerView, four to subtitleView, three
            // to titleView, two to rightButton and one to leftButton. Each row gets both its count
            // label and its bar progress.
            footerView.minRatingText.text = fiveText
            subtitleView.minRatingText.text = fourText
            titleView.minRatingText.text = threeText
            rightButton.minRatingText.text = twoText
            leftButton.minRatingText.text = oneText

            footerView.ratingSeekBar.setRatingProgress(fivePercent)
            subtitleView.ratingSeekBar.setRatingProgress(fourPercent)
            titleView.ratingSeekBar.setRatingProgress(threePercent)
            rightButton.ratingSeekBar.setRatingProgress(twoPercent)
            leftButton.ratingSeekBar.setRatingProgress(onePercent)
        }

    }

}
