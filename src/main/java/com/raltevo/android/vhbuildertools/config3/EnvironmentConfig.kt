package com.raltevo.android.vhbuildertools.config3

import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable

/**
 * Wraps one optional Environment; a null or absent "environment" key leaves it null, and each
 * stage config inside is likewise nullable when its key is missing.
 */
open class EnvironmentConfig(
    @c("environment") val environment: Environment?
) : Serializable {

    /* Environments are unique since they simply wrap a collection of AuthEndpointConfig
       classes, specifically onto their respective environment for QA, Preprod, NCFP, and
       production. */

    data class Environment(
        @c("qa") val qa: AuthEndpointConfig?,
        @c("preprod") val preprod: AuthEndpointConfig?,
        @c("ncfp") val ncfp: AuthEndpointConfig?,
        @c("production") val production: AuthEndpointConfig?
    ) : Serializable
}
