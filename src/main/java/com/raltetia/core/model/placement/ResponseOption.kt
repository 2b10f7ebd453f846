/*
 * Immutable response choice with identifiers, token, signal kind, three label variants and a
 * positive flag.
 */
package com.raltetia.core.model.placement
import com.raltevo.android.vhbuildertools.uimodel.SignalKind
import com.raltevo.android.vhbuildertools.uimodel.ActionType

public data class ResponseOption(
    public val id: String,
    public val action: ActionType?,
    public val instanceGuid: String,
    public val token: String,
    public val signalType: SignalKind,
    public val shortLabel: String,
    public val longLabel: String,
    public val shortSuccessLabel: String,
    public val isPositive: Boolean,
    public val url: String?,
    public val ignoreBranch: Boolean?,
)
