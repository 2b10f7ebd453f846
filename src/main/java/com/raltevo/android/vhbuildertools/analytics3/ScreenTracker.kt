/*
 * Composable that reports a screen to the current AnalyticsService on every resume of the
 * surrounding lifecycle owner, using an observer added in a DisposableEffect.
 */
package com.raltevo.android.vhbuildertools.analytics3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun TrackScreen(
    event: ScreenEvent,
    key: Any? = null,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val analyticsService = LocalAnalyticsService.current

    // Tracks the screen each time the lifecycle owner resumes.
    DisposableEffect(LocalLifecycleOwner.current, key) {
        // The lambda keeps the event from when the effect started, and only a new owner or key
        // restarts it.
        val observer = LifecycleEventObserver { _, lifecycleEvent ->
            if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
                analyticsService.trackScreen(event = event)
            }
        }
        // A lifecycle that is already resumed replays ON_RESUME to a new observer, so the first
        // composition is tracked too.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Without removal, each restart would leave an old observer firing as well.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
