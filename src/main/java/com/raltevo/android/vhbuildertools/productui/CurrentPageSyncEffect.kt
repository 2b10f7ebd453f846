/*
 * Copies the pager's current page into a mutable int state every time it changes, and suspends
 * until the calling coroutine is cancelled.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshotFlow

@Suppress("FunctionName")
suspend fun CurrentPageSyncEffect(
    pagerState: PagerState,
    currentIndex: MutableIntState
) {
    snapshotFlow { pagerState.currentPage }.collect {
        currentIndex.intValue = it
    }
}
