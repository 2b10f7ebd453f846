/*
 * Holds search settings read from JSON, where each @Json gives the key, such as current-full-url
 * for currentFullUrl; all five properties are non-null.
 */
package uk.co.ralvavio.nbrownapp.pdp.data.search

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
