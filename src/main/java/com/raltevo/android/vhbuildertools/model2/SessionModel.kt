/*
 * Describes a session by id, token, optional locale and placement context, in exactly two sealed
 * variants: one carrying plugins, the other carrying placements.
 */
package com.raltevo.android.vhbuildertools.model2

import com.raltevo.android.vhbuildertools.plugin.PluginModel
import com.raltetia.core.model.placement.Placement
import com.raltetia.core.model.placement.PlacementContext

sealed class SessionModel(
    val sessionId: String,
    val token: String,
    val locale: String?,
    val placementContext: PlacementContext
){
    /**
     * Variant adding a plugin list; base fields pass straight to the parent.
     */
    class WithPlugins(
        sessionId: String,
        token: String,
        locale: String?,
        placementContext: PlacementContext,
        val plugins: List<PluginModel>,
    ) : SessionModel(sessionId, token, locale, placementContext)

    /**
     * Variant adding a placement list instead of plugins.
     */
    class WithPlacements(
        sessionId: String,
        token: String,
        locale: String?,
        placementContext: PlacementContext,
        val placements: List<Placement>,
    ) : SessionModel(sessionId, token, locale, placementContext)
}
