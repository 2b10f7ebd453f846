/*
 * Three nullable strings plus a flag defaulting to false and a product list defaulting to empty,
 * serialized by Moshi.
 */
package uk.co.ralvavio.nbrownapp.plp.feature

import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.core.compat.Product

@JsonClass(generateAdapter = true)
class PlpNavArgs (
    val searchUrl: String?,
    val searchTerm: String?,
    val pageTitle: String?,
    val initFromSearchScreen: Boolean = false,
    val productsList: List<Product> = emptyList()
)
