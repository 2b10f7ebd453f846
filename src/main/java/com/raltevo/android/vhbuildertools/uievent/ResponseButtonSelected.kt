/*
 * UI event pairing an OfferResponse with its LinkTarget; moveToNextOffer defaults to false.
 */
package com.raltevo.android.vhbuildertools.uievent

data class ResponseButtonSelected(
    val response: OfferResponse,
    val linkTarget: LinkTarget,
    val moveToNextOffer: Boolean = false,
) : UiEvent
