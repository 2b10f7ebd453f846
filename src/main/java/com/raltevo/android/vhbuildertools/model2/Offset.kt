/*
 * A 2D offset; x defaults to 0, but since y follows it, omitting x needs a named y argument.
 */
package com.raltevo.android.vhbuildertools.model2

data class Offset(
    val x: Int = 0,
    val y: Int
)
