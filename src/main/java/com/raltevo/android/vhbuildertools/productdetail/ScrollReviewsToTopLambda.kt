/*
 * Waits 200 ms, then scrolls the reviews bottom sheet's scroll container back to the top.
 */
package com.raltevo.android.vhbuildertools.productdetail

import kotlinx.coroutines.delay

class ScrollReviewsToTopLambda internal constructor(private val fragment: ProductDetailsFragment) {

    suspend operator fun invoke() {
        delay(200)
        fragment.newReviewsBottomSheetBinding.scrollContainer.scrollTo(0, 0)
    }
}
