/*
 * Declares an empty class that has only an empty companion object.
 */
package com.raltevo.android.vhbuildertools.deeplink

class ConstantsHolder {
    companion object
}
