/*
 * Declares an empty class whose empty companion object can host companion extensions.
 */
package com.raltevo.android.vhbuildertools.rules

class ConfigHolder {

    companion object
}
