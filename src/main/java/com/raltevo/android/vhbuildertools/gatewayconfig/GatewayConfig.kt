package com.raltevo.android.vhbuildertools.gatewayconfig

import com.raltevo.android.vhbuildertools.config3.ApiEndpoint
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

data class GatewayConfig(
    @JsonName("environment")
    val environment: Environments?,
    @JsonName("navigationEnabled")
    private val navigationEnabled: FeatureToggles?
) : Serializable {

    /**
     * The printed label differs from the class name, so log searches must use
     * "BffMobileGatewayConfig".
     */
    override fun toString(): String =
        "BffMobileGatewayConfig(environment=$environment, navigationEnabled=$navigationEnabled)"

    data class Environments(
        @JsonName("development")
        private val development: ApiEndpoint?,

        @JsonName("qa")
        val qa: ApiEndpoint?,

        @JsonName("preprod")
        val preprod: ApiEndpoint?,

        @JsonName("production")
        val production: ApiEndpoint?,
    ) : Serializable {

        override fun toString(): String =
            "Environment(development=$development, qa=$qa, preprod=$preprod, production=$production)"
    }

    /**
     * One optional flag per environment, keyed the same way as Environments.
     */
    data class FeatureToggles(
        @JsonName("development")
        private val development: Boolean?,
        @JsonName("qa")
        private val qa: Boolean?,
        @JsonName("preprod")
        private val preprod: Boolean?,
        @JsonName("production")
        private val production: Boolean?,
    ) : Serializable {

        /**
         * Printed as "EnableFeature", not the class name.
         */
        override fun toString(): String =
            "EnableFeature(development=$development, qa=$qa, preprod=$preprod, production=$production)"
    }
}
