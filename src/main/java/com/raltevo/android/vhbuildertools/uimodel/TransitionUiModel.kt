/*
 * Holds enter and exit durations, delays and animation types for a transition.
 */
package com.raltevo.android.vhbuildertools.uimodel

data class TransitionUiModel(
    val enterDuration: Int,
    val exitDuration: Int,
    val enterDelay: Int,
    val exitDelay: Int,
    val enterAnimationType: AnimationType,
    val exitAnimationType: AnimationType
)
