/*
 * Holds one process-wide mutable flag, false until something sets it.
 */
package com.raltevo.android.vhbuildertools.deeplink

class FlagHolder {
    companion object {
        @JvmField
        var enabled = false
    }
}
