/*
 * Shared review click callback that accepts a Review2 and does nothing.
 */
package com.raltevo.android.vhbuildertools.reviewsummary

import com.raltevo.android.vhbuildertools.review.Review2

val ReviewClickHandler: (Review2) -> Unit =
    { helpfulReviewClicked: Review2 ->  }
