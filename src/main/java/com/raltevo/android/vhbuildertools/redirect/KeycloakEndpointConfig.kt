/*
 * Gson-mapped settings tree that holds one endpoint model per environment under a single
 * environment object, with every level nullable and Serializable like the models it contains.
 */
package com.raltevo.android.vhbuildertools.redirect

import com.google.gson.annotations.SerializedName
import java.io.Serializable

internal data class KeycloakEndpointConfig(
    @SerializedName("environment")
    val environment: Environment?,
) : Serializable {
    /**
     * A key missing from the JSON leaves that environment's field null.
     */
    internal data class Environment(
        @SerializedName("qa")
        val qa: KeycloakEndpointModel?,
        @SerializedName("preprod")
        val preprod: KeycloakEndpointModel?,
        @SerializedName("ncfp")
        val ncfp: KeycloakEndpointModel?,
        @SerializedName("production")
        val production: KeycloakEndpointModel?,
    ) : Serializable
}
