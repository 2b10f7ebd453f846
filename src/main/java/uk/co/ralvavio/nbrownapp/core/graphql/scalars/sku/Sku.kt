/*
 * A sealed SKU value whose equality and hash use only the string, so a Sku5 and a Sku7 with the
 * same text are equal. parse tries the Sku5 pattern before Sku7 and returns null when neither
 * matches.
 */
package uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku

import android.os.Parcelable

sealed class Sku(open val value: String) : Parcelable {
    abstract fun toShortSku(): Sku5

    final override fun equals(other: Any?): Boolean {
        return other is Sku && other.value == value
    }

    final override fun hashCode(): Int {
        return value.hashCode()
    }

    companion object {
        fun parse(sku: String): Sku? {
            return when {
                Sku5.pattern.matches(sku) -> Sku5(sku)
                Sku7.pattern.matches(sku) -> Sku7(sku)
                else -> null
            }
        }
    }
}
