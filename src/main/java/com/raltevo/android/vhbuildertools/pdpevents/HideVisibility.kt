/*
 * Builds a coroutine block that emits false to visibilityFlow.
 */
package com.raltevo.android.vhbuildertools.pdpevents

import kotlinx.coroutines.CoroutineScope

fun PdpViewModel.hideVisibility(): suspend CoroutineScope.() -> Unit = {
    visibilityFlow.emit(false)
}
