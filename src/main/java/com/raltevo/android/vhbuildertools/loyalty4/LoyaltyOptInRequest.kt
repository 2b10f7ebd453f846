package com.raltevo.android.vhbuildertools.loyalty4

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * customer, action and data are required. Each Data field defaults to null, so one type can carry
 * only the fields a given action needs.
 */
data class LoyaltyOptInRequest(
    @JsonName("customer")
    val customer: String,
    @JsonName("action")
    val action: String,
    @JsonName("data")
    val data: Data,
) : Serializable {

    /**
     * The Kotlin names differ from the snake_case JSON keys, for example dateOfBirth maps to
     * "birth_date".
     */
    data class Data(
        @JsonName("birth_date")
        val dateOfBirth: String? = null,
        @JsonName("email")
        val emailAddress: String? = null,
        @JsonName("first_name")
        val firstName: String? = null,
        @JsonName("last_name")
        val lastName: String? = null,
        @JsonName("currency")
        val currency: String? = null,
        @JsonName("language")
        val language: String? = null,
        @JsonName("reason")
        val reason: String? = null,
    ) : Serializable
}
