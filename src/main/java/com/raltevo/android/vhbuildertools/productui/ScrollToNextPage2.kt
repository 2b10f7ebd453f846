/*
 * Animates the pager one page forward from its current page, for example from page 1 to page 2;
 * ImagePager only offers this when it is not on the last page.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage2(pagerState: PagerState) {
    val nextPage = pagerState.currentPage + 1
    pagerState.animateScrollToPage(nextPage)
}
