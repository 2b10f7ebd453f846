/*
 * Moshi-mapped shape of a JSON object whose optional "environment" key holds one optional
 * KeycloakEndpointModel per environment, ncfp included.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KeycloakEndpointConfig(
    @param:Json(name = "environment") val environment: Environment?
) {
    /**
     * The parameters are properties, so values given here are kept on the instance.
     */
    class Environment(
        @param:Json(name = "qa") val qa: KeycloakEndpointModel?,
        @param:Json(name = "preprod") val preprod: KeycloakEndpointModel?,
        @param:Json(name = "ncfp") val ncfp: KeycloakEndpointModel?,
        @param:Json(name = "production") val production: KeycloakEndpointModel?
    )
    
    /**
     * Holds one non-null string read from the JSON key "baseUrl".
     */
    class KeycloakEndpointModel(
        @param:Json(name = "baseUrl") val baseUrl: String
    )
}
