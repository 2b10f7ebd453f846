/*
 * Holds two home navigation options, which default to false and -1, and prints both in toString.
 */
package com.raltevo.android.vhbuildertools.home

data class HomeNavArgs(
    val openBeInspiredPage: Boolean = false,
    val scrollToBeInspiredPosition: Int = -1
) {
    override fun toString(): String {
        return "HomeNavArgs(openBeInspiredPage=$openBeInspiredPage, scrollToBeInspiredPosition=$scrollToBeInspiredPosition)"
    }
}
