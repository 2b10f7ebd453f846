/*
 * Four viewport kinds, each holding a string equal to its constant name, which getValue returns.
 */
package com.raltevo.android.vhbuildertools.uimodel

enum class ViewportType(private val value: String) {
    Landscape("Landscape"),
    Portrait("Portrait"),
    Mobile("Mobile"),
    Desktop("Desktop");

    companion object {

    }

    fun getValue(): String {
        return this.value
    }
}
