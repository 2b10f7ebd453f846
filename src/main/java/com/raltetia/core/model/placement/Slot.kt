/*
 * Holds a slot's instance GUID and token; its offer may be null.
 */
package com.raltetia.core.model.placement

public data class Slot(
    public val instanceGuid: String,
    public val token: String,
    public val offer: Offer?,
)
