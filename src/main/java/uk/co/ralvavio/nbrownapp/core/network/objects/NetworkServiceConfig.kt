/*
 * Moshi-mapped JSON object describing a service by host, path, scheme and integer port, all
 * non-null.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class NetworkServiceConfig(
    @param:Json(name = "host") val host: String,
    @param:Json(name = "path") val path: String,
    @param:Json(name = "scheme") val scheme: String,
    @param:Json(name = "port") val port: Int
)
