/*
 * An empty class whose only member is an empty companion object; it holds no state.
 */
package com.raltevo.android.vhbuildertools.deeplink

class MarkerDefaults {
    companion object
}
