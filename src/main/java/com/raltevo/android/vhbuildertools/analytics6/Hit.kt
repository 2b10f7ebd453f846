/*
 * Pairs a visitor id with hit data; timestamp is declared in the body, so equals, hashCode and
 * copy ignore it.
 */
package com.raltevo.android.vhbuildertools.analytics6

data class Hit(
    val visitorId: String,
    val data: String
) {
    var timestamp: Long = 0
}
