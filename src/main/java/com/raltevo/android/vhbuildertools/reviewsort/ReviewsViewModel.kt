package com.raltevo.android.vhbuildertools.reviewsort

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ramcosta.composedestinations.generated.pdp.navArgs
import kotlinx.coroutines.flow.MutableStateFlow
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

class ReviewsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val topReviewCount = 5

    val uiState: MutableStateFlow<ReviewsUiState> = run {
        val args = navArgs(ReviewResponseHolder::class.java, savedStateHandle)

        MutableStateFlow(
            value = ReviewsUiState(
                type = ReviewFilter.MOST_RECENT,
                reviewData = args.response,
                productReviews = args.response.reviews,
                ratingsSelected = emptyList(),
                ratingsSelectedSortOption = SortOption.MOST_RECENT
            )
        )
    }

    init {
        // first() throws on an empty review list, so construction assumes the response holds at
        // least one review.
        val mostHelpfulFiveStarReview = uiState.value.reviewData.reviews
            .sortedWith(HighestRatingComparator(compareByDescending<ProductReview> { it.rating }))
            .first()

        val leastHelpfulOneStarReview = uiState.value.reviewData.reviews
            .sortedWith(LowestRatingComparator(compareBy<ProductReview> { it.rating }))
            .first()

        // Both picks must qualify, a five-star review and one rated below three, each with at
        // least one positive vote; otherwise neither is shown.
        val hasFiveStarWithMostHelpfulVotes = mostHelpfulFiveStarReview.rating == 5 &&
            mostHelpfulFiveStarReview.totalPositiveFeedbackCount > 0

        val hasOneStarWithMostHelpfulVotes = leastHelpfulOneStarReview.rating < 3 &&
            leastHelpfulOneStarReview.totalPositiveFeedbackCount > 0

        // Order is fixed: the favourable review first, then the critical one.
        val favouriteAndCriticalReviews = if (hasFiveStarWithMostHelpfulVotes && hasOneStarWithMostHelpfulVotes) {
            listOf(mostHelpfulFiveStarReview, leastHelpfulOneStarReview)
        } else {
            emptyList()
        }

        // This overrides the initial productReviews set in uiState, so the screen opens on one of
        // these two views.
        if (favouriteAndCriticalReviews.isNotEmpty()) {
            uiState.value = uiState.value.copy(
                type = ReviewFilter.FAVOURABLE_AND_CRITICAL,
                productReviews = favouriteAndCriticalReviews
            )
        } else {
            // Fallback shows at most topReviewCount reviews, e.g. 5 of 12, while type stays
            // MOST_RECENT.
            val productReviews = uiState.value.reviewData.reviews
                .sortedWith(TopHelpfulComparator())
                .take(topReviewCount)

            uiState.value = uiState.value.copy(
                type = ReviewFilter.MOST_RECENT,
                productReviews = productReviews
            )
        }
    }

    /**
     * Declared after init, so it is initialised only once init has finished.
     */
    val sortOptionState = MutableStateFlow(SortOption.MOST_RECENT)

    /**
     * Toggles the rating filter for reviews.
     *
     * @param rating The rating selected for filtering.
     * @return The updated list of selected ratings.
     */
    fun toggleRatingFilter(rating: Int): List<Int> {
        // Works on a copy, so uiState is not changed here; the caller must apply the returned
        // list.
        val selectedRatings = uiState.value.ratingsSelected.toMutableList()
        if (selectedRatings.contains(rating)) {
            selectedRatings.remove(rating)
        } else {
            selectedRatings.add(rating)
        }
        return selectedRatings
    }

    /**
     * A tapped rating filter: toggles it, then shows the stored reviews filtered by the selected
     * ratings and sorted by the current sort option.
     */
    fun onFilterClick(rating: Int) {
        val selectedRatings = toggleRatingFilter(rating)
        val sortOption = sortOptionState.value
        val filtered = filterAndSort(uiState.value.reviewData.reviews, selectedRatings, sortOption)
        uiState.value = uiState.value.copy(productReviews = filtered, ratingsSelected = selectedRatings, ratingsSelectedSortOption = sortOption)
    }

    companion object {
        /**
         * Filters and sorts a list of review items based on the selected rating and sort option.
         *
         * @param items The list of review items to be filtered and sorted.
         * @param ratingsSelected The list of selected ratings for filtering the review items.
         * @param sortOption The sort option to be applied for sorting the filtered review items.
         * @return The filtered and sorted list of review items.
         */
        fun filterAndSort(
            items: List<ProductReview>,
            ratingsSelected: List<Int>,
            sortOption: SortOption,
        ): List<ProductReview> {
            return items
                .run {
                    if (ratingsSelected.isNotEmpty()) {
                        // An empty selection means no rating filter, not an empty result.
                        filter { ratingsSelected.contains(it.rating) }
                    } else {
                        this
                    }
                }
                .run {
                    when (sortOption) {
                        SortOption.MOST_RECENT -> sortedWith(MostRecentComparator())
                        SortOption.MOST_HELPFUL -> sortedWith(MostHelpfulComparator())
                        SortOption.RATING_HIGH_TO_LOW -> sortedWith(RatingHighToLowComparator())
                        SortOption.RATING_LOW_TO_HIGH -> sortedWith(RatingLowToHighComparator())
                        SortOption.OLDEST -> sortedWith(OldestComparator())
                        // This option filters instead of sorting, keeping the incoming order of
                        // reviews that have at least one photo.
                        SortOption.REVIEWS_WITH_IMAGES -> filter { it.photos.isNullOrEmpty().not() }
                    }
                }
        }
    }
}
