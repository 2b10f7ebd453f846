/*
 * Wraps a single required string taken from the JSON key "message".
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BffNonceResponse(
    @Json(name = "message") val message: String
)
