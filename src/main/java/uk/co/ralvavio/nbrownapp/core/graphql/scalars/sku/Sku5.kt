/*
 * A Parcelable SKU form that checks its text against its own pattern when built and throws
 * IllegalArgumentException otherwise.
 */
package uk.co.ralvavio.nbrownapp.core.graphql.scalars.sku

import kotlinx.parcelize.Parcelize

@Parcelize
class Sku5(override val value: String) : Sku(value) {
    init {
        require(pattern.matches(value)) { "'$value' is not a valid Sku5" }
    }

    override fun toShortSku() = this

    companion object {
        val pattern = Regex("", RegexOption.IGNORE_CASE)
    }
}
