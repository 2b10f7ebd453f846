package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class KeycloakEndpointConfig(
    @param:Json(name = "environment") val environment: Environment?
) {
    /**
     * The parameters are not properties, so values given here are not kept on the instance.
     */
    class Environment(
        @param:Json(name = "qa") qa: KeycloakEndpointModel?,
        @param:Json(name = "preprod") preprod: KeycloakEndpointModel?,
        @param:Json(name = "ncfp") ncfp: KeycloakEndpointModel?,
        @param:Json(name = "production") production: KeycloakEndpointModel?
    )
    
    class KeycloakEndpointModel(
        @param:Json(name = "baseUrl") baseUrl: String
    )
}
