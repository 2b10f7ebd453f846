package com.raltevo.android.vhbuildertools.reviewfilter

/**
 * Which star ratings the review list is filtered to; all false means no filter.
 */
data class ReviewFilterState(
    val fiveStars: Boolean = false,
    val fourStars: Boolean = false,
    val threeStars: Boolean = false,
    val twoStars: Boolean = false,
    val oneStar: Boolean = false,
)
