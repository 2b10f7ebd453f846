/*
 * Fetches one product's reviews through the Bazaar API reached via reviewsInterface. It filters by
 * product id and also asks for product data, review statistics and moderator codes. The result is
 * handled asynchronously: ReviewResponseHandler passes it to ReviewsCallbackAdapter, which passes
 * it on to the caller's callback.
 */
package com.raltevo.android.vhbuildertools.reviewsdata

import com.raltevo.android.vhbuildertools.a70.ReviewMarker
import com.raltevo.android.vhbuildertools.apierror.BazaarRepository
import com.raltevo.android.vhbuildertools.apierror.ReviewResponseHandler
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback

class ReviewsRepository(
    val reviewsInterface: ReviewMarker
) {
    /**
     * Load customer reviews for the given product
     */
    fun loadReviews(callback: ResultCallback, productId: String) {
        // reviewsInterface must be a BazaarRepository, or the cast below throws; only the first
        // 100 reviews, starting at offset 0, are requested.
        val adapted = ReviewsCallbackAdapter(callback)
        (reviewsInterface as BazaarRepository).bazaarApi.getReviews(
            apiversion = "5.4",
            passkey = reviewsInterface.bazaarApiToken,
            filter = "productid:$productId",
            include = "Products",
            stats = "Reviews",
            limit = 100,
            offset = 0,
            attributes = "ModeratorCodes"
        ).enqueue(
            ReviewResponseHandler(adapted)
        )
    }
}
