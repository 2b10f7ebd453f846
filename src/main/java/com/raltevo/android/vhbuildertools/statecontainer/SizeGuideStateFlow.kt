package com.raltevo.android.vhbuildertools.statecontainer

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * A state flow that can be asked to run its upstream again (see stateutils.reloadableStateIn).
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class SizeGuideStateFlow(
    private val state: StateFlow<Any?>,
    private val reloads: MutableSharedFlow<Unit>,
) : StateFlow<Any?> by state {

    fun reload() {
        reloads.tryEmit(Unit)
    }
}
