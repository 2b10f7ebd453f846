/*
 * Adapts a MutableState into a one-argument callback whose integer mode picks how the incoming
 * value is written.
 */
package com.raltevo.android.vhbuildertools.composables

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

class StateUpdater(private val state: MutableState<Any>, private val mode: Int) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        // A value of the wrong type throws ClassCastException; mode 3 ignores its argument and
        // flips the stored Boolean.
        when (mode){
            0 -> state.value = value as IntSize
            1 -> state.value = value as String
            2 -> state.value = value as LayoutCoordinates
            3 -> state.value = !(state.value as Boolean)
            else -> state.value = value as Boolean
        }
    }
}
