/*
 * Moshi-mapped shape of a token endpoint configuration: an optional "environment" object with an
 * optional entry per environment. Each entry gives host, path, scheme, grant type, scope and
 * client credentials.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TokenEndpointConfig(
    @param:Json(name = "environment") val environment: Environment?
) {
    /**
     * Carries ncfp alongside qa, preprod and production, and any of the four may be null.
     */
    @JsonClass(generateAdapter = true)
    class Environment(
        @param:Json(name = "qa") val qa: TokenEndpointModel?,
        @param:Json(name = "preprod") val preprod: TokenEndpointModel?,
        @param:Json(name = "ncfp") val ncfp: TokenEndpointModel?,
        @param:Json(name = "production") val production: TokenEndpointModel?,
    )
    
    /**
     * JSON keys here are hyphenated, as in "grant-type" and "client-id", and map to camelCase
     * properties.
     */
    @JsonClass(generateAdapter = true)
    class TokenEndpointModel(
        @param:Json(name = "host") val host: String,
        @param:Json(name = "path") val path: String,
        @param:Json(name = "scheme") val scheme: String,
        @param:Json(name = "grant-type") val grantType: String,
        @param:Json(name = "scope") val scope: String,
        @param:Json(name = "client-id") val clientId: String,
        @param:Json(name = "client-secret") val clientSecret: String
    )
}
