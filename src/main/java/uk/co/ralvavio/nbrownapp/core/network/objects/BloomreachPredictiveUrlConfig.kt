/*
 * Moshi-mapped JSON object of three strings, host, path and scheme, none with a default value.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BloomreachPredictiveUrlConfig(
    @Json(name = "host") val host: String,
    @Json(name = "path") val path: String,
    @Json(name = "scheme") val scheme: String
)
