package com.raltevo.android.vhbuildertools.morereviews

import android.content.Context
import com.raltevo.android.vhbuildertools.productdetails.ProductDetailsAdapter
import com.raltevo.android.vhbuildertools.review.ReviewSummary
import com.raltevo.android.vhbuildertools.reviews.ReviewAdapter
import com.raltevo.android.vhbuildertools.reviews.ReviewViewModel

/**
 * The lists of the product page's details and reviews sheets: the details rows, and the reviews of
 * the summary last loaded.
 */
class MoreReviewsSheetPresenter {
    internal val detailsAdapter = ProductDetailsAdapter()
    internal val productDetailsAdapter get() = detailsAdapter
    var displayReviewObject: ReviewSummary? = null
    val items = ArrayList<ReviewViewModel>()

    /** The reviews sheet's list, filled with the reviews of the summary. */
    fun createReviewsAdapter(context: Context): ReviewAdapter =
        ReviewAdapter(context, displayReviewObject).also { it.applyFilter(items, true) }
}
