/*
 * Clears the view model's error flag by emitting false to errorFlow.
 */
package com.raltevo.android.vhbuildertools.pdpevents

suspend fun PdpViewModel.ResetFlagLambda() {
    errorFlow.emit(false)
}
