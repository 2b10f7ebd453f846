/*
 * Carries the native checkout flag from the unsuffixed JSON key native_checkout_enabled, or null
 * when the key is absent.
 */
package com.raltevo.android.vhbuildertools.appconfig

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class NativeCheckoutConfigDataV1(
    @SerializedName("native_checkout_enabled")
    val nativeCheckoutEnabled: Boolean? = null,
) : Serializable
