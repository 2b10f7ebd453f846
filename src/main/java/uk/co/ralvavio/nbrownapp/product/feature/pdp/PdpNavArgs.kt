/*
 * Carries a product SKU plus optional other products; Moshi generates its JSON adapter.
 */
package uk.co.ralvavio.nbrownapp.product.feature.pdp

import com.squareup.moshi.JsonClass

import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product

@JsonClass(generateAdapter = true)
class PdpNavArgs(
    val sku: String,
    val otherProducts: List<Product> = emptyList()
)
