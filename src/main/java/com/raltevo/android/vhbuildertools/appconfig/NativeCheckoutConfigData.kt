/*
 * Carries the Android native checkout flag from the JSON key native_checkout_enabled_android, or
 * null when the key is absent.
 */
package com.raltevo.android.vhbuildertools.appconfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NativeCheckoutConfigData(
    @SerializedName("native_checkout_enabled_android")
    val nativeCheckoutEnabled: Boolean? = null,
) : Serializable
