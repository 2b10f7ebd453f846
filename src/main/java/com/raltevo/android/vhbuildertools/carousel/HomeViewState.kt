package com.raltevo.android.vhbuildertools.carousel

/**
 * The range of list positions on screen: from the first partly visible item to the last fully
 * visible one. (-1, -1) means no range.
 */
data class HomeViewState(
    val firstPartiallyVisibleItemPosition: Int,
    val lastCompletelyVisibleItemPosition: Int
)
