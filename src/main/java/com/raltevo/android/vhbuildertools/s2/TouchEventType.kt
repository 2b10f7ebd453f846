/*
 * Wraps an Int as a typed touch event kind with two named constants; toString reports any other
 * value as "Invalid".
 */
package com.raltevo.android.vhbuildertools.s2

@JvmInline
value class TouchEventType internal constructor(val value: Int) {
    override fun toString() = when (this) {
        LongPress -> "LongPress"
        TextHandleMove -> "TextHandleMove"
        else -> "Invalid"
    }

    companion object {
        val LongPress = TouchEventType(0)
        val TextHandleMove = TouchEventType(CartManager.TEXT_HANDLE_MOVE)
    }
}
