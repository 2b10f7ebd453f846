/*
 * UI event needing an offer id, with viewableItems defaulting to one.
 */
package com.raltevo.android.vhbuildertools.uievent

data class NextOfferLoaded(val offerId: Int, val viewableItems: Int = 1) : UiEvent
