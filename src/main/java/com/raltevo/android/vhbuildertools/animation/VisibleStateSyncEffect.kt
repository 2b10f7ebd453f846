package com.raltevo.android.vhbuildertools.animation

import com.raltevo.android.vhbuildertools.mz.c0
import androidx.compose.runtime.MutableState

// Makes the content visible once the evaluation result is true and it is not shown yet.
class VisibleStateSyncEffect(
    private val evaluationResult: MutableState<Boolean>,
    private val visible: MutableState<Boolean>,
) : suspend (c0) -> Unit {
    override suspend fun invoke(scope: c0) {
        // Only ever sets visible to true and never hides content again; the write is skipped when
        // the content is already visible.
        if (evaluationResult.value && !visible.value) visible.value = true
    }
}
