/*
 * Carries one product entry with its quantity and its price in a named currency as a
 * kotlinx-serializable value, where color, size, SKU and sales group may be null.
 */
package com.zaldenex.sdk.android.network

import kotlinx.serialization.Serializable

@Serializable
data class TFTrackOrderProduct(
    val productId: String,
    val quantity: Int,
    val price: Double,
    val currency: String,
    val colorId: String?,
    val size: String?,
    val sku: String?,
    val salesGroup: String?
)
