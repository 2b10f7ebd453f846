/*
 * Gson-mapped configuration that pairs an API endpoint for each of four stages (development, qa,
 * preprod, production) with a per-stage boolean for navigation. Every field is nullable, so keys
 * missing from the JSON stay null instead of failing the parse. Both nested types are Serializable
 * along with the outer class, so the whole tree can travel through Java serialization.
 */
package com.raltevo.android.vhbuildertools.gatewayconfig

import com.raltevo.android.vhbuildertools.config3.ApiEndpoint
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GatewayConfig(
    @SerializedName("environment")
    val environment: Environments?,
    @SerializedName("navigationEnabled")
    private val navigationEnabled: FeatureToggles?
) : Serializable {

    /**
     * Overrides the data-class default; the label is fixed text, so it does not follow the class
     * name if the class is renamed.
     */
    override fun toString(): String =
        "BffMobileGatewayConfig(environment=$environment, navigationEnabled=$navigationEnabled)"

    /**
     * Only development is private, so other classes can read qa, preprod and production but not
     * development, which still shows in toString and equality.
     */
    data class Environments(
        @SerializedName("development")
        private val development: ApiEndpoint?,

        @SerializedName("qa")
        val qa: ApiEndpoint?,

        @SerializedName("preprod")
        val preprod: ApiEndpoint?,

        @SerializedName("production")
        val production: ApiEndpoint?,
    ) : Serializable {

        override fun toString(): String =
            "Environment(development=$development, qa=$qa, preprod=$preprod, production=$production)"
    }

    /**
     * All four flags are private, so nothing outside this class reads them as properties; they
     * only surface through equals, hashCode and toString.
     */
    data class FeatureToggles(
        @SerializedName("development")
        private val development: Boolean?,
        @SerializedName("qa")
        private val qa: Boolean?,
        @SerializedName("preprod")
        private val preprod: Boolean?,
        @SerializedName("production")
        private val production: Boolean?,
    ) : Serializable {

        override fun toString(): String =
            "EnableFeature(development=$development, qa=$qa, preprod=$preprod, production=$production)"
    }
}
