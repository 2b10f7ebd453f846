/*
 * Loads a base URL override and an image URL flag from the "test_baseurl_override" preferences. In
 * a debug build with no stored URL, it seeds that store with the login endpoint's base URL. Until
 * applyTestOverrides runs, baseUrl stays null and overrideImageUrl stays false.
 */
package com.raltevo.android.vhbuildertools.config5

import android.content.Context
import com.raltevo.android.vhbuildertools.storage2.SharedPreferencesHelper
import uk.co.ralvavio.nbrownapp.screens.loginScreen.LoginSessionHelper

object DebugConfig {
    var baseUrl: String? = null
    var overrideImageUrl: Boolean = false

    @JvmStatic
    fun applyTestOverrides(context: Context) {
        baseUrl = SharedPreferencesHelper.getString(
            context,
            "test_baseurl_override",
            "base_url",
            null
        )
        if (baseUrl == null) {
            // Debug builds store the login endpoint's base URL as the override
            if (BuildConfig.isDebugBuild) {
                val endpoint = LoginSessionHelper.getKeycloakEndpointConfig()?.baseUrl
                // A null or empty endpoint stores nothing and leaves baseUrl null.
                if (!endpoint.isNullOrEmpty()) {
                    SharedPreferencesHelper.getPreferences(
                        context,
                        "test_baseurl_override"
                    ).edit()
                        .putString("base_url", endpoint)
                        .apply()
                    // Set directly because apply writes asynchronously.
                    baseUrl = endpoint
                }
            }
        }
        // Read on every call, whatever the URL branch did.
        overrideImageUrl = SharedPreferencesHelper.getBoolean(
            context,
            "test_baseurl_override",
            "override_image_url",
            false
        )
    }
}
