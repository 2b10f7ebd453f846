/*
 * Starts gesture handling on the given scope by handing collectGestures a ZoomGestureCollector
 * built from the scroll flag, the screen width in pixels and the scale, target scale, offset and
 * rotation states, so the caller's states are shared with that collector. The function suspends
 * until collectGestures returns.
 */
package com.raltevo.android.vhbuildertools.productui

import com.raltevo.android.vhbuildertools.n0.ComposeCoroutineHelper
import androidx.compose.runtime.MutableState
import com.raltevo.android.vhbuildertools.r1.MutableStateDelegate
import com.raltevo.android.vhbuildertools.r1.SnapshotState
import com.raltevo.android.vhbuildertools.w2.GestureScope

suspend fun transformGestureEffect(
    scope: GestureScope,
    scrollEnabled: MutableState<Boolean>,
    screenWidthPx: Float,
    scale: SnapshotState<Float>,
    targetScale: MutableStateDelegate,
    offsetX: MutableStateDelegate,
    offsetY: MutableStateDelegate,
    rotationState: MutableStateDelegate
) {
    ComposeCoroutineHelper.collectGestures(
        scope,
        ZoomGestureCollector(
            scrollEnabled = scrollEnabled,
            screenWidthPx = screenWidthPx,
            scale = scale,
            targetScale =  targetScale,
            offsetX = offsetX,
            offsetY = offsetY,
            rotationState = rotationState
        )
    )
}
