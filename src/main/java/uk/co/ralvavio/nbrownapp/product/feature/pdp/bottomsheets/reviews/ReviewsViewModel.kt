/*
 * Holds a reviews list in one state flow that starts with every review from ReviewsSource, the
 * most-recent sort and a count per star rating. On creation it picks the shown reviews from the
 * sort type. Favourable-and-critical shows one pair of reviews when both qualify, and otherwise
 * every review. Each rating filter's callback toggles that rating in the sorted selection and
 * rebuilds the list from the full source, keeping only selected ratings. An empty selection shows
 * everything.
 */
package uk.co.ralvavio.nbrownapp.product.feature.pdp.bottomsheets.reviews

import androidx.lifecycle.ViewModel
import ir.Review
import kotlinx.coroutines.flow.MutableStateFlow
import os.ReviewFilterOptions

class ReviewsViewModel : ViewModel() {

    /**
     * Each filter carries its rating, how many source reviews have that rating and a toggle
     * callback; the counts are computed once here.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(
        UiState(
            0f,
            0,
            ReviewSort.MOST_RECENT,
            ReviewsSource.reviews,
            ReviewFilterOptions.filters,
            listOf(
                ReviewFilter(1, ReviewsSource.reviews.count { it.rating == 1 }) { toggleFilter(1) },
                ReviewFilter(2, ReviewsSource.reviews.count { it.rating == 2 }) { toggleFilter(2) },
                ReviewFilter(3, ReviewsSource.reviews.count { it.rating == 3 }) { toggleFilter(3) },
                ReviewFilter(4, ReviewsSource.reviews.count { it.rating == 4 }) { toggleFilter(4) },
                ReviewFilter(5, ReviewsSource.reviews.count { it.rating == 5 }) { toggleFilter(5) }
            ),
            emptyList(),
            0
        )
    )
    val uiState = _uiState

    init {
        updateReviews()
    }

    private fun updateReviews() {
        when (_uiState.value.reviewType) {
            ReviewSort.MOST_RECENT -> setReviews(reviews = ReviewsSource.reviews)
            ReviewSort.FAVOURABLE_AND_CRITICAL -> {
                val highestRate =
                    ReviewsSource.reviews.sortedWith(FavourableComparator(FavourableOrder()))
                        .first()
                val lowestRate =
                    ReviewsSource.reviews.sortedWith(CriticalComparator(CriticalOrder()))
                        .first()
                // The pair is used only if the first review under the favourable order is rated 5
                // and the first under the critical order is below 3, each with at least one
                // helpful vote; e.g. ratings 5 and 4 fall back to the whole list.
                val reviews =
                    if (highestRate.rating == 5 && highestRate.helpfulVotes > 0 && lowestRate.rating < 3 && lowestRate.helpfulVotes > 0) {
                        listOf(highestRate, lowestRate)
                    } else null

                if (!reviews.isNullOrEmpty()) {
                    setReviews(reviews = reviews)
                } else setReviews(reviews = ReviewsSource.reviews)
            }
        }
    }

    private fun setReviews(reviews: List<Review>) {
        _uiState.value = _uiState.value.copy(
            reviews = reviews,
        )
    }

    private fun toggleFilter(filter: Int) {
        val inFilter = _uiState.value.selectedFilters.any { it == filter }

        // The rating is removed if present or added if absent, then sorted, so selecting 4 and
        // then 2 gives [2, 4].
        val currentFilters = _uiState.value.selectedFilters.toMutableList().apply {
            if (inFilter) {
                remove(filter)
            } else {
                add(filter)
            }
            sort()
        }
        _uiState.value = _uiState.value.copy(selectedFilters = currentFilters)

        // Filtering always starts from the full source, so the favourable-and-critical pair is
        // replaced on any toggle.
        var updatedReviews = ReviewsSource.reviews
        if (_uiState.value.selectedFilters.isEmpty()) {
            setReviews(reviews = updatedReviews)
        } else {
            // Each rating from 1 to 5 that is not selected is dropped; with [2, 4] selected,
            // reviews rated 1, 3 and 5 go.
            for (i in 1..5) {
                if (i !in currentFilters) {
                    updatedReviews = updatedReviews.filterNot { it.rating == i }
                }
            }
            setReviews(reviews = updatedReviews)
        }
    }
}
