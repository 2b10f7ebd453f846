package com.raltevo.android.vhbuildertools.allreviews

import com.raltevo.android.vhbuildertools.apifeedback.Event
import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.logging.AppLogger
import com.raltevo.android.vhbuildertools.review.ReviewSummary

/**
 * Posts the loaded reviews to the all-reviews state and ends its loading event; a failure posts
 * no reviews.
 */
class ReviewsLoadCallback(
    private val viewModel: ReviewsState
) : ResultCallback {

    override fun onSuccess(result: Any?) {
        viewModel.reviews.postValue((result as ReviewSummary).reviews)
        viewModel.loading.postValue(Event(false))
    }

    override fun onError(code: Int, message: String) {
        AppLogger.d("Bazaarvoice reviews failed to load: $message error code: $code")
        viewModel.reviews.postValue(null)
        viewModel.loading.postValue(Event(false))
    }
}
