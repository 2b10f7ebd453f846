package com.raltevo.android.vhbuildertools.reviews2

import java.net.URL
import uk.co.ralvavio.nbrownapp.pdp.data.reviews.PhotoContent

/**
 * One review photo as the review composables show it: the thumbnail and the full-size image.
 * A missing or malformed address is null.
 */
data class ReviewPhoto(val thumbnailUrl: URL?, val url: URL?)

fun PhotoContent.toReviewPhoto(): ReviewPhoto =
    ReviewPhoto(thumbnailUrl?.let { runCatching { URL(it) }.getOrNull() }, normalUrl?.let { runCatching { URL(it) }.getOrNull() })
