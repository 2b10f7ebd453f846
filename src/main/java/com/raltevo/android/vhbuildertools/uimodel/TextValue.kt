/*
 * Tag wrapping one string, printed as Value(text=...).
 */
package com.raltevo.android.vhbuildertools.uimodel

data class TextValue(val text: String) : Tag {
    override fun toString(): String = "Value(text=$text)"
}
