package com.raltevo.android.vhbuildertools.config3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Wraps one optional Environment; a null or absent "environment" key leaves it null, and each
 * stage config inside is likewise nullable when its key is missing.
 */
open class EnvironmentConfig(
    @SerializedName("environment") val environment: Environment?
) : Serializable {

    /* Environments are unique since they simply wrap a collection of AuthEndpointConfig
       classes, specifically onto their respective environment for QA, Preprod, NCFP, and
       production. */

    data class Environment(
        @SerializedName("qa") val qa: AuthEndpointConfig?,
        @SerializedName("preprod") val preprod: AuthEndpointConfig?,
        @SerializedName("ncfp") val ncfp: AuthEndpointConfig?,
        @SerializedName("production") val production: AuthEndpointConfig?
    ) : Serializable
}
