/*
 * Holds one tag with a category, code, data, an optional title and a message, and its JSON keys
 * match the property names exactly.
 */
package uk.co.ralvavio.nbrownapp.core.compat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaggstarTag(
	@Json(name = "category") val category: String,
	@Json(name = "code") val code: String,
	@Json(name = "data") val data: String,
	@Json(name = "title") val title: String?,
	@Json(name = "message") val message: String
)
