/*
 * Carries a required sku and an otherProducts list that defaults to empty.
 */
package uk.co.ralvavio.nbrownapp.pdp.feature

import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.core.compat.Product

@JsonClass(generateAdapter = true)
class PdpNavArgs(val sku: String, val otherProducts: List<Product> = emptyList())
