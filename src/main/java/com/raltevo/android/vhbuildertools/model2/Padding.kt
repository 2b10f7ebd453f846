package com.raltevo.android.vhbuildertools.model2

/**
 * Padding for each edge.
 */
data class Padding(
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0,
    val start: Int = 0,
)
