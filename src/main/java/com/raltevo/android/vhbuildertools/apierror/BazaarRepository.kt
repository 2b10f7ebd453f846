/*
 * Holds a ReviewsApi client together with a string token for it and serves as a ReviewMarker; it
 * adds no behaviour of its own.
 */
package com.raltevo.android.vhbuildertools.apierror

import com.raltevo.android.vhbuildertools.oauth.ReviewsApi
import com.raltevo.android.vhbuildertools.a70.ReviewMarker

/**
 * Repo to encapsulate [ReviewsApi]
 */
private typealias BazaarApiToken = String

class BazaarRepository(
    val bazaarApi: ReviewsApi,
    val bazaarApiToken: BazaarApiToken,
) : ReviewMarker {

    companion object
}
