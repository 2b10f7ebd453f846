/*
 * Wraps a single token string that kotlinx.serialization can encode and decode.
 */
package com.zaldenex.sdk.android.network

import kotlinx.serialization.Serializable

@Serializable
data class TokenResponse(
    val token: String
)
