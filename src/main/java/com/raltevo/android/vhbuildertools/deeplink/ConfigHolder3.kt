/*
 * Empty class whose empty companion object lets extension functions be declared on
 * ConfigHolder3.Companion.
 */
package com.raltevo.android.vhbuildertools.deeplink

class ConfigHolder3 {
    companion object
}
