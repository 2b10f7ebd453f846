/*
 * Animates the pager one page forward from its current page and suspends until the animation ends.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToNextPage(pagerState: PagerState) {
    val nextPage = pagerState.currentPage + 1
    pagerState.animateScrollToPage(nextPage)
}
