/*
 * Wraps a ResultCallback and passes errors through unchanged. Success data is first cast to
 * ReviewSummary, so other data throws ClassCastException before reaching the wrapped callback.
 */
package com.raltevo.android.vhbuildertools.reviewsdata

import com.raltevo.android.vhbuildertools.deeplink.ResultCallback
import com.raltevo.android.vhbuildertools.review.ReviewSummary

class ReviewsCallbackAdapter(val callback: ResultCallback) : ResultCallback {
    override fun onError(code: Int, message: String) = callback.onError(code, message)

    override fun onSuccess(data: Any) {
        callback.onSuccess(data as ReviewSummary)
    }
}
