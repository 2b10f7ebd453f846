/*
 * Immutable value grouping a tag id, page instance GUID and token.
 */
package com.raltetia.core.model.placement

public data class PlacementContext(
    public val roktTagId: String,
    public val pageInstanceGuid: String,
    public val token: String,
)
