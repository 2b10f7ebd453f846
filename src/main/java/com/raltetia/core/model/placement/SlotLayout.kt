/*
 * Slot-shaped record whose offer layout and layout variant may each be null.
 */
package com.raltetia.core.model.placement

public data class SlotLayout(
    public val instanceGuid: String,
    public val token: String,
    public val offer: OfferLayout?,
    public val layoutVariant: LayoutVariantModel?,
)
