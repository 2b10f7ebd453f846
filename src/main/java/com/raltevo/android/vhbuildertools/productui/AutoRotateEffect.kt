/*
 * Waits 5.5 seconds, launches a one-page pager scroll without waiting for it, then calls onViewed
 * once, setting onViewEventSent so later runs skip that call.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun AutoRotateEffect(
    horizontalPagerCount: Int,
    scope: CoroutineScope,
    onViewed: () -> Unit,
    autoRotate: MutableState<Boolean>,
    pagerState: PagerState,
    onViewEventSent: MutableState<Boolean>,
) {
    // Nothing runs when rotation is off or there is at most one page.
    if (!autoRotate.value || horizontalPagerCount <= 1) {
        return
    }
    delay(5500L)
    scope.launch { ScrollToNextPage(pagerState) }
    if (!onViewEventSent.value) {
        onViewed()
        onViewEventSent.value = true
    }
}
