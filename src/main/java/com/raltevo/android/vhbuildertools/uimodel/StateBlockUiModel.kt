/*
 * Holds one value per interaction state; only defaultState must be given, and the pressed,
 * hovered, focussed and disabled slots default to null.
 */
package com.raltevo.android.vhbuildertools.uimodel

public data class StateBlockUiModel(
    val defaultState: Any?,
    val pressed: Any? = null,
    val hovered: Any? = null,
    val focussed: Any? = null,
    val disabled: Any? = null
) {
    override fun toString(): String {
        return "BasicStateBlockUiModel(default=$defaultState, pressed=$pressed, hovered=$hovered, focussed=$focussed, disabled=$disabled)"
    }
}
