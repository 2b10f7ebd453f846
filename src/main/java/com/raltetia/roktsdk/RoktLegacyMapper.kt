/*
 * Converts placement data from the core placement model into the internal api models used by the
 * legacy SDK. The only non-private function, toLegacyPlacement, builds a PlacementResponse and
 * hands off to private extension mappers down the tree: placement to slots, slot to offer, offer
 * to creative, and creative to response options. Enum-like values such as layout codes, actions
 * and signal types are mapped case by case. Each list is mapped element by element in its original
 * order, and optional values stay null except ignoreBranch.
 */
package com.raltetia.roktsdk

import com.raltevo.android.vhbuildertools.model2.s0
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.Creative
import com.raltetia.core.model.placement.Offer
import com.raltetia.core.model.placement.PlacementLayoutCode
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType
import com.raltetia.core.model.placement.Slot
import com.raltetia.roktsdk.internal.api.responses.PlacementResponse

/**
 * The when is used as an expression with no else branch, so it must cover every core Action case;
 * adding a case to the core type stops this from compiling until it is mapped here.
 */
private fun Action.toAction(): com.raltetia.roktsdk.internal.api.models.Action = when (this) {
    Action.Url -> com.raltetia.roktsdk.internal.api.models.Action.Url
    Action.CaptureOnly -> com.raltetia.roktsdk.internal.api.models.Action.CaptureOnly
}

/**
 * Copies the creative's fields unchanged, except that each response option is converted, keeping
 * their order.
 */
private fun Creative.toCreative(): com.raltetia.roktsdk.internal.api.models.Creative {
    return com.raltetia.roktsdk.internal.api.models.Creative(
        referralCreativeId = referralCreativeId,
        instanceGuid = instanceGuid,
        token = token,
        responseOptions = responseOptions.map { it.toResponseOption() },
        copy = copy,
    )
}

/**
 * Copies the receiver's members a, b, d and e into the session id, token, placement context and
 * placement list, converting each placement.
 */
internal fun s0.b.toLegacyPlacement(): PlacementResponse {
    return PlacementResponse(
        sessionId = a,
        token = b,
        placementContext = com.raltetia.roktsdk.internal.api.models.PlacementContext(
            roktTagId = d.roktTagId,
            pageInstanceGuid = d.pageInstanceGuid,
            token = d.token,
        ),
        placements = e.map {
            // A null placementLayoutCode stays null through the safe call, while offerLayoutCode
            // and placementConfigurables are passed through without conversion.
            com.raltetia.roktsdk.internal.api.models.Placement(
                id = it.id,
                instanceGuid = it.instanceGuid,
                token = it.token,
                placementLayoutCode = it.placementLayoutCode?.toPlacementCode(),
                offerLayoutCode = it.offerLayoutCode,
                targetElementSelector = it.targetElementSelector,
                placementConfigurables = it.placementConfigurables,
                slots = it.slots.map { slot -> slot.toSlot() },
            )
        },
    )
}

/**
 * The campaign id is copied as is, and the required creative is always converted.
 */
private fun Offer.toOffer(): com.raltetia.roktsdk.internal.api.models.Offer {
    return com.raltetia.roktsdk.internal.api.models.Offer(
        campaignId = campaignId,
        creative = creative.toCreative(),
    )
}

/**
 * Maps each of the four layout codes to its internal counterpart of the same name; exhaustive like
 * toAction.
 */
private fun PlacementLayoutCode.toPlacementCode(): com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode {
    return when (this) {
        PlacementLayoutCode.LightBoxLayout -> com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode.LightBoxLayout
        PlacementLayoutCode.EmbeddedLayout -> com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode.EmbeddedLayout
        PlacementLayoutCode.OverlayLayout -> com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode.OverlayLayout
        PlacementLayoutCode.BottomSheetLayout -> com.raltetia.roktsdk.internal.api.models.PlacementLayoutCode.BottomSheetLayout
    }
}

/**
 * A missing action stays null, but a null ignoreBranch becomes false, so the internal model always
 * gets a concrete flag.
 */
private fun ResponseOption.toResponseOption(): com.raltetia.roktsdk.internal.api.models.ResponseOption {
    return com.raltetia.roktsdk.internal.api.models.ResponseOption(
        id = id,
        action = action?.toAction(),
        instanceGuid = instanceGuid,
        token = token,
        signalType = signalType.toSignalType(),
        shortLabel = shortLabel,
        longLabel = longLabel,
        shortSuccessLabel = shortSuccessLabel,
        isPositive = isPositive,
        url = url,
        ignoreBranch = ignoreBranch ?: false,
    )
}

/**
 * Maps the two signal types one to one; exhaustive like toAction.
 */
private fun SignalType.toSignalType(): com.raltetia.roktsdk.internal.api.models.SignalType {
    return when (this) {
        SignalType.SignalGatedResponse -> com.raltetia.roktsdk.internal.api.models.SignalType.SignalGatedResponse
        SignalType.SignalResponse -> com.raltetia.roktsdk.internal.api.models.SignalType.SignalResponse
    }
}

/**
 * A slot with no offer maps to a slot whose offer is null rather than being dropped.
 */
private fun Slot.toSlot(): com.raltetia.roktsdk.internal.api.models.Slot {
    return com.raltetia.roktsdk.internal.api.models.Slot(
        instanceGuid = instanceGuid,
        token = token,
        offer = offer?.toOffer(),
    )
}
