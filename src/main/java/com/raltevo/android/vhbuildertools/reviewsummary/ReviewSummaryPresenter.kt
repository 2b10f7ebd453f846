package com.raltevo.android.vhbuildertools.reviewsummary

import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ListBindingBase
import com.raltevo.android.vhbuildertools.productdetail.PhotoAdapter
import com.raltevo.android.vhbuildertools.reviews.ReviewsAdapter2

/**
 * Sets up the review lists of the legacy product page on ReviewSummaryBinder. Image taps report
 * the image URLs of the list and the tapped index.
 */
class ReviewSummaryPresenter {
    val binder = ReviewSummaryBinder()

    /** The photos of the reviews last shown. */
    val reviewImages get() = binder.photos

    /** Shows the review photos of the summary in the strip (hidden when there are none). */
    fun setupReviewBlock(binding: ListBindingBase, adapter: PhotoAdapter, reviews: com.raltevo.android.vhbuildertools.review.ReviewSummary) =
        binder.updatePhotos(binding, adapter, reviews)

    private fun imageUrls(): List<String> = binder.photos.mapNotNull { it.content.normalUrl }

    /** The review images strip of the binding. */
    fun bindReviewImages(binding: ListBindingBase, onImageClicked: (Any?, Any?) -> Any): PhotoAdapter =
        binder.createPhotoAdapter(binding) { index, _ -> onImageClicked(imageUrls(), index) }

    /** The top reviews list. */
    fun bindTopReviews(
        recyclerView: RecyclerView,
        onImageClicked: (Any?, Any?) -> Any,
        onFullReviewClicked: (String) -> Unit,
        reviewUiState: ReviewState
    ): ReviewsAdapter2 = binder.setupReviewsAdapter(
        recyclerView,
        { index, photo -> onImageClicked(listOfNotNull(photo.content.normalUrl), index) },
        onFullReviewClicked,
        reviewUiState
    )

    /** The most helpful favourable and critical reviews list. */
    fun bindHelpfulCriticalReviews(
        recyclerView: RecyclerView,
        onImageClicked: (Any?, Any?) -> Any,
        reviewUiState: ReviewState
    ): ReviewsAdapter2 = bindTopReviews(recyclerView, onImageClicked, {}, reviewUiState)

    /** The photos of the review being written: the add-photo tile, then the chosen photos. */
    fun bindReviewPhotos(
        recyclerView: RecyclerView,
        onAddPhoto: () -> Unit,
        onDeletePhoto: (Int) -> Any?
    ): com.raltevo.android.vhbuildertools.reviews.PhotoAdapter {
        val adapter = com.raltevo.android.vhbuildertools.reviews.PhotoAdapter(onAddPhoto) { position -> onDeletePhoto(position) }
        recyclerView.adapter = adapter
        return adapter
    }
}
