/*
 * Serializable border settings where every field defaults to null, so input may omit any of them
 * when decoded.
 */
package com.raltevo.android.vhbuildertools.model4

import kotlinx.serialization.Serializable

@Serializable
public data class BorderStylingProperties(
    val borderRadius: Float? = null,
    val borderColor: ThemeColor? = null,
    val borderWidth: String? = null,
    val borderStyle: BorderStyle? = null
)
