/*
 * Finds the first response container in a component tree and converts diagnostic logs, events and
 * response options into their outgoing request and placement types. The tree search is an instance
 * method that recurses through findFirstResponse. The three converters live in the companion
 * object, hold no state, and copy fields across while mapping enum values one to one by name.
 */
package com.raltevo.android.vhbuildertools.mapping

import com.raltevo.android.vhbuildertools.at.DiagnosticEvent
import com.raltevo.android.vhbuildertools.at.EventType
import com.raltevo.android.vhbuildertools.model2.BottomSheetModel
import com.raltevo.android.vhbuildertools.model2.CarouselModel
import com.raltevo.android.vhbuildertools.model2.ColumnModel
import com.raltevo.android.vhbuildertools.model2.ComponentModel
import com.raltevo.android.vhbuildertools.model2.ContainerModel
import com.raltevo.android.vhbuildertools.model2.GroupedModel
import com.raltevo.android.vhbuildertools.model2.OneByOneModel
import com.raltevo.android.vhbuildertools.model2.OverlayModel
import com.raltevo.android.vhbuildertools.model2.RowModel
import com.raltevo.android.vhbuildertools.model2.WhenModel
import com.raltevo.android.vhbuildertools.model2.ZStackModel
import com.raltevo.android.vhbuildertools.lt.DataBinder
import com.raltevo.android.vhbuildertools.model4.ResponseOptionAction
import com.raltevo.android.vhbuildertools.model4.ResponseOptionModel
import com.raltevo.android.vhbuildertools.xt.DiagnosticLevel
import com.raltevo.android.vhbuildertools.xt.EventRequest
import com.raltevo.android.vhbuildertools.event.NetworkEventNameValue
import com.raltevo.android.vhbuildertools.event.NetworkEventRequest
import com.raltevo.android.vhbuildertools.event.NetworkEventType
import com.raltevo.android.vhbuildertools.event.NetworkObjectData
import com.raltevo.android.vhbuildertools.zs.DiagnosticLevelModel
import com.raltevo.android.vhbuildertools.zs.DiagnosticLog
import com.raltetia.core.model.placement.Action
import com.raltetia.core.model.placement.ResponseOption
import com.raltetia.core.model.placement.SignalType

/**
 * findResponseOrNull walks the tree depth first in child order. A OneByOneModel, CarouselModel or
 * GroupedModel is returned at once without looking inside it. The six layout types are searched
 * child by child, and any other type ends that branch with null. For example, a ColumnModel whose
 * children are a RowModel with only leaf children, then a CarouselModel, yields the CarouselModel.
 * The final as? cast turns a match that is not a ContainerModel into null.
 */
class ModelMapper(
    val dataBinding: DataBinder
) {

    // Searches the component tree for the first response container.
    fun findResponseOrNull(root: ComponentModel): ContainerModel? =
        when (root) {
            is OneByOneModel,
            is CarouselModel,
            is GroupedModel,
            -> root

            is ZStackModel -> findFirstResponse(root.children)
            is ColumnModel -> findFirstResponse(root.children)
            is BottomSheetModel -> findFirstResponse(root.children)
            is OverlayModel -> findFirstResponse(root.children)
            is RowModel -> findFirstResponse(root.children)
            is WhenModel -> findFirstResponse(root.children)

            else -> null
        } as? ContainerModel

    /**
     * This is mutually recursive with findResponseOrNull. firstNotNullOfOrNull stops at the first
     * child whose subtree yields a container, so later siblings are never visited, and an empty
     * child list gives null.
     */
    private fun findFirstResponse(ll: List<ComponentModel>) = ll.firstNotNullOfOrNull { child ->
        findResponseOrNull(child)
    }

    companion object {

        @JvmStatic
        fun toDiagnostic(diagnosticRequestModel: DiagnosticLog) = EventRequest(
            name = diagnosticRequestModel.name,
            message = diagnosticRequestModel.message,
            metadata = diagnosticRequestModel.metadata,
            level = when (diagnosticRequestModel.level) {
                // The when has no else branch, so a new DiagnosticLevelModel constant needs a
                // branch here before the code compiles.
                DiagnosticLevelModel.INFO -> DiagnosticLevel.INFO
                DiagnosticLevelModel.WARNING -> DiagnosticLevel.WARNING
                DiagnosticLevelModel.ERROR -> DiagnosticLevel.ERROR
            }
        )
        /**
         * The five identifiers are copied unchanged, and a null objectData stays null. Attributes
         * and metadata are mapped element by element into NetworkEventNameValue, keeping order and
         * size, so empty lists stay empty.
         */
        @JvmStatic
        fun toEvent(eventRequestModel: DiagnosticEvent) = NetworkEventRequest(
            sessionId = eventRequestModel.sessionId,
            pageId = eventRequestModel.pageId,
            objectId = eventRequestModel.objectId,
            pageInstanceGuid = eventRequestModel.pageInstanceGuid,
            instanceGuid = eventRequestModel.instanceGuid,
            objectData = eventRequestModel.objectData?.let {
                NetworkObjectData(
                    type = it.type,
                    id = it.id,
                    name = it.name,
                    value = it.value
                )
            },
            attributes = eventRequestModel.attributes.map {
                NetworkEventNameValue(
                    name = it.name,
                    value = it.value
                )
            },
            metadata = eventRequestModel.metadata.map {
                NetworkEventNameValue(
                    name = it.name,
                    value = it.value
                )
            },
            eventType = when (eventRequestModel.type) {
                // Each of the eleven EventType values maps to the NetworkEventType of the same
                // name, and a new EventType must be added here too.
                EventType.SignalImpression -> NetworkEventType.SignalImpression
                EventType.SignalViewed -> NetworkEventType.SignalViewed
                EventType.SignalInitialize -> NetworkEventType.SignalInitialize
                EventType.SignalLoadStart -> NetworkEventType.SignalLoadStart
                EventType.SignalLoadComplete -> NetworkEventType.SignalLoadComplete
                EventType.SignalResponse -> NetworkEventType.SignalResponse
                EventType.SignalGatedResponse -> NetworkEventType.SignalGatedResponse
                EventType.SignalDismissal -> NetworkEventType.SignalDismissal
                EventType.SignalActivation -> NetworkEventType.SignalActivation
                EventType.SignalTimeOnSite -> NetworkEventType.SignalTimeOnSite
                EventType.CaptureAttributes -> NetworkEventType.CaptureAttributes
            }
        )
        /**
         * The arguments are positional, so their order must match the ResponseOption constructor's
         * parameters. A null instanceGuid is replaced by an empty string, so the result never
         * receives null there.
         */
        @JvmStatic
        fun toResponseOption(
            e: ResponseOptionModel
        ) = ResponseOption(
            e.id,
            when (e.action) {
                ResponseOptionAction.Url -> Action.Url
                ResponseOptionAction.CaptureOnly -> Action.CaptureOnly
                // A missing action stays null instead of defaulting to Url or CaptureOnly.
                null -> null
            },
            e.shortLabel,
            e.longLabel,
            when (e.signalType) {
                ResponseOptionModel.SignalType.SignalResponse -> SignalType.SignalResponse
                ResponseOptionModel.SignalType.SignalGatedResponse -> SignalType.SignalGatedResponse
            },
            e.url,
            e.shortSuccessLabel,
            e.instanceGuid ?: "",
            e.ignoreBranch,
            e.token,
            e.positive
        )
    }
}
