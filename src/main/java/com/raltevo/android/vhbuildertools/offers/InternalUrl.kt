/*
 * Pairs a URL to open with a flag for advancing offers.
 */
package com.raltevo.android.vhbuildertools.offers

internal data class InternalUrl(
    val url: String,
    val moveToNextOffer: Boolean
)
