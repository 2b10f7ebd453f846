/*
 * Declares the product shown in a product tile, carrying price texts, image, saved and loading
 * flags, and rating details, and lets Moshi generate its JSON adapter.
 */
package uk.co.ralvavio.nbrownapp.ui.components.producttile

import com.squareup.moshi.JsonClass
import uk.co.ralvavio.nbrownapp.utils.Sku

@JsonClass(generateAdapter = true)
data class Product(
    val sku: Sku,
    val offerNumber: String?,
    val price: String,
    val wasPrice: String?,
    val savingPrice: String?,
    val name: String,
    val imageUrl: String,
    val isSaved: Boolean,
    val isLoading: Boolean = false,
    val averageRating: Float? = 0f,
    val numReviews: Int? = 0,
    val hasMultipleColours: Boolean = false
) {
    companion object
}
