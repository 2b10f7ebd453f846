/*
 * Holds one search match from the lookup service's JSON, with Id, Text, Description and Type as
 * required strings.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GenericSearchResult(
    @Json(name = "Id") val id: String,
    @Json(name = "Text") val text: String,
    @Json(name = "Description") val description: String,
    @Json(name = "Type") val type: String,
)
