/*
 * Models the response envelope whose "Items" array is read into a list of T.
 */
package uk.co.ralvavio.nbrownapp.core.addresslookup

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoqateWrapper<T>(
    @Json(name = "Items") val items: List<T>,
)
