/*
 * One value per interaction state; only default is required, the rest are null.
 */
package com.raltevo.android.vhbuildertools.model2

data class BasicStateBlockModel(
    val default: Any?,
    val pressed: Any? = null,
    val hovered: Any? = null,
    val focussed: Any? = null,
    val disabled: Any? = null
)
