/*
 * Holds five required, non-null search settings read from JSON, with the hyphenated JSON keys
 * mapped to camel-case properties through @Json names.
 */
package uk.co.ralvavio.nbrownapp.products.data.search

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
