/*
 * Request body for a loyalty opt-in: customer and action at the top level, with personal details
 * in a nested data object that Gson writes under its own key.
 */
package com.raltevo.android.vhbuildertools.loyalty4

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoyaltyOptInRequest(
    @SerializedName("customer")
    val customer: String,
    @SerializedName("action")
    val action: String,
    @SerializedName("data")
    val data: Data,
) : Serializable {

    /**
     * Every field is optional, and Gson renames four of them, so dateOfBirth, emailAddress,
     * firstName and lastName appear as birth_date, email, first_name and last_name.
     */
    data class Data(
        @SerializedName("birth_date")
        val dateOfBirth: String? = null,
        @SerializedName("email")
        val emailAddress: String? = null,
        @SerializedName("first_name")
        val firstName: String? = null,
        @SerializedName("last_name")
        val lastName: String? = null,
        @SerializedName("currency")
        val currency: String? = null,
        @SerializedName("language")
        val language: String? = null,
        @SerializedName("reason")
        val reason: String? = null,
    ) : Serializable
}
