/*
 * Publishes the result of a reviews request to the view model's reviewsLiveData, or null when the
 * request fails or the summary lacks reviews or statistics.
 */
package com.raltevo.android.vhbuildertools.productdetail

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.review.ReviewSummary

class ReviewsCallback(
    private val viewModel: ProductViewModel
) : ResultCallback {

    override fun onSuccess(result: Any?) {
        // A result that is not a ReviewSummary makes this cast throw.
        val response = result as ReviewSummary
        viewModel.reviewsLiveData.value =
            if (response.reviews == null || response.statistics == null) {
                null
            } else {
                response
            }
    }

    override fun onError(code: Int, message: String) {
        AppLogger.d("Bazaarvoice reviews failed to load: $message error code: $code")
        viewModel.reviewsLiveData.value = null
    }
}
