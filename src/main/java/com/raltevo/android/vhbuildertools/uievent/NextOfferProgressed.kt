/*
 * Same fields as NextOfferLoaded, but a distinct type, so the two events never compare equal.
 */
package com.raltevo.android.vhbuildertools.uievent

data class NextOfferProgressed(val offerId: Int, val viewableItems: Int = 1) : UiEvent
