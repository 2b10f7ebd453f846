package com.raltevo.android.vhbuildertools.appconfig

import com.raltevo.android.vhbuildertools.hp.JsonName
import java.io.Serializable

/**
 * Reads the shared key without the Android suffix; null when absent.
 */
data class NativeCheckoutConfigDataV1(
    @JsonName("native_checkout_enabled")
    val nativeCheckoutEnabled: Boolean? = null,
) : Serializable
