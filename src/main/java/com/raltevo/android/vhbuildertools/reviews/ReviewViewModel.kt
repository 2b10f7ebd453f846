/*
 * Mutable row model for one review; rating defaults to -1, which ReviewAdapter.applyFilter treats
 * as unrated.
 */
package com.raltevo.android.vhbuildertools.reviews

data class ReviewViewModel(
    var title: String? = null,
    var timeLabel: String? = null,
    var rating: Int? = -1,
    var nickname: String? = null,
    var review: String? = null
) {
    companion object
}
