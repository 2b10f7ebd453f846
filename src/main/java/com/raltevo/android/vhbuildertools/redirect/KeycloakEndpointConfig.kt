package com.raltevo.android.vhbuildertools.redirect

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

internal data class KeycloakEndpointConfig(
    @JsonName("environment")
    val environment: Environment?,
) : Serializable {
    /**
     * Each environment block is nullable, so the configuration may define only some of them.
     */
    internal data class Environment(
        @JsonName("qa")
        val qa: KeycloakEndpointModel?,
        @JsonName("preprod")
        val preprod: KeycloakEndpointModel?,
        @JsonName("ncfp")
        val ncfp: KeycloakEndpointModel?,
        @JsonName("production")
        val production: KeycloakEndpointModel?,
    ) : Serializable
}
