/*
 * Holds an initial and a target value, compared by value as a data class.
 */
package com.raltevo.android.vhbuildertools.transition3

data class TargetState(
    val initial: Any?,
    val target: Any?
)
