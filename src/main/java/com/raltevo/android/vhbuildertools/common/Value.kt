/*
 * Wraps a possibly null key as a Key that is equal by key; instances are created through of.
 */
package com.raltevo.android.vhbuildertools.common

class Value private constructor(val key: Any?) : Key {

    override fun equals(other: Any?): Boolean =
        other is Value && other.key == key

    /**
     * A null key hashes to 0.
     */
    override fun hashCode(): Int = key.hashCode()

    override fun toString(): String = "Value(value=$key)"

    companion object {
        fun of(key: Any?) = Value(key)
    }
}
