/*
 * Describes a product as shown in lists, with its prices held as strings. The fields isLoading
 * through tag carry defaults, and defaultTag builds a fixed sample tag.
 */
package uk.co.ralvavio.nbrownapp.core.compat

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
	val hasMultipleColours: Boolean = false,
	val tag: TaggstarTag? = null
) {
	companion object {

		/**
		 * Builds a new tag from constant values on each call.
		 */
		fun defaultTag(): TaggstarTag = TaggstarTag(
			category = "QUANTITY_ORDERS",
			code = "QP",
			data = "2",
			title = "Trending:",
			message = "50 sold"
		)
	}
}
