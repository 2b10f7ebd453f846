/*
 * Animates the pager one page back from its current page, for example from page 2 to page 1;
 * ImagePager only offers this when it is not on page 0.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousPage(pagerState: PagerState) {
    val previousPage = pagerState.currentPage - 1
    pagerState.animateScrollToPage(previousPage)
}
