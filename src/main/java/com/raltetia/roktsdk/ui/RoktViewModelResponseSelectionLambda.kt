/*
 * Builds the effect that opens a selected response option's url, carrying over the event's
 * moveToNextOffer flag.
 */
package com.raltetia.roktsdk.ui

import com.raltevo.android.vhbuildertools.uievent.OfferResponse
import com.raltevo.android.vhbuildertools.uievent.ResponseButtonSelected
import com.raltevo.android.vhbuildertools.uimodel.ResponseOptionUiModel
import com.raltetia.roktsdk.RoktSdkContract

internal class RoktViewModelResponseSelectionLambda(
    private val responseModel: OfferResponse,
    private val event: ResponseButtonSelected,
) : () -> RoktSdkContract.Effect {
    override fun invoke(): RoktSdkContract.Effect {
        // The cast throws ClassCastException unless responseModel is a ResponseOptionUiModel, and
        // a null url is passed on as an empty string.
        return RoktSdkContract.Effect.OpenUrlExternal(
            url = (responseModel as ResponseOptionUiModel).url.orEmpty(),
            moveToNextOffer = event.moveToNextOffer,
        )
    }
}
