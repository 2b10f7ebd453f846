/*
 * Routes one callback value to AllReviewsFragment according to kind, running each branch inside
 * the fragment's scope through with(fragment). Kind 0 drops a star rating from the filter and
 * refreshes the rating and sort state. Kinds 1 and 2 read a Boolean from an Event and apply it to
 * the loading state or the loading view. Kind 3 binds a ReviewSummary, then filters and sorts its
 * reviews and hands them to the list adapter. Kind 4 changes the selected sort option, and any
 * other kind opens one review in a bottom sheet. The type of data must match what kind expects,
 * since each branch casts it without checking.
 */
package com.raltevo.android.vhbuildertools.allreviews

import android.view.View
import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.resources3.StringResources
import com.raltevo.android.vhbuildertools.review.Review2
import com.raltevo.android.vhbuildertools.review.ReviewSummary
import com.raltevo.android.vhbuildertools.review.SortOption
import com.raltevo.android.vhbuildertools.utils.ViewUtils

class ReviewFragmentCallback(
    val fragment: AllReviewsFragment,
    val kind: Int,
) : (Any?) -> Unit {

    override operator fun invoke(data: Any?) {
        when (kind) {
            0 -> with(fragment) {
                val rating = data as Int
                selectedStarRatings.remove(rating)
                updateStarRatingUi()
                observeAdapterChanges()
                updateSortSelection()
            }
            1 -> with(fragment) {
                val event = data as Event<*>
                // A null from getContentIfNotHandled skips the update, as does D() returning
                // false.
                val loading = event.getContentIfNotHandled() as Boolean?
                if (loading != null && D()) {
                    viewModel.loadingMutableLiveData.k(loading)
                }
            }
            2 -> with(fragment) {
                val event = data as Event<*>
                val isVisible = event.getContentIfNotHandled() as Boolean?
                if (isVisible != null) {
                    if (D()) {
                        binding.loadingView.visibility = if (isVisible) View.VISIBLE else View.GONE
                    }
                }
            }
            3 -> with(fragment) {
                val summary = data as ReviewSummary?
                if (D() && summary != null) {
                    reviewSummaryBinder.bindRatingBars(binding.layoutReviewRatingsWithBars, summary)
                    reviewSummaryBinder.bindReviewImages(binding.layoutReviewImageRecycler, reviewImageAdapter, summary)

                    // Null or empty reviews become null, so the else branch hides the container.
                    // With ratings {5} selected, reviews rated 5, 3 and 5 filter down to the two
                    // fives. A filter that matches nothing leaves an empty list that still shows
                    // the container.
                    var originalReviews = summary.getReviews()
                    if (!originalReviews.isNullOrEmpty()) {
                        if (selectedStarRatings.isNotEmpty()) {
                            originalReviews = originalReviews.filter { it.getRating() in selectedStarRatings }
                        }
                    } else {
                        originalReviews = null
                    }

                    updateStarRatingUi()

                    if (originalReviews != null) {
                        val selectedLabel = bottomSheetReviewSortAdapter.options
                            .firstOrNull { it.selected }?.label
                        // The branch values are compared in order with the selected label. No
                        // selected option, or a label that matches none of them, falls back to
                        // newest first.
                        val sortedReviews = when (selectedLabel) {
                            w(StringResources.review_sort_option_most_recent) -> originalReviews.sortedByDescending { it.getSubmissionTime() }
                            w(StringResources.review_sort_option_most_helpful) -> originalReviews.sortedByDescending { it.getHelpfulVotes() }
                            w(StringResources.review_sort_option_rating_high_to_low) -> originalReviews.sortedByDescending { it.getRating() }
                            w(StringResources.review_sort_option_rating_low_to_high) -> originalReviews.sortedBy { it.getRating() }
                            w(StringResources.review_sort_option_oldest) -> originalReviews.sortedBy { it.getSubmissionTime() }
                            // Sorting descending on a Boolean puts reviews with photos first, and
                            // the stable sort keeps their earlier order within each group.
                            w(StringResources.review_sort_option_with_images) -> originalReviews.sortedByDescending { it.getPhotos().any() }
                            else -> originalReviews.sortedByDescending { it.getSubmissionTime() }
                        }

                        // point[1] is the header's y on screen. A header at -200 with screen
                        // height 2000 and scroll view height 1900 gives y = -300, and v is called
                        // only when point[1] is negative.
                        val point = intArrayOf(0, 0)
                        binding.reviewsListHeader.getLocationOnScreen(point)
                        val statusBarHeight = s()?.let {
                            ViewUtils.getScreenHeight(it) - binding.nestedScrollView.height
                        } ?: 0
                        val y = point[1] - statusBarHeight
                        if (point[1] < 0) {
                            binding.nestedScrollView.v(0, y, false)
                        }
                        val currentList = reviewDetailsAdapter.L.f
                        // A list equal to the current one posts Event(false) to listUpdatedEvent
                        // before the list is passed to l.
                        if (currentList == sortedReviews) {
                            reviewsHelper.listUpdatedEvent.l(Event(false))
                        }
                        reviewDetailsAdapter.l(sortedReviews)
                        binding.reviewsContainer.visibility = View.VISIBLE
                    } else {
                        reviewDetailsAdapter.l(originalReviews)
                        binding.reviewsContainer.visibility = View.GONE
                    }
                }
            }
            4 -> with(fragment) {
                val selectedOption = data as SortOption
                val updatedOptions =
                    bottomSheetReviewSortAdapter.options.map { it.copy() }
                for (option in updatedOptions) {
                    // Options are matched by label, so every option sharing the chosen label is
                    // marked selected and all others are cleared.
                    option.selected = option.label == selectedOption.label
                }

                bottomSheetReviewSortAdapter.l(updatedOptions)
                bottomSheetReviewSortAdapter.options = updatedOptions

                reviewsHelper.sortOption.l(reviewsHelper.sortOption.d())
                reviewTracker.dismiss()
            }
            else -> with(fragment) {
                val review = data as Review2
                // The title is wrapped in double quotes, so Great shows as "Great".
                bottomSheetFullReviewBinding.header.titleText.text = "\"${review.getTitle()}\""
                bottomSheetFullReviewAdapter.l(listOf(review))
                reviewTracker.showBottomSheet(
                    bottomSheetFullReviewBinding,
                    requireContext(),
                    showHeader = false,
                    expanded = true,
                )
            }
        }
    }
}
