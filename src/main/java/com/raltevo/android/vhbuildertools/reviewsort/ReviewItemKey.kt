package com.raltevo.android.vhbuildertools.reviewsort

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.ProductReview

/**
 * Lambda function returning the content type for review items, which is always null.
 *
 * @param items List of product reviews.
 */
internal class ReviewItemKey(
    private val items: List<ProductReview>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? {
        // Indexing still throws for an out-of-range index, even though the result is always null.
        items[index]
        return null
    }
}
