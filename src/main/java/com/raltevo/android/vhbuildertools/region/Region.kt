/*
 * Enumerates three regions, each carrying a string value identical to its constant name.
 */
package com.raltevo.android.vhbuildertools.region

enum class Region(val value: String) {
    UK("UK"), IRISH("IRISH"),
    BFPO("BFPO");

    companion object
}
