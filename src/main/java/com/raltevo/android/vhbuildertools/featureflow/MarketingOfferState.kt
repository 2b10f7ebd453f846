/*
 * Holds the window size and breakpoint index that the screen remembers for each window size.
 */
package com.raltevo.android.vhbuildertools.featureflow

import com.raltevo.android.vhbuildertools.e4.g

internal data class MarketingOfferState(
    val windowSize: g,
    val breakpointIndex: Int,
)
