/*
 * Runs a callback each time the current lifecycle owner reaches ON_RESUME. It observes the owner's
 * lifecycle while this composable is in composition.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun OnResumeEffect(
    onResumeCallback: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // When lifecycleOwner changes, the old observer is removed and a new one is added.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                onResumeCallback()
            }
        }
        // If the owner is already resumed, adding the observer delivers ON_RESUME at once.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}
