/*
 * Wraps a single untyped default value, which may be null.
 */
package com.raltevo.android.vhbuildertools.model2

data class StatelessStylingBlock(
    val default: Any?
)
