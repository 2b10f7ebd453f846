/*
 * Immutable placement record holding identifiers, a token, layout codes, a string configuration
 * map and an ordered slot list.
 */
package com.raltetia.core.model.placement
import com.raltevo.android.vhbuildertools.model4.PlacementLayoutCode

public data class Placement(
    public val id: String,
    public val instanceGuid: String,
    public val token: String,
    public val placementLayoutCode: PlacementLayoutCode?,
    public val offerLayoutCode: String,
    public val targetElementSelector: String,
    public val placementConfigurables: Map<String, String>,
    public val slots: List<Slot>,
)
