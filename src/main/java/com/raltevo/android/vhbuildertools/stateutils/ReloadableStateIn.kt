package com.raltevo.android.vhbuildertools.stateutils

import com.raltevo.android.vhbuildertools.statecontainer.SizeGuideStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

/**
 * stateIn whose result can be reloaded: each reload shows initialValue again and re-collects this
 * flow.
 */
@OptIn(ExperimentalCoroutinesApi::class)
fun Flow<Any?>.reloadableStateIn(
    scope: CoroutineScope,
    started: SharingStarted,
    initialValue: Any?,
): SizeGuideStateFlow {
    val reloads = MutableSharedFlow<Unit>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    reloads.tryEmit(Unit)
    val upstream = this
    val state = reloads
        .flatMapLatest { upstream.onStart { emit(initialValue) } }
        .stateIn(scope, started, initialValue)
    return SizeGuideStateFlow(state, reloads)
}
