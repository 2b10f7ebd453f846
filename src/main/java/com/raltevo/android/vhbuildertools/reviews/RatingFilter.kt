/*
 * Per-star-rating show toggles for ratings 1 to 5, each off by default.
 */
package com.raltevo.android.vhbuildertools.reviews

internal data class RatingFilter(
    var show5s: Boolean = false,
    var show4s: Boolean = false,
    var show3s: Boolean = false,
    var show2s: Boolean = false,
    var show1s: Boolean = false,
)
