/*
 * Describes a JSON object whose five keys are all required; the @Json names, some hyphenated, are
 * the keys read and written, not the Kotlin property names.
 */
package uk.co.ralvavio.nbrownapp.plp.data.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchConfig(
    @Json(name = "current-full-url") val currentFullUrl: String,
    @Json(name = "base-site") val baseSite: String,
    @Json(name = "categoryPrefix") val categoryPrefix: String,
    @Json(name = "searchPrefix") val searchPrefix: String,
    @Json(name = "selected-products-per-page") val selectedProductsPerPage: Int
)
