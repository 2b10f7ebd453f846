/*
 * Serializable holder for redirect URLs read by Gson. Each field is mapped to a snake_case JSON
 * key.
 */
package com.raltevo.android.vhbuildertools.redirect

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can use
 * it and leave missing keys at their defaults.
 */
data class RedirectUrls(
    @SerializedName("keycloak_redirect_url")
    val keycloak_redirect_url: String? = "",
    @SerializedName("change_password_url")
    val change_password_url: String? = "",
    @SerializedName("update_account_url")
    val update_account_url: String = "",
    @SerializedName("registration_complete_url")
    val registration_complete_url: String? = "",
    @SerializedName("error_action_url")
    val error_action_url: String = "",
    @SerializedName("delivery_subscription_url")
    val deliverySubscriptionUrl: String? = null
) : Serializable
