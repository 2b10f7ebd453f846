package com.raltevo.android.vhbuildertools.review

/** One row of the helpful reviews list: a heading (type 0, title) or a review (type 1). */
data class ReviewListItem(val itemType: Int, val title: String?, val review: Review2?)
