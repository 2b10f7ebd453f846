package com.raltevo.android.vhbuildertools.redirect

import com.raltevo.android.vhbuildertools.hp.c
import java.io.Serializable

/**
 * Four URL fields default to an empty string when absent, but deliverySubscriptionUrl defaults to
 * null, so callers must check both empty and null.
 */
data class RedirectUrls(
    @c("keycloak_redirect_url")
    val keycloak_redirect_url: String? = "",
    @c("change_password_url")
    val change_password_url: String? = "",
    @c("update_account_url")
    val update_account_url: String = "",
    @c("registration_complete_url")
    val registration_complete_url: String? = "",
    @c("error_action_url")
    val error_action_url: String = "",
    @c("delivery_subscription_url")
    val deliverySubscriptionUrl: String? = null
) : Serializable
