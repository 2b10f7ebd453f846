/*
 * Parses a string into a Sku5 or Sku7 by pattern, or returns null when neither pattern matches.
 * Equality and hashing use only the value, so "ab123" and "AB123" are not equal.
 */
package uk.co.ralvavio.nbrownapp.utils

import android.os.Parcelable

sealed class Sku(open val value: String) : Parcelable {

    companion object {
        /**
         * Converting a Sku7 keeps its first five characters.
         */
        fun toSku5(sku: Sku) = when (sku) {
            is Sku5 -> sku
            is Sku7 -> sku.toSku5()
        }

        fun parse(sku: String): Sku? {
            return when {
                Sku5.pattern.matches(sku) -> Sku5(sku)
                Sku7.pattern.matches(sku) -> Sku7(sku)
                else -> null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is Sku && other.value == value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
