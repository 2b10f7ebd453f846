/*
 * Wraps one default value; toString shows only that value.
 */
package com.raltevo.android.vhbuildertools.uimodel

data class StatelessStyleUiModel(val defaultValue: Any?) {
    override fun toString(): String = "StatelessStyleUiModel(default=$defaultValue)"
}
