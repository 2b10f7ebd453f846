package com.raltevo.android.vhbuildertools.animation

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

// Makes the content visible once the evaluation result is true and it is not shown yet.
class VisibleStateSyncEffect(
    private val evaluationResult: MutableState<Boolean>,
    private val visible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only ever sets visible to true and never hides content again; the write is skipped when
        // the content is already visible.
        if (evaluationResult.value && !visible.value) visible.value = true
    }
}
