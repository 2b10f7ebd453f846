/*
 * Defines four comparison kinds; each is written to and read from JSON by its @SerialName string,
 * so the wire carries "is-not" rather than IsNot.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.OrderableWhenCondition")
enum class Condition2(
    private val string: String
) {
    /**
     * Decoding a string that matches no entry's serial name throws unless the Json format is set
     * to tolerate it.
     */
    @SerialName("is")
    Is("is"),

    @SerialName("is-not")
    IsNot("is-not"),

    @SerialName("is-below")
    IsBelow("is-below"),

    @SerialName("is-above")
    IsAbove("is-above")
}
