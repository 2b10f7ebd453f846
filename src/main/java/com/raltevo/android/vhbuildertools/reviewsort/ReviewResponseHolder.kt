/*
 * Wraps a DisplayReviewResponse in an object exposing it as a JVM field.
 */
package com.raltevo.android.vhbuildertools.reviewsort

import uk.co.ralvavio.nbrownapp.pdp.data.reviews.DisplayReviewResponse

class ReviewResponseHolder(@JvmField val response: DisplayReviewResponse)
