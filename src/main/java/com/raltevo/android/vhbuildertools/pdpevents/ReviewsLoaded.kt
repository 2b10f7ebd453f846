package com.raltevo.android.vhbuildertools.pdpevents

import com.raltevo.android.vhbuildertools.reviews.ListingState

/**
 * Carries the loaded reviews with a separate count, so the count need not equal the list size.
 */
class ReviewsLoaded(val count: Int, val reviews: List<ListingState>): PdpEvent()
