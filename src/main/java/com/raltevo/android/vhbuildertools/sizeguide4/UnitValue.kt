/*
 * Wraps a unit string as a value object whose equality, hash and text all come from that string,
 * so two instances made by of from equal strings are interchangeable.
 */
package com.raltevo.android.vhbuildertools.sizeguide4

/**
 * Value Object for size units.
 */
class UnitValue private constructor(val value: String) {

    companion object {
        @JvmStatic
        fun of(value: String) = UnitValue(value)

        @JvmStatic
        fun validate(unit: String) {
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is UnitValue) {
            return value == other.value
        }
        return false
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return value
    }
}
