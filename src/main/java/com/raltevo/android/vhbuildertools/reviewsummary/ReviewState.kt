package com.raltevo.android.vhbuildertools.reviewsummary

/**
 * How a review row is shown: in the product page's top five, collapsed to a preview, or in full
 * on its own screen.
 */
enum class ReviewState {
    STATE_TOP_5_REVIEW,
    STATE_COLLAPSED_REVIEW,
    STATE_FULL_SINGLE_REVIEW,
}
