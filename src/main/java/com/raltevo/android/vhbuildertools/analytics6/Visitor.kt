/*
 * Immutable pair of a visitor id and a data string, compared by both.
 */
package com.raltevo.android.vhbuildertools.analytics6

data class Visitor(
    val visitorId: String,
    val data: String
)
