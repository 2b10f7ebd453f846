/*
 * Pairs a campaign identifier string with its creative layout value.
 */
package com.raltetia.core.model.placement

public data class OfferLayout(
    public val campaignId: String,
    public val creative: CreativeLayout,
)
