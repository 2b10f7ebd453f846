/*
 * A Parcelable SKU form that is checked against its own pattern when constructed.
 */
package uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku

import kotlinx.parcelize.Parcelize

@Parcelize
class Sku7(override val value: String) : Sku(value) {
    init {
        require(pattern.matches(value)) { "'$value' is not a valid Sku7" }
    }

    /**
     * Keeps the first five characters, and the Sku5 constructor throws if they fail its pattern.
     */
    override fun toShortSku() = Sku5(value.substring(0 until 5))

    companion object {
        val pattern = Regex("", RegexOption.IGNORE_CASE)
    }
}
