/*
 * Holds a loyalty account reply; without SerializedName, JSON keys must match property names, such
 * as created_at.
 */
package com.raltevo.android.vhbuildertools.loyalty4

import java.io.Serializable

/**
 * score, spent and pending are non-null Longs; events stays an untyped mutable list.
 */
data class LoyaltyEventResponse(
    val id: String,
    val created_at: String?,
    val status: String?,
    val score: Long,
    val spent: Long,
    val pending: Long,
    val language: String?,
    val currency: String?,
    val events: MutableList<Any>
) : Serializable
