/*
 * Runs onResume each time the owner resumes while this composable is in composition.
 */
package com.raltevo.android.vhbuildertools.sizeguide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleOwner

@Composable
fun LifecycleEffect(
    owner: LifecycleOwner,
    onResume: () -> Unit,
) {
    // Keyed on Unit, so any later owner or onResume values are ignored.
    DisposableEffect(Unit) {
        val observer = OnResumeObserver(onResume)
        owner.lifecycle.addObserver(observer)
        LifecycleObserverDisposable(owner, observer)
    }
}
