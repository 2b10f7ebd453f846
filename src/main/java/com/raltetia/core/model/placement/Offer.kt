/*
 * Couples a campaign id with exactly one Creative.
 */
package com.raltetia.core.model.placement

public data class Offer(
    val campaignId: String,
    val creative: Creative
)
