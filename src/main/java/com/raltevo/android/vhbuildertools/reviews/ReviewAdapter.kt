/*
 * Adapter for a product's review list, where row 0 is a rating summary header with star filter
 * chips and later rows are individual reviews. applyFilter builds visibleItems from a list of
 * ReviewViewModel and the current filterState, then redraws everything. summaryRating, filterState
 * and ratingList live in the companion object, so every instance shares them and each new adapter
 * resets them in init. The header's chip callback writes filterState, which affects the next
 * applyFilter call.
 */
package com.raltevo.android.vhbuildertools.reviews

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.binding.ProductReviewItemBinding
import com.raltevo.android.vhbuildertools.binding.ReviewFilterHeaderBinding
import com.raltevo.android.vhbuildertools.productdetail.ReviewRatingsHolder
import com.raltevo.android.vhbuildertools.review.ReviewSummary
import com.raltevo.android.vhbuildertools.reviewfilter.ReviewFilterState
import android.view.LayoutInflater

class ReviewAdapter(
    context: Context,
    private val summaryResponse: ReviewSummary? = null
) : RecyclerView.Adapter<ReviewAdapter.ViewHolder>() {
    /**
     * Holds only a blank ReviewViewModel, which is used as the placeholder item at position 0.
     */
    private val viewModels = ArrayList<ReviewViewModel>()
    private val visibleItems = ArrayList<ReviewViewModel>()

    /**
     * Resets the shared companion state, so a new adapter starts with no star filter.
     */
    init {
        viewModels.add(ReviewViewModel())
        summaryRating = 0.0f
        filterState = ReviewFilterState()
    }

    class ReviewViewHolder(val binding: ProductReviewItemBinding) :
        ViewHolder(binding.root)

    companion object {
        var summaryRating: Float = 0.0f
        var filterState: ReviewFilterState = ReviewFilterState()
        var ratingList: List<Int>? = null
    }

    open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = visibleItems.size

    override fun getItemViewType(position: Int): Int {
        // Position 0 is always the header, whatever item sits there in visibleItems.
        return if (position == 0) SummaryViewHolder.viewType else 1
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            if (summaryResponse != null) {
                (holder as SummaryViewHolder).apply {
                    val ratingFilterDidChange = { notifyDataSetChanged() }
                    // The header is hidden while summaryRating stays 0, the value set in init.
                    if ((ReviewAdapter.summaryRating == 0.0f)) {
                        itemView.visibility = View.GONE
                    } else {
                        // Holds the distribution's ratings in order and skips null ratings; the
                        // chip callback uses it to turn an index into a star value.
                        val ratingList = arrayListOf<Int>()
                        summaryResponse.distibution?.forEach { ratingsModel ->
                            ratingsModel.rating?.let { ratingValue ->
                                ratingList.add(ratingValue)
                            }
                        }
                        itemView.visibility = View.VISIBLE
                        val ratingsHolder = ReviewRatingsHolder(itemView)
                        ratingsHolder.bind(summaryResponse)
                        binding.filterHeaderView.setRatingFilter(ReviewAdapter.filterState)
                        // The callback's value is read as an index into ratingList. For example,
                        // ratings [5,4,3,2,1] and value "1" give filterValue 4, so only fourStars
                        // is set. A non-numeric or out-of-range value gives -1, which clears every
                        // star flag. At most one flag is ever true.
                        binding.filterHeaderView.ratingFilter = { value, isChecked ->
                            val filterValue =
                                ratingList.getOrNull((value as? String)?.toIntOrNull() ?: -1)
                                    ?: -1
                            ReviewAdapter.filterState = ReviewAdapter.filterState
                                .copy(
                                    fiveStars = filterValue == 5,
                                    fourStars = filterValue == 4,
                                    threeStars = filterValue == 3,
                                    twoStars = filterValue == 2,
                                    oneStar = filterValue == 1
                                )

                            ratingFilterDidChange()
                        }

                        val chipView = binding.filterHeaderView
                        // For counts 3 and 1 the total is 4, so each review is worth 25 and the
                        // chips get 75 and 25. When the counts sum to 0 this gives Infinity, and
                        // each percent becomes NaN.
                        val percentagePerItem =
                            100f / (summaryResponse.distibution?.sumOf { it.count ?: 0 } ?: 0)
                        summaryResponse.distibution?.forEach {
                            val percent = (it.count ?: 0) * percentagePerItem
                            when (it.rating) {
                                5 -> chipView.fiveStarChip.setPercentage(percent)
                                4 -> chipView.fourStarChip.setPercentage(percent)
                                3 -> chipView.threeStarChip.setPercentage(percent)
                                2 -> chipView.twoStarChip.setPercentage(percent)
                                1 -> chipView.oneStarChip.setPercentage(percent)
                            }
                        }

                        // Runs after every percentage is set, since each chip's enabled state
                        // follows its own hasPercentOfReviews.
                        chipView.fiveStarChip.setChipEnabled(chipView.fiveStarChip.hasPercentOfReviews())
                        chipView.fourStarChip.setChipEnabled(chipView.fourStarChip.hasPercentOfReviews())
                        chipView.threeStarChip.setChipEnabled(chipView.threeStarChip.hasPercentOfReviews())
                        chipView.twoStarChip.setChipEnabled(chipView.twoStarChip.hasPercentOfReviews())
                        chipView.oneStarChip.setChipEnabled(chipView.oneStarChip.hasPercentOfReviews())
                    }
                }
            }

            // Keeps RecyclerView from reusing the header holder for another position.
            holder.setIsRecyclable(false)
        } else {
            val viewModel = visibleItems[position]
            (holder as ReviewViewHolder).let {
                with(it.binding) {
                    reviewText.text = viewModel.title
                    reviewText.text = viewModel.review ?: ""
                    dateText.text = viewModel.timeLabel
                    // A null rating is drawn as 0.
                    ratingView.setFillPercent(viewModel.rating?.toFloat() ?: 0.0f)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        with(LayoutInflater.from(parent.context)) {
            if (viewType == SummaryViewHolder.viewType) {
                val dataBinding = ReviewFilterHeaderBinding.inflate(this, parent)
                SummaryViewHolder(dataBinding)
            } else {
                val dataBinding = ProductReviewItemBinding.inflate(this, parent)
                ReviewViewHolder(dataBinding)
            }
        }

    /**
     * Passing initialLoad true replaces the visible rows. Passing false appends the list to what
     * is already shown.
     */
    fun applyFilter(list: ArrayList<ReviewViewModel>, initialLoad: Boolean) {
        if (initialLoad) {
            visibleItems.clear()
        }

        // No star is selected, so every rated item is shown.
        if (!filterState.fiveStars && !filterState.fourStars
                && !filterState.threeStars && !filterState.twoStars
                && !filterState.oneStar
            ) {
        // Puts the placeholder in slot 0 so the first review is not taken for the header.
        if (visibleItems.isEmpty())
            visibleItems.add(viewModels.first())
        list.forEach {
            // Items with rating -1 are dropped here. A null rating is not -1, so those items are
            // kept.
            if (it.rating != -1) visibleItems.add(it)
        }

        } else {
// Keeps only the selected stars and always keeps rating -1. A null rating or any value outside
// 1..5 is dropped.
list.forEach {
                when (it.rating) {
                    1 -> if (filterState.oneStar == true) {
                        visibleItems.add(it)
                    }
                    2 -> if (filterState.twoStars == true) {
                        visibleItems.add(it)
                    }
                    3 -> if (filterState.threeStars == true) {
                        visibleItems.add(it)
                    }
                    4 -> if (filterState.fourStars == true) {
                        visibleItems.add(it)
                    }
                    5 -> if (filterState.fiveStars == true) {
                        visibleItems.add(it)
                    }
                    -1 -> visibleItems.add(it)
                }
            }
        }

        // A full redraw, because rows can be added or removed anywhere.
        notifyDataSetChanged()
    }
}
