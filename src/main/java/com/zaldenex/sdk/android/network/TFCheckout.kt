/*
 * Serializable checkout payload that pairs an order id and device and platform details with its
 * products.
 */
package com.zaldenex.sdk.android.network

import kotlinx.serialization.Serializable

@Serializable
internal data class TFCheckout (
    val orderId: String,
    val deviceType: String,
    val integrationPlatform: String,
    val products: List<TFTrackOrderProduct>,
)
