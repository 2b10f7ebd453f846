package com.raltevo.android.vhbuildertools.collectionpoint

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Function to launch an action with lifecycle awareness.
 *
 * This function launches a coroutine within the lifecycle scope of the provided [LifecycleOwner] and collects the flow.
 *
 * @param lifecycleOwner The lifecycle owner to manage the coroutine and its cancellation.
 * @param thisObserveWithLifecycle The flow to be observed with lifecycle awareness.
 * @param minActiveState The minimum lifecycle state required for the action to be processed.
 * @param action The suspending function to handle flow events.
 * @param T The type of data in the flow.
 */
class LifecycleActionLauncher<T>(
    private val lifecycleOwner: LifecycleOwner,
    private val thisObserveWithLifecycle: Flow<T>,
    private val minActiveState: Lifecycle.State,
    private val action: suspend (T) -> Unit
) : suspend (CoroutineScope) -> Unit {
    /**
     * The passed scope is ignored; the collector runs in lifecycleScope, so it is cancelled when
     * the owner is destroyed rather than when the caller's scope ends.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // launch returns at once without waiting for collection; calling invoke again starts a
        // second, parallel collector on the same flow, so each event would be handled twice.
        lifecycleOwner.lifecycleScope.launch(
            block = LifecycleActionCollector(
                thisObserveWithLifecycle,
                lifecycleOwner,
                minActiveState,
                action
            )
        )
    }
}
