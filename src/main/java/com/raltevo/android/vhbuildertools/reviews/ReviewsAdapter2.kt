package com.raltevo.android.vhbuildertools.reviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bazaarvoice.bvandroidsdk.Photo
import com.raltevo.android.vhbuildertools.binding.ItemReviewBinding
import com.raltevo.android.vhbuildertools.review.Review2
import com.raltevo.android.vhbuildertools.reviewsummary.ReviewState

/**
 * Lists reviews as ReviewViewHolder rows, all shown in reviewUiState. A photo tap reports the
 * photo's index and the photo; a full-review tap reports the review's id.
 */
class ReviewsAdapter2(
    private val onHelpfulClicked: (Review2) -> Unit,
    private val onImageClicked: (index: Int, photo: Photo) -> Unit,
    private val onFullReviewClicked: (review: String) -> Unit,
    private val reviewUiState: ReviewState,
) : ListAdapter<Review2, ReviewViewHolder>(ReviewDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder =
        ReviewViewHolder(
            ItemReviewBinding.inflate(LayoutInflater.from(parent.context), parent),
            onHelpfulClicked,
            { review, photoIndex -> onImageClicked(photoIndex, review.photos[photoIndex]) },
            { review -> onFullReviewClicked(review.id.orEmpty()) },
            reviewUiState
        )

    /** Shows the reviews of the rows (the helpful favourable and critical reviews). */
    fun submitItems(items: List<com.raltevo.android.vhbuildertools.review.ReviewListItem>) =
        submitList(items.mapNotNull { it.review })

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    /** Reviews are the same item when their ids match. */
    class ReviewDiffCallback : DiffUtil.ItemCallback<Review2>() {
        override fun areItemsTheSame(oldItem: Review2, newItem: Review2): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Review2, newItem: Review2): Boolean = oldItem === newItem
    }
}
