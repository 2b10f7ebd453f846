/*
 * Interaction flags for a component, all starting false.
 */
package com.raltevo.android.vhbuildertools.uimodel

data class PseudoState(
    val isPressed: Boolean = false,
    val isFocused: Boolean = false,
    val isHovered: Boolean = false,
    val isDisabled: Boolean = false
)
