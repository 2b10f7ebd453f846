package com.raltevo.android.vhbuildertools.productcarousel

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Suspends two seconds, then reports the view at most once per flag.
 */
suspend fun ViewTrackingEffect(
    onViewed: () -> Unit,
    isVisible: MutableState<Boolean>,
    onViewEventSent: MutableState<Boolean>
) {
    // Only proceed if the item is currently visible
    if (!isVisible.value) {
        // Visibility is checked only before the delay; hiding during the wait still reports.
        return
    }

    delay(2000L) // Delay for 2 seconds

    // After 2 seconds, report the view once if the event hasn't been sent yet
    if (!onViewEventSent.value) {
        // Callback runs before the flag is set, so a throwing callback leaves it unset.
        onViewed()
        onViewEventSent.value = true
    }
}
