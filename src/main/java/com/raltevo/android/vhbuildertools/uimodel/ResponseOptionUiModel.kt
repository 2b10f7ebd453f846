/*
 * Immutable record of one selectable response, with identifiers, short, long and success labels
 * and a positive flag; url and ignoreBranch may be null.
 */
package com.raltevo.android.vhbuildertools.uimodel

import com.raltevo.android.vhbuildertools.uievent.OfferResponse

data class ResponseOptionUiModel(
    val id: String,
    val action: ActionType?,
    val instanceGuid: String,
    val token: String,
    val signalType: SignalKind,
    val shortLabel: String,
    val longLabel: String,
    val shortSuccessLabel: String,
    val isPositive: Boolean,
    val url: String?,
    val ignoreBranch: Boolean?,
) : OfferResponse
