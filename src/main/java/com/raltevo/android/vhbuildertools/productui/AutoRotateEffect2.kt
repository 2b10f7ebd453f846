/*
 * Collects a snapshot flow read from the pager state, handing each emission to a collector holding
 * the viewed callback and auto-rotate flag; suspends until cancelled.
 */
package com.raltevo.android.vhbuildertools.productui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow

internal suspend fun AutoRotateEffect(
    pagerState: PagerState,
    autoRotate: MutableState<Boolean>,
    onViewed: () -> Unit
) {
    snapshotFlow(StateGetterAction(pagerState, 1)).collect(
        VisibilityEmitter(pagerState, onViewed, autoRotate)
    )
}
