/*
 * Moshi-mapped shape of a JSON object whose "environment" key holds one NetworkServiceConfig per
 * named environment. Every level is nullable, so absent keys become null.
 */
package uk.co.ralvavio.nbrownapp.core.network.objects

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BffMobileGatewayConfig(
    @param:Json(name = "environment") val environment: Environment?
) {
    
    @JsonClass(generateAdapter = true)
    class Environment(
        @param:Json(name = "qa") val qa: NetworkServiceConfig?,
        @param:Json(name = "preprod") val preprod: NetworkServiceConfig?,
        @param:Json(name = "production") val production: NetworkServiceConfig?,
    )
}
