/*
 * Holds search and page arguments plus a product list for Moshi's generated JSON adapter; the last
 * two fields take defaults when omitted.
 */
package uk.co.ralvavio.nbrownapp.product.feature.plp

import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.ui.components.producttile.Product

@JsonClass(generateAdapter = true)
class PlpNavArgs(
    val searchUrl: String?,
    val searchTerm: String?,
    val pageTitle: String?,
    val initFromSearchScreen: Boolean = false,
    val productsList: List<Product> = emptyList()
)
